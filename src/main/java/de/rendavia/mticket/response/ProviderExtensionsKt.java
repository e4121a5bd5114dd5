/*
 * Static helpers answer booking and account questions about a Provider. Most of them first pick
 * one per-vehicle options entry, through findRentalOptions (trip mode plus vehicle type and
 * subtype) or findSharingOptionsFor (type and subtype). They then read nested nullable booking
 * settings, and any missing level becomes false or null rather than an exception. The account
 * helpers instead scan a caller's ProviderAccount or ProviderAccountIntent list for entries whose
 * id equals the provider's id. No state is kept, so the methods can be called in any order.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderAccount;
import com.vallato.core.model.ProviderAccountIntent;
import com.vallato.core.model.ProviderAccountType;
import com.vallato.core.model.ProviderPricing;
import com.vallato.core.model.RentalAllowedAction;
import com.vallato.core.model.RentalBookingOptions;
import com.vallato.core.model.RentalBookingStatus;
import com.vallato.core.model.RentalProviderOptions;
import com.vallato.core.model.RentalTripMode;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingAllowedAction;
import com.vallato.core.model.SharingBookingAction;
import com.vallato.core.model.SharingBookingOptions;
import com.vallato.core.model.SharingBookingStatus;
import com.vallato.core.model.SharingProviderOptions;
import com.vallato.core.model.SharingVehicleSelectionOptions;
import com.vallato.core.model.VehicleType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ProviderExtensionsKt {
    /**
     * Returns null, not an empty list, when no rental options entry matches or it has no booking
     * block or no allowed-actions list; otherwise returns a new list of the actions whose status
     * equals rentalBookingStatus, which may be empty. A null currentVehicle passes a null type,
     * which findRentalOptions never matches, so the result is then null.
     */
    public static final List<RentalAllowedAction> getRentalAllowedActions(Provider provider, RentalTripMode tripMode, RentalVehicle currentVehicle, RentalBookingStatus rentalBookingStatus) {
        RentalBookingOptions booking;
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(tripMode, "tripMode");
        RentalProviderOptions options = findRentalOptions(provider, tripMode, currentVehicle == null ? null : currentVehicle.getType(), currentVehicle == null ? null : currentVehicle.getSubtype());
        Iterable<RentalAllowedAction> iterable = null;
        if (!(options == null || (booking = options.getBooking()) == null)) {
            iterable = booking.getAllowedActions();
        }
        if (iterable == null) {
            return null;
        }
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            // Enum identity comparison; a null rentalBookingStatus keeps only actions whose own
            // status is null.
            if (((RentalAllowedAction) next).getBookingStatus() == rentalBookingStatus) {
                arrayList.add(next);
            }
        }
        return (List) arrayList;
    }

    /**
     * Same shape as the rental variant but without a trip mode. Null means no configured actions
     * at all, while an empty list means none for this status, so callers must keep the two apart.
     */
    public static final List<SharingAllowedAction> getSharingAllowedActions(Provider provider, SharedVehicle currentVehicle, SharingBookingStatus sharingBookingStatus) {
        SharingBookingOptions booking;
        Intrinsics.checkNotNullParameter(provider, "<this>");
        SharingProviderOptions findSharingOptionsFor = findSharingOptionsFor(provider, currentVehicle == null ? null : currentVehicle.getType(), currentVehicle == null ? null : currentVehicle.getSubtype());
        Iterable<SharingAllowedAction> iterable = null;
        if (!(findSharingOptionsFor == null || (booking = findSharingOptionsFor.getBooking()) == null)) {
            iterable = booking.getAllowedActions();
        }
        if (iterable == null) {
            return null;
        }
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            if (((SharingAllowedAction) next).getBookingStatus() == sharingBookingStatus) {
                arrayList.add(next);
            }
        }
        return (List) arrayList;
    }

    /**
     * A missing pricing block or fee counts as 0.0, so only a strictly positive fee gives true: a
     * fee of 0.0 gives false, 4.5 gives true, and a negative fee also gives false.
     */
    public static final boolean hasRegistrationFee(Provider provider) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        ProviderPricing pricing = provider.getProviderPricing();
        Double registrationFee = pricing == null ? null : pricing.getRegistrationFee();
        return (registrationFee == null ? 0.0 : registrationFee.doubleValue()) > 0.0;
    }

    /**
     * False when no sharing options entry matches the vehicle's type and subtype; otherwise the
     * entry's own hasStations flag.
     */
    public static final boolean hasStations(Provider provider, SharedVehicle vehicle) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        SharingProviderOptions findSharingOptionsFor = ProviderExtensionsKt.findSharingOptionsFor(provider, vehicle.getType(), vehicle.getSubtype());
        if (findSharingOptionsFor == null) {
            return false;
        }
        return findSharingOptionsFor.getHasStations();
    }

    /**
     * True only when some account carries this provider's id and has type CONNECTED; a matching id
     * with another type does not count. Ids use null-safe equality, so a null account id matches a
     * null provider id. The scan stops at the first hit.
     */
    public static final boolean hasConnectedAccount(Provider provider, List<ProviderAccount> accounts) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        boolean z = false;
        if (accounts == null) {
            return false;
        }
        if (!accounts.isEmpty()) {
            for (ProviderAccount account : accounts) {
                if (Intrinsics.areEqual(account.getId(), provider.getId()) && account.getType() == ProviderAccountType.CONNECTED) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    /**
     * True only when an account with this provider's id is of type REGISTERED; null or empty lists
     * give false.
     */
    public static final boolean hasRegisteredAccount(Provider provider, List<ProviderAccount> accounts) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        if (accounts == null) {
            return false;
        }
        for (ProviderAccount account : accounts) {
            if (Intrinsics.areEqual(account.getId(), provider.getId()) && account.getType() == ProviderAccountType.REGISTERED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on id alone, whatever the account type, so it is true whenever hasConnectedAccount
     * or hasRegisteredAccount is true for the same list.
     */
    public static final boolean hasAccount(Provider provider, List<ProviderAccount> accounts) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        boolean z = false;
        if (accounts == null) {
            return false;
        }
        if (!accounts.isEmpty()) {
            for (ProviderAccount account : accounts) {
                if (Intrinsics.areEqual(account.getId(), provider.getId())) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    /**
     * Reads the flag from the provider-wide features, so unlike the option-based helpers it does
     * not depend on any vehicle.
     */
    public static final boolean requiresPayment(Provider provider) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        return provider.getFeatures().getRequiresPayment();
    }

    /**
     * Returns the first rental options entry, in list order, whose mode equals tripMode and whose
     * vehicle type equals currentVehicleType; a null options list or a null type gives null. The
     * subtype filters only when given. Example: with entries (mode A, type T, subtype "x") and
     * (mode A, type T, subtype "y"), subtype "y" picks the second, while a null subtype picks the
     * first.
     */
    private static final RentalProviderOptions findRentalOptions(Provider provider, RentalTripMode tripMode, VehicleType currentVehicleType, String currentVehicleSubtype) {
        Iterable rentalOptions = provider.getRentalOptions();
        Object obj = null;
        if (rentalOptions == null) {
            return null;
        }
        Iterator it = rentalOptions.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            boolean z = true;
            // An entry is rejected when any test fails; the subtype test is skipped entirely for a
            // null requested subtype.
            if (tripMode != ((RentalProviderOptions) next).getMode() || currentVehicleType == null || ((RentalProviderOptions) next).getVehicleType() != currentVehicleType || (currentVehicleSubtype == null ? false : !Intrinsics.areEqual((Object) ((RentalProviderOptions) next).getVehicleSubtype(), (Object) currentVehicleSubtype))) {
                z = false;
            }
            if (z) {
                obj = next;
                break;
            }
        }
        return (RentalProviderOptions) obj;
    }

    /**
     * True when the provider supports connecting, or supports registration and charges a positive
     * registration fee, and the list holds no account with this provider's id. A null or empty
     * account list counts as having no account, so such a provider is then connectable. A provider
     * with registration but a zero fee and no connect support is never connectable.
     */
    public static final boolean isConnectable(Provider provider, List<ProviderAccount> accounts) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        boolean z = false;
        if (provider.getFeatures().getSupportsConnect() || (provider.getFeatures().getSupportsRegistration() && ProviderExtensionsKt.hasRegistrationFee(provider))) {
            boolean accountFound = false;
            if (accounts != null && !accounts.isEmpty()) {
                for (ProviderAccount account : accounts) {
                    if (Intrinsics.areEqual(account.getId(), provider.getId())) {
                        accountFound = true;
                        break;
                    }
                }
            }
            if (!accountFound) {
                z = true;
            }
        }
        return z;
    }

    public static final boolean isRentalStartAllowed(Provider provider, RentalTripMode tripMode, RentalVehicle currentVehicle) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(tripMode, "tripMode");
        return false;
    }

    public static final boolean isRentalEndAllowed(Provider provider, RentalTripMode tripMode, RentalVehicle currentVehicle) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(tripMode, "tripMode");
        return false;
    }

    public static final boolean isRentalReserveAllowed(Provider provider, RentalTripMode tripMode, RentalVehicle currentVehicle) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(tripMode, "tripMode");
        return false;
    }

    public static final boolean isRentalCancelAllowed(Provider provider, RentalTripMode tripMode, RentalVehicle currentVehicle) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(tripMode, "tripMode");
        return false;
    }

    /**
     * Any missing level, whether no matching entry, no booking block or a null flag, gives false.
     */
    public static final boolean requiresPhotoOnFinish(Provider provider, SharedVehicle vehicle) {
        Boolean requiresPhotoOnFinishBooking;
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        SharingProviderOptions findSharingOptions = findSharingOptions(provider, vehicle);
        boolean z = false;
        if (findSharingOptions == null) {
            return false;
        }
        SharingBookingOptions booking = findSharingOptions.getBooking();
        if (booking != null && (requiresPhotoOnFinishBooking = booking.getRequiresPhotoOnFinishBooking()) != null) {
            z = requiresPhotoOnFinishBooking.booleanValue();
        }
        return z;
    }

    /**
     * False unless the matching entry's booking block sets paidReservation to true; a null flag
     * counts as false.
     */
    public static final boolean isPaidReservation(Provider provider, SharedVehicle vehicle) {
        Boolean paidReservation;
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        SharingProviderOptions findSharingOptionsFor = findSharingOptionsFor(provider, vehicle.getType(), vehicle.getSubtype());
        if (findSharingOptionsFor == null) {
            return false;
        }
        SharingBookingOptions booking = findSharingOptionsFor.getBooking();
        return (booking == null || (paidReservation = booking.getPaidReservation()) == null) ? false : paidReservation.booleanValue();
    }

    /**
     * True when any intent's provider id equals this provider's id; no other field of the intent
     * is checked.
     */
    public static final boolean hasPendingIntent(Provider provider, List<ProviderAccountIntent> intents) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        boolean z = false;
        if (intents == null) {
            return false;
        }
        if (!intents.isEmpty()) {
            for (ProviderAccountIntent intent : intents) {
                if (Intrinsics.areEqual(intent.getProviderId(), provider.getId())) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    /**
     * True when the booking block requires a driver-licence confirmation or a helmet confirmation.
     * The helmet flag is read only when the licence flag is not true, and null flags count as
     * false.
     */
    public static final boolean requiresLegalConfirmation(Provider provider, SharedVehicle vehicle) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        SharingProviderOptions findSharingOptionsFor = findSharingOptionsFor(provider, vehicle.getType(), vehicle.getSubtype());
        boolean z = false;
        if (findSharingOptionsFor == null) {
            return false;
        }
        SharingBookingOptions booking = findSharingOptionsFor.getBooking();
        if (booking != null) {
            Boolean requiresDriverLicenseConfirmationForLegalReasons = booking.getRequiresDriverLicenseConfirmationForLegalReasons();
            if (requiresDriverLicenseConfirmationForLegalReasons != null && requiresDriverLicenseConfirmationForLegalReasons.booleanValue()) {
                z = true;
            } else {
                Boolean requiresHelmetConfirmationForLegalReasons = booking.getRequiresHelmetConfirmationForLegalReasons();
                z = requiresHelmetConfirmationForLegalReasons != null && requiresHelmetConfirmationForLegalReasons.booleanValue();
            }
        }
        return z;
    }

    /**
     * Same null-to-false chain as requiresPhotoOnFinish, reading the location-on-create flag.
     */
    public static final boolean requiresLocationOnCreate(Provider provider, SharedVehicle vehicle) {
        Boolean requiresLocationOnCreateBooking;
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        SharingProviderOptions findSharingOptions = findSharingOptions(provider, vehicle);
        boolean z = false;
        if (findSharingOptions == null) {
            return false;
        }
        SharingBookingOptions booking = findSharingOptions.getBooking();
        if (booking != null && (requiresLocationOnCreateBooking = booking.getRequiresLocationOnCreateBooking()) != null) {
            z = requiresLocationOnCreateBooking.booleanValue();
        }
        return z;
    }

    /**
     * Same null-to-false chain, reading the location-on-finish flag.
     */
    public static final boolean requiresLocationOnFinish(Provider provider, SharedVehicle vehicle) {
        Boolean requiresLocationOnFinishBooking;
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        SharingProviderOptions findSharingOptions = findSharingOptions(provider, vehicle);
        boolean z = false;
        if (findSharingOptions == null) {
            return false;
        }
        SharingBookingOptions booking = findSharingOptions.getBooking();
        if (booking != null && (requiresLocationOnFinishBooking = booking.getRequiresLocationOnFinishBooking()) != null) {
            z = requiresLocationOnFinishBooking.booleanValue();
        }
        return z;
    }

    /**
     * Derives type and subtype from the vehicle so callers do not pass them separately.
     */
    public static final SharingProviderOptions findSharingOptions(Provider provider, SharedVehicle vehicle) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        return findSharingOptionsFor(provider, vehicle.getType(), vehicle.getSubtype());
    }

    /**
     * Mirrors findRentalOptions without the trip-mode test: the first entry with the same vehicle
     * type, and the same subtype when one is given. A null type or a null options list gives null.
     * Example: asking for type T with a null subtype returns the first T entry whatever its
     * subtype.
     */
    private static final SharingProviderOptions findSharingOptionsFor(Provider provider, VehicleType currentVehicleType, String currentVehicleSubtype) {
        Iterable sharingOptions = provider.getSharingOptions();
        Object obj = null;
        if (sharingOptions == null) {
            return null;
        }
        Iterator it = sharingOptions.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            boolean z = true;
            if (currentVehicleType == null || ((SharingProviderOptions) next).getVehicleType() != currentVehicleType || (currentVehicleSubtype == null ? false : !Intrinsics.areEqual((Object) ((SharingProviderOptions) next).getVehicleSubtype(), (Object) currentVehicleSubtype))) {
                z = false;
            }
            if (z) {
                obj = next;
                break;
            }
        }
        return (SharingProviderOptions) obj;
    }

    /**
     * True only when a matching entry exists and its vehicle-selection block has byQrCode set. The
     * type and subtype are taken directly, so a null type always gives false.
     */
    public static final boolean supportsQrCode(Provider provider, VehicleType currentVehicleType, String currentVehicleSubtype) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        SharingProviderOptions findSharingOptionsFor = findSharingOptionsFor(provider, currentVehicleType, currentVehicleSubtype);
        SharingVehicleSelectionOptions sharingVehicleSelectionOptions = null;
        if (findSharingOptionsFor != null) {
            sharingVehicleSelectionOptions = findSharingOptionsFor.getVehicleSelection();
        }
        return sharingVehicleSelectionOptions != null && sharingVehicleSelectionOptions.getByQrCode();
    }

    /**
     * Scans the matching entry's allowed actions for one whose action and booking status both
     * equal the requested ones, by identity. A null bookingStatus matches only actions whose
     * status is null. Any missing level gives false.
     */
    private static final boolean hasAllowedAction(Provider provider, VehicleType currentVehicleType, String currentVehicleSubtype, SharingBookingAction action, SharingBookingStatus bookingStatus) {
        SharingBookingOptions booking;
        List<SharingAllowedAction> allowedActions;
        SharingProviderOptions findSharingOptionsFor = findSharingOptionsFor(provider, currentVehicleType, currentVehicleSubtype);
        boolean z = false;
        if (!(findSharingOptionsFor == null || (booking = findSharingOptionsFor.getBooking()) == null || (allowedActions = booking.getAllowedActions()) == null)) {
            if (!allowedActions.isEmpty()) {
                for (SharingAllowedAction allowedAction : allowedActions) {
                    if (allowedAction.getAction() == action && allowedAction.getBookingStatus() == bookingStatus) {
                        z = true;
                        break;
                    }
                }
            }
        }
        return z;
    }

    /**
     * Checks for the LEASE action at the given booking status.
     */
    public static final boolean hasLeaseAction(Provider provider, SharedVehicle vehicle, SharingBookingStatus bookingStatus) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        return hasAllowedAction(provider, vehicle.getType(), vehicle.getSubtype(), SharingBookingAction.LEASE, bookingStatus);
    }

    /**
     * Fills defaults from a bit mask: when the bit with value 2 is set, the status becomes null
     * before delegating. Mask 2 or 3 therefore checks LEASE with a null status, while mask 0 keeps
     * the given status. Other bits and obj are ignored.
     */
    public static boolean hasLeaseAction$default(Provider provider, SharedVehicle sharedVehicle, SharingBookingStatus sharingBookingStatus, int i, Object obj) {
        if ((i & 2) != 0) {
            sharingBookingStatus = null;
        }
        return hasLeaseAction(provider, sharedVehicle, sharingBookingStatus);
    }

    /**
     * Prefers the matching options entry's icon and falls back to the provider-wide icon when
     * there is no entry or its icon is null; the result is null only if both are absent.
     */
    public static final String getTransportIcon(Provider provider, VehicleType currentVehicleType, String currentVehicleSubtype) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        SharingProviderOptions findSharingOptionsFor = findSharingOptionsFor(provider, currentVehicleType, currentVehicleSubtype);
        String transportIcon = findSharingOptionsFor == null ? null : findSharingOptionsFor.getTransportIcon();
        return transportIcon == null ? provider.getTransportIcon() : transportIcon;
    }
}
