/*
 * Resolves the texts and string resources that vehicle sharing screens show for a provider and a
 * vehicle. Several public methods first ask ProviderExtensionsKt.hasLeaseAction whether the
 * vehicle can be leased, then pick the unlock or lease variant, otherwise the reserve variant.
 * Titles come from the ActionLocalizations of the matching allowed action found by
 * findSharingAction and are null when none is found; only getActionButtonText falls back to a
 * string resource. The per-type resource lookups handle all five VehicleType constants, and four
 * of the five give the same string for every type.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.StringRes;

import com.vallato.core.R;
import com.vallato.core.model.ActionLocalizations;
import com.vallato.core.model.Provider;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingAllowedAction;
import com.vallato.core.model.SharingBookingAction;
import com.vallato.core.model.SharingBookingStatus;
import com.vallato.core.model.VehicleType;

import java.util.Iterator;
import kotlin.NoWhenBranchMatchedException;

public final class VehicleSharingKt {
    @StringRes
    public static final int getLinkSuccessMessageRes(Provider provider, SharedVehicle sharedVehicle) {
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(sharedVehicle, "sharedVehicle");
        // True from the lease test picks the unlock success message, false the reserve one.
        return ProviderExtensionsKt.hasLeaseAction$default(provider, sharedVehicle, null, 2, null) ? R.string.VEHICLE_SHARING_LINK_ACCOUNT_SUCCESS_UNLOCK_MESSAGE : R.string.VEHICLE_SHARING_LINK_ACCOUNT_SUCCESS_RESERVE_MESSAGE;
    }

    @StringRes
    public static final int getUnlockOrReserveButtonRes(Provider provider, SharedVehicle sharedVehicle) {
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(sharedVehicle, "sharedVehicle");
        // The lease branch uses the UNLOCK_NOW string, whereas getActionButtonText falls back to
        // the plain UNLOCK string.
        return ProviderExtensionsKt.hasLeaseAction$default(provider, sharedVehicle, null, 2, null) ? getUnlockNowButtonRes(sharedVehicle.getType()) : getReserveButtonRes(sharedVehicle.getType());
    }

    /**
     * Returns null when the chosen action is missing or has no title; there is no fallback to the
     * other action or to a resource.
     */
    public static final String getPrimaryActionTitle(Provider provider, SharedVehicle sharedVehicle) {
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(sharedVehicle, "sharedVehicle");
        return ProviderExtensionsKt.hasLeaseAction$default(provider, sharedVehicle, null, 2, null) ? getLeaseActionTitle(provider, sharedVehicle) : getReserveActionTitle(provider, sharedVehicle);
    }

    /**
     * Never returns null: if the LEASE or RESERVE action is missing or its title is null, the
     * type's unlock or reserve string is loaded instead, e.g. a leasable vehicle whose LEASE
     * action has no title yields the VEHICLE_SHARING_UNLOCK_BUTTON text.
     */
    public static final String getActionButtonText(Provider provider, Context context, SharedVehicle vehicle) {
        String string;
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(context, "context");
        Intrinsics.f(vehicle, "vehicle");
        if (ProviderExtensionsKt.hasLeaseAction$default(provider, vehicle, null, 2, null)) {
            ActionLocalizations findSharingAction = findSharingAction(provider, vehicle, SharingBookingAction.LEASE, null);
            string = findSharingAction == null ? null : findSharingAction.getActionTitle();
            if (string == null) {
                string = context.getString(getUnlockButtonRes(vehicle.getType()));
                Intrinsics.e(string, "context.getString(vehicl…e.unlockVehicleButtonRes)");
            }
            return string;
        }
        ActionLocalizations findSharingAction2 = findSharingAction(provider, vehicle, SharingBookingAction.RESERVE, null);
        string = findSharingAction2 == null ? null : findSharingAction2.getActionTitle();
        if (string == null) {
            string = context.getString(getReserveButtonRes(vehicle.getType()));
            Intrinsics.e(string, "context.getString(vehicl….reserveVehicleButtonRes)");
        }
        return string;
    }

    /**
     * Fetches the allowed actions for provider, vehicle and status, then returns the localizations
     * of the first entry whose action equals the one requested; a null list or no match yields
     * null. Every caller in this class passes a null status.
     */
    private static final ActionLocalizations findSharingAction(Provider provider, SharedVehicle sharedVehicle, SharingBookingAction sharingBookingAction, SharingBookingStatus sharingBookingStatus) {
        Object obj;
        Iterable sharingAllowedActions = ProviderExtensionsKt.getSharingAllowedActions(provider, sharedVehicle, sharingBookingStatus);
        if (sharingAllowedActions == null) {
            return null;
        }
        Iterator it = sharingAllowedActions.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // Enum constants compare by reference; if the list holds the same action twice, the
            // earlier entry wins.
            if (((SharingAllowedAction) obj).getAction() == sharingBookingAction) {
                break;
            }
        }
        SharingAllowedAction sharingAllowedAction = (SharingAllowedAction) obj;
        if (sharingAllowedAction == null) {
            return null;
        }
        return sharingAllowedAction.getActionLocalizations();
    }

    /**
     * The only per-type lookup whose string differs by type; a constant outside the five listed
     * reaches the default branch and throws NoWhenBranchMatchedException.
     */
    public static final int getPinTitleRes(VehicleType vehicleType) {
        Intrinsics.f(vehicleType, "<this>");
        switch (vehicleType) {
            case UNKNOWN:
                return R.string.VEHICLE_SHARING_MODAL_PIN_TITLE_UNKNOWN;
            case CAR:
                return R.string.VEHICLE_SHARING_MODAL_PIN_TITLE_CAR;
            case SCOOTER:
                return R.string.VEHICLE_SHARING_MODAL_PIN_TITLE_SCOOTER;
            case BIKE:
                return R.string.VEHICLE_SHARING_MODAL_PIN_TITLE_BIKE;
            case KICK_SCOOTER:
                return R.string.VEHICLE_SHARING_MODAL_PIN_TITLE_KICK_SCOOTER;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * All five types map to the same reserve string; a constant not listed here reaches the
     * default branch and throws.
     */
    public static final int getReserveButtonRes(VehicleType vehicleType) {
        Intrinsics.f(vehicleType, "<this>");
        switch (vehicleType) {
            case UNKNOWN:
            case CAR:
            case SCOOTER:
            case BIKE:
            case KICK_SCOOTER:
                return R.string.VEHICLE_SHARING_BUTTON_RESERVE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same shape as getReserveButtonRes, giving the in-progress reserving string for each of the
     * five types.
     */
    public static final int getReservingButtonRes(VehicleType vehicleType) {
        Intrinsics.f(vehicleType, "<this>");
        switch (vehicleType) {
            case UNKNOWN:
            case CAR:
            case SCOOTER:
            case BIKE:
            case KICK_SCOOTER:
                return R.string.VEHICLE_SHARING_BUTTON_RESERVING_VEHICLE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Unlock-now string for every type, used by getUnlockOrReserveButtonRes for leasable vehicles.
     */
    public static final int getUnlockNowButtonRes(VehicleType vehicleType) {
        Intrinsics.f(vehicleType, "<this>");
        switch (vehicleType) {
            case UNKNOWN:
            case CAR:
            case SCOOTER:
            case BIKE:
            case KICK_SCOOTER:
                return R.string.VEHICLE_SHARING_UNLOCK_NOW_BUTTON;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Plain unlock string for every type, used by getActionButtonText when the LEASE action has no
     * title.
     */
    public static final int getUnlockButtonRes(VehicleType vehicleType) {
        Intrinsics.f(vehicleType, "<this>");
        switch (vehicleType) {
            case UNKNOWN:
            case CAR:
            case SCOOTER:
            case BIKE:
            case KICK_SCOOTER:
                return R.string.VEHICLE_SHARING_UNLOCK_BUTTON;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Null when no LEASE action is allowed or it carries no localizations; getActionTitle can
     * itself return null, as the check in getActionButtonText allows.
     */
    public static final String getLeaseActionTitle(Provider provider, SharedVehicle vehicle) {
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(vehicle, "vehicle");
        ActionLocalizations findSharingAction = findSharingAction(provider, vehicle, SharingBookingAction.LEASE, null);
        if (findSharingAction == null) {
            return null;
        }
        return findSharingAction.getActionTitle();
    }

    /**
     * Same lease test as getLinkSuccessMessageRes, choosing the link-and-unlock or
     * link-and-reserve action label.
     */
    @StringRes
    public static final int getLinkAndActionRes(Provider provider, SharedVehicle vehicle) {
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(vehicle, "vehicle");
        return ProviderExtensionsKt.hasLeaseAction$default(provider, vehicle, null, 2, null) ? R.string.VEHICLE_SHARING_ACTION_LINK_AND_UNLOCK : R.string.VEHICLE_SHARING_ACTION_LINK_AND_RESERVE;
    }

    /**
     * Picks the lease or reserve setup title by the lease test; null when the chosen action or its
     * localizations are missing.
     */
    public static final String getSetupActionTitle(Provider provider, SharedVehicle vehicle) {
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(vehicle, "vehicle");
        return ProviderExtensionsKt.hasLeaseAction$default(provider, vehicle, null, 2, null) ? getLeaseSetupActionTitle(provider, vehicle) : getReserveSetupActionTitle(provider, vehicle);
    }

    /**
     * Reads the setup title from the LEASE action's localizations, or returns null when that
     * action is not found.
     */
    public static final String getLeaseSetupActionTitle(Provider provider, SharedVehicle vehicle) {
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(vehicle, "vehicle");
        ActionLocalizations findSharingAction = findSharingAction(provider, vehicle, SharingBookingAction.LEASE, null);
        if (findSharingAction == null) {
            return null;
        }
        return findSharingAction.getSetupActionTitle();
    }

    public static final String getReserveSetupActionTitle(Provider provider, SharedVehicle vehicle) {
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(vehicle, "vehicle");
        ActionLocalizations findSharingAction = findSharingAction(provider, vehicle, SharingBookingAction.RESERVE, null);
        if (findSharingAction == null) {
            return null;
        }
        return findSharingAction.getSetupActionTitle();
    }

    /**
     * Reads the login title from the LEASE action's localizations, or returns null when that
     * action is not found.
     */
    public static final String getLeaseLoginActionTitle(Provider provider, SharedVehicle vehicle) {
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(vehicle, "vehicle");
        ActionLocalizations findSharingAction = findSharingAction(provider, vehicle, SharingBookingAction.LEASE, null);
        if (findSharingAction == null) {
            return null;
        }
        return findSharingAction.getLoginActionTitle();
    }

    /**
     * Reads the login title from the RESERVE action's localizations, or returns null when that
     * action is not found.
     */
    public static final String getReserveLoginActionTitle(Provider provider, SharedVehicle vehicle) {
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(vehicle, "vehicle");
        ActionLocalizations findSharingAction = findSharingAction(provider, vehicle, SharingBookingAction.RESERVE, null);
        if (findSharingAction == null) {
            return null;
        }
        return findSharingAction.getLoginActionTitle();
    }

    /**
     * Null when no RESERVE action is allowed or it has no localizations; getPrimaryActionTitle
     * uses this for vehicles without a lease action.
     */
    public static final String getReserveActionTitle(Provider provider, SharedVehicle vehicle) {
        Intrinsics.f(provider, "<this>");
        Intrinsics.f(vehicle, "vehicle");
        ActionLocalizations findSharingAction = findSharingAction(provider, vehicle, SharingBookingAction.RESERVE, null);
        if (findSharingAction == null) {
            return null;
        }
        return findSharingAction.getActionTitle();
    }
}
