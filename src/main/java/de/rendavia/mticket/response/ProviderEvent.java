/*
 * Groups the events of a provider flow as nested subclasses of one abstract base. The taps are
 * activate, support call, help, how-it-works, manual section, provider, FAQ and account
 * disconnect. The lifecycle and data events are entering the foreground, refresh, a fetched
 * provider list and a disconnect result, and there is also a dismissal. Each event that carries
 * data is an immutable value whose equals, hashCode and toString cover all its fields, so two
 * events with equal payloads compare equal. Dismiss and Refresh carry nothing and each exists as a
 * single shared instance.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Faq;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderAccount;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.ProviderManualSections;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.ProviderWithRequirementsGroup;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.User;
import com.vallato.core.model.VehicleType;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each subclass reaches the private no-argument constructor through the DefaultConstructorMarker
 * overload, passing null as the marker.
 */
@StabilityInferred(parameters = 0)
public abstract class ProviderEvent {
    private ProviderEvent() {
    }

    public ProviderEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * The constructor rejects a null provider, so equals, hashCode and toString can use the field
     * without null checks.
     */
    @StabilityInferred(parameters = 0)
    public static final class ActivateClicked extends ProviderEvent {
        private final ProviderWithRequirements provider;

        public ActivateClicked(ProviderWithRequirements provider) {
            super(null);
            Intrinsics.checkNotNullParameter(provider, "provider");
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
            if (!(other instanceof ActivateClicked)) {
                return false;
            }
            ActivateClicked obj = (ActivateClicked) other;
            // Intrinsics.areEqual compares with equals and treats two nulls as equal; here the
            // field is never null.
            if (!Intrinsics.areEqual(this.provider, obj.provider)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.provider.hashCode();
        }

        @Override
        public String toString() {
            return "ActivateClicked(provider=" + this.provider + ')';
        }
    }

    /**
     * Holds the support info needed for the call; it is required, and equality follows
     * SupportInfo's own equals.
     */
    @StabilityInferred(parameters = 0)
    public static final class CallSupportTapped extends ProviderEvent {
        private final SupportInfo supportInfo;

        public CallSupportTapped(SupportInfo supportInfo) {
            super(null);
            Intrinsics.checkNotNullParameter(supportInfo, "supportInfo");
            this.supportInfo = supportInfo;
        }

        public final SupportInfo getSupportInfo() {
            return this.supportInfo;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CallSupportTapped)) {
                return false;
            }
            CallSupportTapped obj = (CallSupportTapped) other;
            if (!Intrinsics.areEqual(this.supportInfo, obj.supportInfo)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.supportInfo.hashCode();
        }

        @Override
        public String toString() {
            return "CallSupportTapped(supportInfo=" + this.supportInfo + ')';
        }
    }

    /**
     * Carries no payload and does not override equals, so equality is identity; the private
     * constructor leaves INSTANCE as its only value.
     */
    @StabilityInferred(parameters = 0)
    public static final class Dismiss extends ProviderEvent {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    /**
     * Identifies the account to disconnect by provider id alone, so two events with equal id
     * strings are equal.
     */
    @StabilityInferred(parameters = 0)
    public static final class DisconnectAccountTapped extends ProviderEvent {
        private final String providerId;

        public DisconnectAccountTapped(String providerId) {
            super(null);
            Intrinsics.checkNotNullParameter(providerId, "providerId");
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
            if (!(other instanceof DisconnectAccountTapped)) {
                return false;
            }
            DisconnectAccountTapped obj = (DisconnectAccountTapped) other;
            if (!Intrinsics.areEqual(this.providerId, obj.providerId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.providerId.hashCode();
        }

        @Override
        public String toString() {
            return "DisconnectAccountTapped(providerId=" + this.providerId + ')';
        }
    }

    /**
     * Wraps the outcome of a disconnect as a Result of User; equals and hashCode delegate to that
     * Result object.
     */
    @StabilityInferred(parameters = 0)
    public static final class DisconnectResultReturned extends ProviderEvent {
        private final Result<User> result;

        public DisconnectResultReturned(Result<User> result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<User> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DisconnectResultReturned)) {
                return false;
            }
            DisconnectResultReturned obj = (DisconnectResultReturned) other;
            if (!Intrinsics.areEqual(this.result, obj.result)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "DisconnectResultReturned(result=" + this.result + ')';
        }
    }

    /**
     * Unlike the other single-field events, this constructor does not check its list, so the
     * payload may be null.
     */
    @StabilityInferred(parameters = 0)
    public static final class DidEnterForeground extends ProviderEvent {
        private final List<ProviderAccount> userProviderAccounts;

        public DidEnterForeground(List<ProviderAccount> userProviderAccounts) {
            super(null);
            this.userProviderAccounts = userProviderAccounts;
        }

        public final List<ProviderAccount> getUserProviderAccounts() {
            return this.userProviderAccounts;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DidEnterForeground)) {
                return false;
            }
            DidEnterForeground obj = (DidEnterForeground) other;
            if (!Intrinsics.areEqual(this.userProviderAccounts, obj.userProviderAccounts)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<ProviderAccount> list = this.userProviderAccounts;
            // A null list hashes to 0, and equals through areEqual treats two null lists as equal.
            return list == null ? 0 : list.hashCode();
        }

        public String toString() {
            return "DidEnterForeground(userProviderAccounts=" + this.userProviderAccounts + ')';
        }
    }

    /**
     * Requires a non-null Provider; equality and hashing follow Provider's own equals and
     * hashCode.
     */
    @StabilityInferred(parameters = 0)
    public static final class HelpTapped extends ProviderEvent {
        private final Provider provider;

        public HelpTapped(Provider provider) {
            super(null);
            Intrinsics.checkNotNullParameter(provider, "provider");
            this.provider = provider;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HelpTapped)) {
                return false;
            }
            HelpTapped obj = (HelpTapped) other;
            if (!Intrinsics.areEqual(this.provider, obj.provider)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.provider.hashCode();
        }

        @Override
        public String toString() {
            return "HelpTapped(provider=" + this.provider + ')';
        }
    }

    /**
     * provider and manualSections are required, while vehicleType may be null.
     */
    @StabilityInferred(parameters = 0)
    public static final class HowItWorksTapped extends ProviderEvent {
        private final List<ProviderManualSections> manualSections;
        private final Provider provider;
        private final VehicleType vehicleType;

        public HowItWorksTapped(Provider provider, VehicleType vehicleType, List<ProviderManualSections> manualSections) {
            super(null);
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(manualSections, "manualSections");
            this.provider = provider;
            this.vehicleType = vehicleType;
            this.manualSections = manualSections;
        }

        public final List<ProviderManualSections> getManualSections() {
            return this.manualSections;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final VehicleType getVehicleType() {
            return this.vehicleType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HowItWorksTapped)) {
                return false;
            }
            HowItWorksTapped obj = (HowItWorksTapped) other;
            if (!Intrinsics.areEqual(this.provider, obj.provider)) {
                return false;
            }
            // vehicleType is compared with != rather than areEqual, that is, by reference.
            if (this.vehicleType != obj.vehicleType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.manualSections, obj.manualSections)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Stays 0 when vehicleType is null. Example: provider hash 1, null vehicleType and
            // sections hash 2 give (1 * 31 + 0) * 31 + 2 = 963.
            int vehicleTypeHash = 0;
            int providerHash = this.provider.hashCode();
            VehicleType vehicleType = this.vehicleType;
            if (vehicleType != null) {
                vehicleTypeHash = vehicleType.hashCode();
            }
            return (((providerHash * 31) + vehicleTypeHash) * 31) + this.manualSections.hashCode();
        }

        @Override
        public String toString() {
            return "HowItWorksTapped(provider=" + this.provider + ", vehicleType=" + this.vehicleType + ", manualSections=" + this.manualSections + ')';
        }
    }

    /**
     * Carries one ProviderManualSections value, whereas HowItWorksTapped carries a list of them.
     */
    @StabilityInferred(parameters = 0)
    public static final class ProviderManualSectionsSelected extends ProviderEvent {
        private final ProviderManualSections manualSections;

        public ProviderManualSectionsSelected(ProviderManualSections manualSections) {
            super(null);
            Intrinsics.checkNotNullParameter(manualSections, "manualSections");
            this.manualSections = manualSections;
        }

        public final ProviderManualSections getManualSections() {
            return this.manualSections;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProviderManualSectionsSelected)) {
                return false;
            }
            ProviderManualSectionsSelected obj = (ProviderManualSectionsSelected) other;
            if (!Intrinsics.areEqual(this.manualSections, obj.manualSections)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.manualSections.hashCode();
        }

        @Override
        public String toString() {
            return "ProviderManualSectionsSelected(manualSections=" + this.manualSections + ')';
        }
    }

    /**
     * provider and type are required, while sharingVehicleType may be null.
     */
    @StabilityInferred(parameters = 0)
    public static final class ProviderClicked extends ProviderEvent {
        private final Provider provider;
        private final ProviderGroupType type;
        private final VehicleType sharingVehicleType;

        public ProviderClicked(Provider provider, ProviderGroupType type, VehicleType sharingVehicleType) {
            super(null);
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(type, "type");
            this.provider = provider;
            this.type = type;
            this.sharingVehicleType = sharingVehicleType;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public final VehicleType getSharingVehicleType() {
            return this.sharingVehicleType;
        }

        public final ProviderGroupType getType() {
            return this.type;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProviderClicked)) {
                return false;
            }
            ProviderClicked obj = (ProviderClicked) other;
            if (!Intrinsics.areEqual(this.provider, obj.provider)) {
                return false;
            }
            // type and sharingVehicleType are compared by reference, and two null vehicle types
            // count as equal.
            if (this.type != obj.type) {
                return false;
            }
            if (this.sharingVehicleType != obj.sharingVehicleType) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: provider hash 1, type hash 2 and a null sharingVehicleType give (1 * 31 +
            // 2) * 31 + 0 = 1023.
            int vehicleTypeHash = 0;
            int providerHash = this.provider.hashCode();
            int typeHash = this.type.hashCode();
            int combined = (providerHash * 31) + typeHash;
            if (this.sharingVehicleType != null) {
                vehicleTypeHash = this.sharingVehicleType.hashCode();
            }
            return (combined * 31) + vehicleTypeHash;
        }

        @Override
        public String toString() {
            return "ProviderClicked(provider=" + this.provider + ", type=" + this.type + ", sharingVehicleType=" + this.sharingVehicleType + ')';
        }
    }

    /**
     * Requires a non-null Faq; two events are equal when their Faq objects are equal.
     */
    @StabilityInferred(parameters = 0)
    public static final class ProviderFaqTapped extends ProviderEvent {
        private final Faq faq;

        public ProviderFaqTapped(Faq faq) {
            super(null);
            Intrinsics.checkNotNullParameter(faq, "faq");
            this.faq = faq;
        }

        public final Faq getFaq() {
            return this.faq;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProviderFaqTapped)) {
                return false;
            }
            ProviderFaqTapped obj = (ProviderFaqTapped) other;
            if (!Intrinsics.areEqual(this.faq, obj.faq)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.faq.hashCode();
        }

        @Override
        public String toString() {
            return "ProviderFaqTapped(faq=" + this.faq + ')';
        }
    }

    /**
     * Like Dismiss, it has no payload and no equals override, and its private constructor leaves
     * INSTANCE as the only value.
     */
    @StabilityInferred(parameters = 0)
    public static final class Refresh extends ProviderEvent {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }

    /**
     * Holds the result of fetching the grouped providers with their requirements.
     */
    @StabilityInferred(parameters = 0)
    public static final class ResultFetched extends ProviderEvent {
        private final Result<List<ProviderWithRequirementsGroup>> result;

        public ResultFetched(Result<? extends List<ProviderWithRequirementsGroup>> result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            // An unchecked cast narrows the wildcard argument to the field's exact type; the cast
            // changes only the static type, not the object stored.
            this.result = (Result)result;
        }

        public final Result<List<ProviderWithRequirementsGroup>> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResultFetched)) {
                return false;
            }
            ResultFetched obj = (ResultFetched) other;
            if (!Intrinsics.areEqual(this.result, obj.result)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            // Prints the Result through its own toString, so both success and failure show up in
            // the text.
            return "ResultFetched(result=" + this.result + ')';
        }
    }
}
