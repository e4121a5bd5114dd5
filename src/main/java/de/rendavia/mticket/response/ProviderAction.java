/*
 * Models every action a provider screen can emit as one nested subclass of an abstract base, from
 * dismissing or doing nothing to opening rental, sharing, hailing, help, FAQ, dialer, manual, shop
 * or subscription views, updating the user, showing an error or asking to fulfil requirements. The
 * two payload-free kinds are singletons. Every other kind is an immutable value whose equals,
 * hashCode and toString are built from all of its fields, so two actions with equal payloads
 * compare equal. Each subclass constructor calls super(null) to reach the base through its marker
 * constructor.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Faq;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.ProviderManualSections;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.User;
import com.vallato.core.model.VehicleType;
import com.vallato.networking.Status;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class ProviderAction {
    /**
     * Only reachable from outside the base through the marker constructor below, which ignores its
     * argument and delegates here.
     */
    private ProviderAction() {
    }

    // Marker constructor through which the nested subclasses call super(null).
    public ProviderAction(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Carries no data and does not override equals, so callers compare against INSTANCE by
     * identity.
     */
    @StabilityInferred(parameters = 0)
    public static final class Dismiss extends ProviderAction {
        public static final Dismiss INSTANCE = new Dismiss();

        /**
         * Private, so INSTANCE stays the only Dismiss object.
         */
        private Dismiss() {
            super(null);
        }
    }

    /**
     * Same singleton pattern as Dismiss: no state, identity equality through INSTANCE.
     */
    @StabilityInferred(parameters = 0)
    public static final class NoAction extends ProviderAction {
        public static final NoAction INSTANCE = new NoAction();

        private NoAction() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OpenVehicleRental extends ProviderAction {
        private final String providerId;
        private final String providerName;
        private final VehicleType vehicleType;

        /**
         * The null checks run right after super(null), before any field is set.
         */
        public OpenVehicleRental(String providerName, String providerId, VehicleType vehicleType) {
            super(null);
            Intrinsics.checkNotNull(providerName, "providerName");
            Intrinsics.checkNotNull(providerId, "providerId");
            this.providerName = providerName;
            this.providerId = providerId;
            // vehicleType is stored unchecked and may be null; hashCode maps a null to 0 and
            // toString prints it as "null".
            this.vehicleType = vehicleType;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        public final VehicleType getVehicleType() {
            return this.vehicleType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenVehicleRental)) {
                return false;
            }
            OpenVehicleRental that = (OpenVehicleRental) other;
            if (!Intrinsics.areEqual(this.providerName, that.providerName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerId, that.providerId)) {
                return false;
            }
            // vehicleType is compared by reference with != rather than through areEqual, so two
            // null types match.
            if (this.vehicleType != that.vehicleType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: providerName hash 1, providerId hash 2 and a null vehicleType give
            // (1*31+2)*31 + 0 = 1023.
            int result = ((this.providerName.hashCode() * 31) + this.providerId.hashCode()) * 31;
            VehicleType vehicleType = this.vehicleType;
            return result + (vehicleType == null ? 0 : vehicleType.hashCode());
        }

        @Override
        public String toString() {
            return "OpenVehicleRental(providerName=" + this.providerName + ", providerId=" + this.providerId + ", vehicleType=" + this.vehicleType + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OpenVehicleSharing extends ProviderAction {
        private final String providerId;
        private final String providerName;
        private final VehicleType vehicleType;

        public OpenVehicleSharing(String providerName, String providerId, VehicleType vehicleType) {
            super(null);
            Intrinsics.checkNotNull(providerName, "providerName");
            Intrinsics.checkNotNull(providerId, "providerId");
            this.providerName = providerName;
            this.providerId = providerId;
            this.vehicleType = vehicleType;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        public final String getProviderName() {
            return this.providerName;
        }

        public final VehicleType getVehicleType() {
            return this.vehicleType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenVehicleSharing)) {
                return false;
            }
            OpenVehicleSharing that = (OpenVehicleSharing) other;
            if (!Intrinsics.areEqual(this.providerName, that.providerName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerId, that.providerId)) {
                return false;
            }
            if (this.vehicleType != that.vehicleType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same fold as OpenVehicleRental, so the two kinds share hash codes for equal fields
            // while still comparing unequal.
            int result = ((this.providerName.hashCode() * 31) + this.providerId.hashCode()) * 31;
            VehicleType vehicleType = this.vehicleType;
            return result + (vehicleType == null ? 0 : vehicleType.hashCode());
        }

        @Override
        public String toString() {
            return "OpenVehicleSharing(providerName=" + this.providerName + ", providerId=" + this.providerId + ", vehicleType=" + this.vehicleType + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OpenHailing extends ProviderAction {
        private final String providerId;

        public OpenHailing(String providerId) {
            super(null);
            Intrinsics.checkNotNull(providerId, "providerId");
            this.providerId = providerId;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenHailing)) {
                return false;
            }
            OpenHailing that = (OpenHailing) other;
            if (!Intrinsics.areEqual(this.providerId, that.providerId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the id's own hash, so OpenHailing("x") and OpenPooling("x") collide in
            // hash buckets but stay unequal through the instanceof test.
            return this.providerId.hashCode();
        }

        @Override
        public String toString() {
            return "OpenHailing(providerId=" + this.providerId + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OpenPooling extends ProviderAction {
        private final String providerId;

        public OpenPooling(String providerId) {
            super(null);
            Intrinsics.checkNotNull(providerId, "providerId");
            this.providerId = providerId;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenPooling)) {
                return false;
            }
            OpenPooling that = (OpenPooling) other;
            if (!Intrinsics.areEqual(this.providerId, that.providerId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.providerId.hashCode();
        }

        @Override
        public String toString() {
            return "OpenPooling(providerId=" + this.providerId + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OpenHelpModal extends ProviderAction {
        private final Faq faq;
        private final String providerId;
        private final SupportInfo supportInfo;

        public OpenHelpModal(String providerId, Faq faq, SupportInfo supportInfo) {
            super(null);
            Intrinsics.checkNotNull(providerId, "providerId");
            Intrinsics.checkNotNull(faq, "faq");
            Intrinsics.checkNotNull(supportInfo, "supportInfo");
            this.providerId = providerId;
            this.faq = faq;
            this.supportInfo = supportInfo;
        }

        public final Faq getFaq() {
            return this.faq;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        public final SupportInfo getSupportInfo() {
            return this.supportInfo;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenHelpModal)) {
                return false;
            }
            OpenHelpModal that = (OpenHelpModal) other;
            if (!Intrinsics.areEqual(this.providerId, that.providerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.faq, that.faq)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.supportInfo, that.supportInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: providerId hash 1, faq hash 2, supportInfo hash 3 give (1*31+2)*31 + 3 =
            // 1026.
            return (((this.providerId.hashCode() * 31) + this.faq.hashCode()) * 31) + this.supportInfo.hashCode();
        }

        @Override
        public String toString() {
            return "OpenHelpModal(providerId=" + this.providerId + ", faq=" + this.faq + ", supportInfo=" + this.supportInfo + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OpenFaqUrl extends ProviderAction {
        private final String faqUrl;

        public OpenFaqUrl(String faqUrl) {
            super(null);
            Intrinsics.checkNotNull(faqUrl, "faqUrl");
            this.faqUrl = faqUrl;
        }

        public final String getFaqUrl() {
            return this.faqUrl;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenFaqUrl)) {
                return false;
            }
            OpenFaqUrl that = (OpenFaqUrl) other;
            if (!Intrinsics.areEqual(this.faqUrl, that.faqUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.faqUrl.hashCode();
        }

        @Override
        public String toString() {
            return "OpenFaqUrl(faqUrl=" + this.faqUrl + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OpenPhoneDialer extends ProviderAction {
        private final String phoneNumber;

        public OpenPhoneDialer(String phoneNumber) {
            super(null);
            Intrinsics.checkNotNull(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenPhoneDialer)) {
                return false;
            }
            OpenPhoneDialer that = (OpenPhoneDialer) other;
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.phoneNumber.hashCode();
        }

        @Override
        public String toString() {
            return "OpenPhoneDialer(phoneNumber=" + this.phoneNumber + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OpenHowItWorks extends ProviderAction {
        private final List<ManualSection> manualSections;
        private final String providerId;

        public OpenHowItWorks(String providerId, List<ManualSection> manualSections) {
            super(null);
            Intrinsics.checkNotNull(providerId, "providerId");
            Intrinsics.checkNotNull(manualSections, "manualSections");
            this.providerId = providerId;
            // The list is not copied here, so changing it after construction changes this action's
            // equals and hashCode results.
            this.manualSections = manualSections;
        }

        public final List<ManualSection> getManualSections() {
            return this.manualSections;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenHowItWorks)) {
                return false;
            }
            OpenHowItWorks that = (OpenHowItWorks) other;
            if (!Intrinsics.areEqual(this.providerId, that.providerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.manualSections, that.manualSections)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Under the List contract an empty list hashes to 1, so providerId hash 2 with no
            // sections gives 2*31 + 1 = 63.
            return (this.providerId.hashCode() * 31) + this.manualSections.hashCode();
        }

        @Override
        public String toString() {
            return "OpenHowItWorks(providerId=" + this.providerId + ", manualSections=" + this.manualSections + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OpenProviderManualSectionsPickerModal extends ProviderAction {
        private final List<ProviderManualSections> sections;
        private final VehicleType vehicleType;

        public OpenProviderManualSectionsPickerModal(VehicleType vehicleType, List<ProviderManualSections> sections) {
            super(null);
            // vehicleType is stored without the null check that sections receives.
            Intrinsics.checkNotNull(sections, "sections");
            this.vehicleType = vehicleType;
            this.sections = sections;
        }

        public final List<ProviderManualSections> getSections() {
            return this.sections;
        }

        public final VehicleType getVehicleType() {
            return this.vehicleType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenProviderManualSectionsPickerModal)) {
                return false;
            }
            OpenProviderManualSectionsPickerModal that = (OpenProviderManualSectionsPickerModal) other;
            if (this.vehicleType != that.vehicleType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sections, that.sections)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            VehicleType vehicleType = this.vehicleType;
            // A null vehicleType contributes 0, so with an empty sections list the hash is 0*31 +
            // 1 = 1.
            return ((vehicleType == null ? 0 : vehicleType.hashCode()) * 31) + this.sections.hashCode();
        }

        @Override
        public String toString() {
            return "OpenProviderManualSectionsPickerModal(vehicleType=" + this.vehicleType + ", sections=" + this.sections + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class DisconnectAccount extends ProviderAction {
        private final String providerId;

        public DisconnectAccount(String providerId) {
            super(null);
            Intrinsics.checkNotNull(providerId, "providerId");
            this.providerId = providerId;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DisconnectAccount)) {
                return false;
            }
            DisconnectAccount that = (DisconnectAccount) other;
            if (!Intrinsics.areEqual(this.providerId, that.providerId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.providerId.hashCode();
        }

        @Override
        public String toString() {
            return "DisconnectAccount(providerId=" + this.providerId + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class UpdateUser extends ProviderAction {
        private final User user;

        public UpdateUser(User user) {
            super(null);
            Intrinsics.checkNotNull(user, "user");
            this.user = user;
        }

        public final User getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateUser)) {
                return false;
            }
            UpdateUser that = (UpdateUser) other;
            if (!Intrinsics.areEqual(this.user, that.user)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "UpdateUser(user=" + this.user + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ShowError extends ProviderAction {
        private final Status error;

        public ShowError(Status error) {
            super(null);
            Intrinsics.checkNotNull(error, "error");
            this.error = error;
        }

        public final Status getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowError)) {
                return false;
            }
            ShowError that = (ShowError) other;
            if (!Intrinsics.areEqual(this.error, that.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "ShowError(error=" + this.error + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class FulfillRequirements extends ProviderAction {
        private final ProviderWithRequirements provider;

        public FulfillRequirements(ProviderWithRequirements provider) {
            super(null);
            Intrinsics.checkNotNull(provider, "provider");
            this.provider = provider;
        }

        public final ProviderWithRequirements getProvider() {
            return this.provider;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FulfillRequirements)) {
                return false;
            }
            FulfillRequirements that = (FulfillRequirements) other;
            if (!Intrinsics.areEqual(this.provider, that.provider)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.provider.hashCode();
        }

        @Override
        public String toString() {
            return "FulfillRequirements(provider=" + this.provider + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OpenProductsShop extends ProviderAction {
        private final List<String> providerIds;
        private final String title;

        public OpenProductsShop(List<String> providerIds, String title) {
            super(null);
            Intrinsics.checkNotNull(providerIds, "providerIds");
            Intrinsics.checkNotNull(title, "title");
            this.providerIds = providerIds;
            this.title = title;
        }

        public final List<String> getProviderIds() {
            return this.providerIds;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenProductsShop)) {
                return false;
            }
            OpenProductsShop that = (OpenProductsShop) other;
            // Under the List contract, order counts: ids ["a","b"] and ["b","a"] make unequal
            // actions even with the same title.
            if (!Intrinsics.areEqual(this.providerIds, that.providerIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.providerIds.hashCode() * 31) + this.title.hashCode();
        }

        @Override
        public String toString() {
            return "OpenProductsShop(providerIds=" + this.providerIds + ", title=" + this.title + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OpenVehicleSubscription extends ProviderAction {
        private final List<String> providerIds;
        private final VehicleType vehicleType;

        public OpenVehicleSubscription(List<String> providerIds, VehicleType vehicleType) {
            super(null);
            Intrinsics.checkNotNull(providerIds, "providerIds");
            this.providerIds = providerIds;
            this.vehicleType = vehicleType;
        }

        public final List<String> getProviderIds() {
            return this.providerIds;
        }

        public final VehicleType getVehicleType() {
            return this.vehicleType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenVehicleSubscription)) {
                return false;
            }
            OpenVehicleSubscription that = (OpenVehicleSubscription) other;
            if (!Intrinsics.areEqual(this.providerIds, that.providerIds)) {
                return false;
            }
            if (this.vehicleType != that.vehicleType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With an empty id list and a null vehicleType the hash is 1*31 + 0 = 31.
            int result = this.providerIds.hashCode() * 31;
            VehicleType vehicleType = this.vehicleType;
            return result + (vehicleType == null ? 0 : vehicleType.hashCode());
        }

        @Override
        public String toString() {
            return "OpenVehicleSubscription(providerIds=" + this.providerIds + ", vehicleType=" + this.vehicleType + ")";
        }
    }
}
