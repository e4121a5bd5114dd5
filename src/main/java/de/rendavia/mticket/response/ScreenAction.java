/*
 * Defines the fixed set of one-off actions a screen can be told to perform: opening modals,
 * navigating, starting a booking, reporting a status or resetting. The base class has only a
 * private constructor, so every direct subclass is one of the nested types here, and a consumer
 * can branch over them with instanceof. Each variant keeps its data in final fields and checks its
 * required constructor arguments before storing them. Most variants override equals, hashCode and
 * toString field by field, so two actions with the same data compare equal. CloseModal and
 * ResetScreen carry no data and are used through a single shared instance each.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.BookingPrompt;
import com.vallato.core.model.Faq;
import com.vallato.core.model.ManualItem;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Pin;
import com.vallato.core.model.Provider;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.VehiclePricing;
import com.vallato.core.model.VehicleType;
import com.vallato.networking.Status;

import java.util.List;

/**
 * Declares no members of its own, so consumers read an action's data by casting to the concrete
 * nested class.
 */
public abstract class ScreenAction {

    /**
     * Only classes nested in this file can call this constructor, which keeps the set of direct
     * subclasses fixed to the ones below.
     */
    private ScreenAction() {}

    /**
     * Requests a booking operation for a provider. The action type, provider id and booking id are
     * required, while the photo URL and vehicle may be null; the shorter constructors fill those
     * two with null.
     */
    public static final class DoBookingAction extends ScreenAction {
        private final ProviderActionType bookingAction;
        private final String providerId;
        private final String bookingId;
        private final String vehiclePhotoUrl;
        private final SharedVehicle vehicle;

        public DoBookingAction(ProviderActionType bookingAction,
                                String providerId,
                                String bookingId,
                                String vehiclePhotoUrl,
                                SharedVehicle vehicle) {
            // The three required arguments are checked before any field is assigned.
            // vehiclePhotoUrl and vehicle are not checked and may be null.
            Intrinsics.checkNotNullParameter(bookingAction, "bookingAction");
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(bookingId, "bookingId");
            this.bookingAction = bookingAction;
            this.providerId = providerId;
            this.bookingId = bookingId;
            this.vehiclePhotoUrl = vehiclePhotoUrl;
            this.vehicle = vehicle;
        }

        /**
         * Same as the five-argument constructor with a null vehicle.
         */
        public DoBookingAction (ProviderActionType bookingAction,
                                String providerId,
                                String bookingId,
                                String vehiclePhotoUrl) {
            this(bookingAction, providerId, bookingId, vehiclePhotoUrl, null);
        }

        /**
         * Leaves both the photo URL and the vehicle null.
         */
        public DoBookingAction (ProviderActionType bookingAction, String providerId, String bookingId) {
            this(bookingAction, providerId, bookingId, null, null);
        }

        /** Defaults constructor: mask bit 8 nulls vehiclePhotoUrl, bit 16 the vehicle. */
        public DoBookingAction(ProviderActionType bookingAction, String providerId, String bookingId, String vehiclePhotoUrl, SharedVehicle vehicle, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Only bits 8 and 16 are read; the lower mask bits and marker are ignored. Example:
            // mask 24 (8 | 16) yields the same action as the three-argument constructor, while
            // mask 8 keeps the passed vehicle and drops only the photo URL.
            this(bookingAction, providerId, bookingId, (mask & 8) != 0 ? null : vehiclePhotoUrl, (mask & 16) != 0 ? null : vehicle);
        }

        public final ProviderActionType getBookingAction() {
            return bookingAction;
        }

        public final String getProviderId() {
            return providerId;
        }

        public final String getBookingId() {
            return bookingId;
        }

        public final String getVehiclePhotoUrl() {
            return vehiclePhotoUrl;
        }

        public final SharedVehicle getVehicle() {
            return vehicle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Because the class is final, instanceof admits only DoBookingAction itself here,
            // which keeps equals symmetric.
            if (!(o instanceof DoBookingAction)) {
                return false;
            }
            DoBookingAction other = (DoBookingAction) o;
            // Compares by reference with != rather than equals, so a match needs the very same
            // ProviderActionType instance.
            if (bookingAction != other.bookingAction) {
                return false;
            }
            if (!Intrinsics.areEqual(providerId, other.providerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(bookingId, other.bookingId)) {
                return false;
            }
            // For the nullable fields, areEqual treats two nulls as equal and otherwise defers to
            // equals.
            if (!Intrinsics.areEqual(vehiclePhotoUrl, other.vehiclePhotoUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(vehicle, other.vehicle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order as previous * 31 + next hash. The required
            // fields are dereferenced directly, so this relies on the constructor checks having
            // admitted only non-null values.
            int result = ((bookingAction.hashCode() * 31 + providerId.hashCode()) * 31 + bookingId.hashCode()) * 31;
            // A null field contributes 0, which matches equals, where two nulls compare equal.
            result = (result + (vehiclePhotoUrl == null ? 0 : vehiclePhotoUrl.hashCode())) * 31;
            return result + (vehicle != null ? vehicle.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "DoBookingAction(bookingAction=" + bookingAction + ", providerId=" + providerId + ", bookingId=" + bookingId
                    + ", vehiclePhotoUrl=" + vehiclePhotoUrl + ", vehicle=" + vehicle + ")";
        }
    }

    /**
     * Wraps a networking Status. It does not override equals or hashCode, so two results holding
     * the same status are unequal unless they are the same object. Unlike the other variants, this
     * class is not final.
     */
    public static class StatusResult extends ScreenAction {
        private final Status status;

        public StatusResult(Status status) {
            // status is checked before it is stored, so getStatus never yields a null that was
            // passed in.
            Intrinsics.checkNotNullParameter(status, "status");
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }

    /**
     * Carries two prerequisite flags and the vehicle type for an unlock confirmation.
     */
    public final static class ShowUnlockConfirmationModal extends ScreenAction {
        private final boolean requiresDrivingLicence;
        private final boolean requiresHelmet;
        private final VehicleType vehicleType;

        public ShowUnlockConfirmationModal (boolean requiresDrivingLicence, boolean requiresHelmet, VehicleType vehicleType) {
            this.requiresDrivingLicence = requiresDrivingLicence;
            this.requiresHelmet = requiresHelmet;
            // vehicleType is the only argument that can be null-checked, because the two flags are
            // primitives.
            Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
            this.vehicleType = vehicleType;
        }

        public boolean isRequiresDrivingLicence() {
            return requiresDrivingLicence;
        }

        public boolean isRequiresHelmet() {
            return requiresHelmet;
        }

        public VehicleType getVehicleType() {
            return vehicleType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowUnlockConfirmationModal)) {
                return false;
            }
            ShowUnlockConfirmationModal other = (ShowUnlockConfirmationModal) o;
            if (requiresDrivingLicence != other.requiresDrivingLicence) {
                return false;
            }
            if (requiresHelmet != other.requiresHelmet) {
                return false;
            }
            // vehicleType is compared by reference with ==, so equality needs the identical
            // VehicleType instance, not merely an equal one.
            return vehicleType == other.vehicleType;
        }

        @Override
        public int hashCode() {
            // Each flag maps to 1 or 0. Example: licence true and helmet false give (1*31 + 0)*31
            // = 961 plus the vehicle type's hash. Licence false and helmet true give (0 + 1)*31 =
            // 31 plus that hash, so the two flags are not interchangeable.
            int result = (requiresDrivingLicence ? 1 : 0) * 31;
            return (result + (requiresHelmet ? 1 : 0)) * 31 + vehicleType.hashCode();
        }

        @Override
        public String toString() {
            return "ShowUnlockConfirmationModal(requiresDrivingLicence=" + requiresDrivingLicence + ", requiresHelmet=" + requiresHelmet
                    + ", vehicleType=" + vehicleType + ")";
        }
    }

    /**
     * Carries a booking prompt for a provider. providerId and prompt are required; vehicle may be
     * null.
     */
    public final static class ShowBookingPromptModal extends ScreenAction {
        private final String providerId;
        private final SharedVehicle vehicle;
        private final BookingPrompt prompt;

        public ShowBookingPromptModal (String providerId, SharedVehicle vehicle, BookingPrompt prompt) {
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(prompt, "prompt");
            this.providerId = providerId;
            this.vehicle = vehicle;
            this.prompt = prompt;
        }

        public String getProviderId() {
            return providerId;
        }

        public SharedVehicle getVehicle() {
            return vehicle;
        }

        public BookingPrompt getPrompt() {
            return prompt;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowBookingPromptModal)) {
                return false;
            }
            ShowBookingPromptModal other = (ShowBookingPromptModal) o;
            if (!Intrinsics.areEqual(providerId, other.providerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(vehicle, other.vehicle)) {
                return false;
            }
            if (!Intrinsics.areEqual(prompt, other.prompt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The nullable vehicle sits between the two directly hashed required fields and
            // contributes 0 when absent.
            int result = providerId.hashCode() * 31;
            return (result + (vehicle == null ? 0 : vehicle.hashCode())) * 31 + prompt.hashCode();
        }

        @Override
        public String toString() {
            return "ShowBookingPromptModal(providerId=" + providerId + ", vehicle=" + vehicle + ", prompt=" + prompt + ")";
        }
    }

    /**
     * Unlike most variants here, this one requires the vehicle as well as the booking id and PIN,
     * and it adds the howToStartEnabled flag.
     */
    public final static class ShowPinModal extends ScreenAction {
        private final String bookingId;
        private final Pin pin;
        private final SharedVehicle vehicle;
        private final boolean howToStartEnabled;

        public ShowPinModal (String bookingId, Pin pin, SharedVehicle vehicle, boolean howToStartEnabled) {
            // All three object arguments are checked before any assignment, so a constructed
            // instance holds a booking id, a PIN and a vehicle.
            Intrinsics.checkNotNullParameter(bookingId, "bookingId");
            Intrinsics.checkNotNullParameter(pin, "pin");
            Intrinsics.checkNotNullParameter(vehicle, "vehicle");
            this.bookingId = bookingId;
            this.pin = pin;
            this.vehicle = vehicle;
            this.howToStartEnabled = howToStartEnabled;
        }

        public String getBookingId() {
            return bookingId;
        }

        public boolean isHowToStartEnabled() {
            return howToStartEnabled;
        }

        public Pin getPin() {
            return pin;
        }

        public SharedVehicle getVehicle() {
            return vehicle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowPinModal)) {
                return false;
            }
            ShowPinModal other = (ShowPinModal) o;
            if (!Intrinsics.areEqual(bookingId, other.bookingId)) {
                return false;
            }
            if (!Intrinsics.areEqual(pin, other.pin)) {
                return false;
            }
            if (!Intrinsics.areEqual(vehicle, other.vehicle)) {
                return false;
            }
            return howToStartEnabled == other.howToStartEnabled;
        }

        @Override
        public int hashCode() {
            // No object field here can be null, so none needs a guard. The flag is added last as 1
            // or 0, so two modals that differ only in the flag have hashes exactly one apart.
            int result = ((bookingId.hashCode() * 31 + pin.hashCode()) * 31 + vehicle.hashCode()) * 31;
            return result + (howToStartEnabled ? 1 : 0);
        }

        @Override
        public String toString() {
            return "ShowPinModal(bookingId=" + bookingId + ", pin=" + pin + ", vehicle=" + vehicle + ", howToStartEnabled=" + howToStartEnabled
                    + ")";
        }
    }

    /**
     * Data-less action. Its private constructor makes INSTANCE the only instance, so the inherited
     * identity equals is enough to recognise it.
     */
    public final static class CloseModal extends ScreenAction {
        public final static CloseModal INSTANCE = new CloseModal();
        private CloseModal() {}
    }

    /**
     * Opens a provider's manual sections. providerId and sections are required; vehicle and
     * pricing may be null.
     */
    public final static class OpenProviderManuals extends ScreenAction {
        private final String providerId;
        private final List<ManualSection> sections;
        private final SharedVehicle vehicle;
        private final VehiclePricing pricing;


        public OpenProviderManuals(String providerId,
                                   List<ManualSection> sections,
                                   SharedVehicle vehicle,
                                   VehiclePricing pricing) {
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(sections, "sections");
            this.providerId = providerId;
            // The list is stored as passed, not copied. Any later change the caller makes to it
            // shows through getSections and alters equals and hashCode.
            this.sections = sections;
            this.vehicle = vehicle;
            this.pricing = pricing;
        }

        /** Pricing defaults to null. */
        public OpenProviderManuals(String providerId,
                                   List<ManualSection> sections,
                                   SharedVehicle vehicle) {
            // Same as the four-argument form with null pricing.
            this(providerId, sections, vehicle, null);
        }

        /** Defaults constructor: mask bit 4 nulls the vehicle, bit 8 the pricing. */
        public OpenProviderManuals(String providerId, List<ManualSection> sections, SharedVehicle vehicle, VehiclePricing pricing, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Only bits 4 and 8 are read; the lower bits and marker are ignored. Example: mask 8
            // gives the same object as the three-argument constructor, and mask 12 drops both the
            // vehicle and the pricing.
            this(providerId, sections, (mask & 4) != 0 ? null : vehicle, (mask & 8) != 0 ? null : pricing);
        }

        public String getProviderId() {
            return providerId;
        }

        public List<ManualSection> getSections() {
            return sections;
        }

        public SharedVehicle getVehicle() {
            return vehicle;
        }

        public VehiclePricing getPricing() {
            return pricing;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenProviderManuals)) {
                return false;
            }
            OpenProviderManuals other = (OpenProviderManuals) o;
            if (!Intrinsics.areEqual(providerId, other.providerId)) {
                return false;
            }
            // Uses the list's own equals, so the sections must be equal element by element and in
            // the same order.
            if (!Intrinsics.areEqual(sections, other.sections)) {
                return false;
            }
            if (!Intrinsics.areEqual(vehicle, other.vehicle)) {
                return false;
            }
            if (!Intrinsics.areEqual(pricing, other.pricing)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The sections contribute their list hash, which depends on element order. The
            // nullable vehicle and pricing contribute 0 when absent.
            int result = (providerId.hashCode() * 31 + sections.hashCode()) * 31;
            result = (result + (vehicle == null ? 0 : vehicle.hashCode())) * 31;
            return result + (pricing != null ? pricing.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "OpenProviderManuals(providerId=" + providerId + ", sections=" + sections + ", vehicle=" + vehicle + ", pricing=" + pricing
                    + ")";
        }
    }

    /**
     * Opens one manual's items for a provider. content is required; vehicle may be null.
     */
    public final static class OpenManualModal extends ScreenAction {
        private final String providerId;
        private final SharedVehicle vehicle;
        private final List<ManualItem> content;

        public OpenManualModal(String providerId, SharedVehicle vehicle, List<ManualItem> content) {
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(content, "content");
            this.providerId = providerId;
            this.vehicle = vehicle;
            // As in OpenProviderManuals, the content list is kept by reference and not copied.
            this.content = content;
        }

        public List<ManualItem> getContent() {
            return content;
        }

        public String getProviderId() {
            return providerId;
        }

        public SharedVehicle getVehicle() {
            return vehicle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenManualModal)) {
                return false;
            }
            OpenManualModal other = (OpenManualModal) o;
            if (!Intrinsics.areEqual(providerId, other.providerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(vehicle, other.vehicle)) {
                return false;
            }
            if (!Intrinsics.areEqual(content, other.content)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = providerId.hashCode() * 31;
            // With no vehicle, the result is providerId's hash times 961 plus content's hash,
            // because the null vehicle adds 0 before the second multiplication.
            return (result + (vehicle == null ? 0 : vehicle.hashCode())) * 31 + content.hashCode();
        }

        @Override
        public String toString() {
            return "OpenManualModal(providerId=" + providerId + ", vehicle=" + vehicle + ", content=" + content + ")";
        }
    }

    /**
     * Holds the provider id, booking id and content items, all required, plus an optional vehicle.
     */
    public final static class LeaseAgainAndShowHowToStartModal extends ScreenAction {
        private final String providerId;
        private final String bookingId;
        private final List<ManualItem> content;
        private final SharedVehicle vehicle;

        public LeaseAgainAndShowHowToStartModal(String providerId,
                                                String bookingId,
                                                List<ManualItem> content,
                                                SharedVehicle vehicle) {
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(bookingId, "bookingId");
            Intrinsics.checkNotNullParameter(content, "content");
            this.providerId = providerId;
            this.bookingId = bookingId;
            // The content list is stored by reference, so the caller's later changes to it show up
            // here.
            this.content = content;
            this.vehicle = vehicle;
        }

        public String getBookingId() {
            return bookingId;
        }

        public List<ManualItem> getContent() {
            return content;
        }

        public String getProviderId() {
            return providerId;
        }

        public SharedVehicle getVehicle() {
            return vehicle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LeaseAgainAndShowHowToStartModal)) {
                return false;
            }
            LeaseAgainAndShowHowToStartModal other = (LeaseAgainAndShowHowToStartModal) o;
            if (!Intrinsics.areEqual(providerId, other.providerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(bookingId, other.bookingId)) {
                return false;
            }
            if (!Intrinsics.areEqual(content, other.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(vehicle, other.vehicle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The vehicle, the only nullable field, is folded in last and adds 0 when null.
            int result = ((providerId.hashCode() * 31 + bookingId.hashCode()) * 31 + content.hashCode()) * 31;
            return result + (vehicle == null ? 0 : vehicle.hashCode());
        }

        @Override
        public String toString() {
            return "LeaseAgainAndShowHowToStartModal(providerId=" + providerId + ", bookingId=" + bookingId + ", content=" + content
                    + ", vehicle=" + vehicle + ")";
        }
    }

    /**
     * Wraps one required URL string.
     */
    public final static class OpenProviderManualUrl extends ScreenAction {
        private final String url;

        public OpenProviderManualUrl(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenProviderManualUrl)) {
                return false;
            }
            OpenProviderManualUrl other = (OpenProviderManualUrl) o;
            if (!Intrinsics.areEqual(url, other.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is exactly url.hashCode(), so instances group in hash-based collections
            // just as their URLs do.
            return url.hashCode();
        }

        @Override
        public String toString() {
            return "OpenProviderManualUrl(url=" + url + ")";
        }
    }

    /**
     * Carries required sustainability source details. equals and hashCode delegate entirely to
     * that object.
     */
    public final static class SustainabilitySourceDetailsModal extends ScreenAction {
        private final SustainabilitySourceDetails sourceDetails;

        public SustainabilitySourceDetailsModal(SustainabilitySourceDetails sourceDetails) {
            Intrinsics.checkNotNullParameter(sourceDetails, "sourceDetails");
            this.sourceDetails = sourceDetails;
        }

        public SustainabilitySourceDetails getSourceDetails() {
            return sourceDetails;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SustainabilitySourceDetailsModal)) {
                return false;
            }
            SustainabilitySourceDetailsModal other = (SustainabilitySourceDetailsModal) o;
            if (!Intrinsics.areEqual(sourceDetails, other.sourceDetails)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return sourceDetails.hashCode();
        }

        @Override
        public String toString() {
            return "ShowSustainabilitySourceDetailsModal(sourceDetails=" + sourceDetails + ")";
        }
    }

    /**
     * Carries a required Faq and a required SupportInfo together.
     */
    public final static class HelpModal2 extends ScreenAction {
        private final Faq faq;
        private final SupportInfo supportInfo;

        public HelpModal2(Faq faq, SupportInfo supportInfo) {
            Intrinsics.checkNotNullParameter(faq, "faq");
            Intrinsics.checkNotNullParameter(supportInfo, "supportInfo");
            this.faq = faq;
            this.supportInfo = supportInfo;
        }

        public Faq getFaq() {
            return faq;
        }

        public SupportInfo getSupportInfo() {
            return supportInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HelpModal2)) {
                return false;
            }
            HelpModal2 other = (HelpModal2) o;
            if (!Intrinsics.areEqual(faq, other.faq)) {
                return false;
            }
            if (!Intrinsics.areEqual(supportInfo, other.supportInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Order matters. Example: a faq hash of 2 and a supportInfo hash of 5 give 2*31 + 5 =
            // 67, while swapping them gives 5*31 + 2 = 157.
            return faq.hashCode() * 31 + supportInfo.hashCode();
        }

        @Override
        public String toString() {
            return "OpenHelpModal(faq=" + faq + ", supportInfo=" + supportInfo + ")";
        }
    }

    /**
     * Wraps the required FAQ URL string. equals and hashCode follow that string.
     */
    public final static class OpenFaq extends ScreenAction {
        private final String faqUrl;

        public OpenFaq(String faqUrl) {
            Intrinsics.checkNotNullParameter(faqUrl, "faqUrl");
            this.faqUrl = faqUrl;
        }

        public String getFaqUrl() {
            return faqUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenFaq)) {
                return false;
            }
            OpenFaq other = (OpenFaq) o;
            if (!Intrinsics.areEqual(faqUrl, other.faqUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return faqUrl.hashCode();
        }

        @Override
        public String toString() {
            return "OpenFaq(faqUrl=" + faqUrl + ")";
        }
    }

    /**
     * Wraps the required phone number string. equals and hashCode follow that string.
     */
    public final static class OpenSupportInfo extends ScreenAction {
        private final String phoneNumber;

        public OpenSupportInfo(String phoneNumber) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNUmber");
            this.phoneNumber = phoneNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenSupportInfo)) {
                return false;
            }
            OpenSupportInfo other = (OpenSupportInfo) o;
            if (!Intrinsics.areEqual(phoneNumber, other.phoneNumber)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return phoneNumber.hashCode();
        }

        @Override
        public String toString() {
            return "OpenSupportInfo(phoneNUmber=" + phoneNumber + ")";
        }
    }

    /**
     * Wraps a required Provider. equals and hashCode delegate to Provider's own, so they
     * distinguish providers only as finely as those methods do.
     */
    public final static class ShowUserLocationModal extends ScreenAction {
        private final Provider provider;

        public ShowUserLocationModal(Provider provider) {
            Intrinsics.checkNotNullParameter(provider, "provider");
            this.provider = provider;
        }

        public Provider getProvider() {
            return provider;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowUserLocationModal)) {
                return false;
            }
            ShowUserLocationModal other = (ShowUserLocationModal) o;
            if (!Intrinsics.areEqual(provider, other.provider)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return provider.hashCode();
        }

        @Override
        public String toString() {
            return "ShowUserLocationModal(provider=" + provider + ")";
        }
    }

    /**
     * Wraps the required SharingBooking. equals and hashCode delegate to the booking.
     */
    public final static class NavigateToSummary extends ScreenAction {
        private final SharingBooking booking;

        public NavigateToSummary(SharingBooking booking) {
            Intrinsics.checkNotNullParameter(booking, "booking");
            this.booking = booking;
        }

        public SharingBooking getBooking() {
            return booking;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NavigateToSummary)) {
                return false;
            }
            NavigateToSummary other = (NavigateToSummary) o;
            if (!Intrinsics.areEqual(booking, other.booking)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return booking.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToSummary(booking=" + booking + ")";
        }
    }

    /**
     * Holds two required strings, aboutData and providerId.
     */
    public final static class NavigateToAboutProvider extends ScreenAction {
        private final String aboutData;
        private final String providerId;

        public NavigateToAboutProvider(String aboutData, String providerId) {
            Intrinsics.checkNotNullParameter(aboutData, "aboutData");
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            this.aboutData = aboutData;
            this.providerId = providerId;
        }

        public String getAboutData() {
            return aboutData;
        }

        public String getProviderId() {
            return providerId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NavigateToAboutProvider)) {
                return false;
            }
            NavigateToAboutProvider other = (NavigateToAboutProvider) o;
            if (!Intrinsics.areEqual(aboutData, other.aboutData)) {
                return false;
            }
            if (!Intrinsics.areEqual(providerId, other.providerId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // aboutData is multiplied by 31 before providerId is added, so swapping the two values
            // generally changes the hash.
            return aboutData.hashCode() * 31 + providerId.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToAboutProvider(aboutData=" + aboutData + ", providerId=" + providerId + ")";
        }
    }

    /**
     * Like CloseModal, this is a data-less singleton used through INSTANCE, so identity comparison
     * recognises it.
     */
    public final static class ResetScreen extends ScreenAction {
        public final static ResetScreen INSTANCE = new ResetScreen();
        private ResetScreen() {}
    }

    /**
     * Wraps a required vehicle. equals and hashCode delegate to it.
     */
    public final static class OpenPhotoCaptureScreen extends ScreenAction {
        private final SharedVehicle vehicle;

        public OpenPhotoCaptureScreen(SharedVehicle vehicle) {
            Intrinsics.checkNotNullParameter(vehicle, "vehicle");
            this.vehicle = vehicle;
        }

        public SharedVehicle getVehicle() {
            return vehicle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenPhotoCaptureScreen)) {
                return false;
            }
            OpenPhotoCaptureScreen other = (OpenPhotoCaptureScreen) o;
            if (!Intrinsics.areEqual(vehicle, other.vehicle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return vehicle.hashCode();
        }

        @Override
        public String toString() {
            return "OpenPhotoCaptureScreen(vehicle=" + vehicle + ")";
        }
    }
}
