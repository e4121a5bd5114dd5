/*
 * Models the providers list as one of three cases: Idle before anything loads, Loaded with the
 * provider groups, the user's connected accounts and an optional highlighted provider, or Error
 * with a provider type. Idle is one shared instance, while Loaded and Error compare by value, so
 * two states built from equal data are equal. Loaded is changed by copying: copy$default keeps
 * each field whose mask bit is set and takes the passed value for the others.
 */
package de.rendavia.mticket.response;

import com.vallato.account.providers.ProviderType;
import com.vallato.core.model.ProviderAccount;
import com.vallato.core.model.ProviderWithRequirementsGroup;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What the providers list shows: nothing yet, the loaded provider groups with the user's linked
 * accounts, or an error of one kind.
 */
public abstract class ProviderListState {

    /**
     * Private, so the nested Idle, Loaded and Error are the only subclasses.
     */
    private ProviderListState() {
    }

    public static final class Idle extends ProviderListState {
        /**
         * Idle has no fields and a private constructor, so this is the only Idle object and
         * comparing by identity is enough.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }

        @Override
        public String toString() {
            return "Idle";
        }
    }

    /**
     * highlightedProviderId marks the provider whose account is being disconnected.
     */
    public static final class Loaded extends ProviderListState {
        private final List<ProviderWithRequirementsGroup> providerGroups;
        private final List<ProviderAccount> connectedAccounts;
        private final String highlightedProviderId;

        public Loaded(List<ProviderWithRequirementsGroup> providerGroups, List<ProviderAccount> connectedAccounts, String highlightedProviderId) {
            // Only providerGroups is checked. connectedAccounts and highlightedProviderId may be
            // null, and equals, hashCode and toString all allow for that.
            Intrinsics.checkNotNullParameter(providerGroups, "providerGroups");
            this.providerGroups = providerGroups;
            this.connectedAccounts = connectedAccounts;
            this.highlightedProviderId = highlightedProviderId;
        }

        /**
         * Default-argument constructor: bit 4 of the mask gives no highlighted provider.
         */
        public Loaded(List<ProviderWithRequirementsGroup> providerGroups, List<ProviderAccount> connectedAccounts, String highlightedProviderId, int mask, DefaultConstructorMarker marker) {
            // No other mask bit is read here: a mask of 5 still drops the highlighted id, while a
            // mask of 1 keeps it.
            this(providerGroups, connectedAccounts, (mask & 4) != 0 ? null : highlightedProviderId);
        }

        public final List<ProviderWithRequirementsGroup> getProviderGroups() {
            return this.providerGroups;
        }

        public final List<ProviderAccount> getConnectedAccounts() {
            return this.connectedAccounts;
        }

        public final String getHighlightedProviderId() {
            return this.highlightedProviderId;
        }

        public final Loaded copy(List<ProviderWithRequirementsGroup> providerGroups, List<ProviderAccount> connectedAccounts, String highlightedProviderId) {
            return new Loaded(providerGroups, connectedAccounts, highlightedProviderId);
        }

        /**
         * Bits 1, 2 and 4 keep the current groups, accounts and highlighted provider.
         */
        public static Loaded copy$default(Loaded loaded, List<ProviderWithRequirementsGroup> providerGroups, List<ProviderAccount> connectedAccounts, String highlightedProviderId, int mask, Object obj) {
            // Example: copy$default(loaded, null, null, "p7", 3, null) keeps the groups and
            // accounts of loaded and sets the highlighted id to p7. With a mask of 0, all three
            // arguments are taken as passed, and a null providerGroups then fails the
            // constructor's check.
            if ((mask & 1) != 0) {
                providerGroups = loaded.providerGroups;
            }
            if ((mask & 2) != 0) {
                connectedAccounts = loaded.connectedAccounts;
            }
            if ((mask & 4) != 0) {
                highlightedProviderId = loaded.highlightedProviderId;
            }
            return loaded.copy(providerGroups, connectedAccounts, highlightedProviderId);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loaded)) {
                return false;
            }
            Loaded loaded = (Loaded) other;
            // Each field is compared with a null-aware equals, so equal lists held in different
            // objects still make the two states equal.
            return Intrinsics.areEqual(this.providerGroups, loaded.providerGroups)
                    && Intrinsics.areEqual(this.connectedAccounts, loaded.connectedAccounts)
                    && Intrinsics.areEqual(this.highlightedProviderId, loaded.highlightedProviderId);
        }

        @Override
        public int hashCode() {
            // Combines the three field hashes with factor 31 and counts a null field as 0, so
            // equal states hash alike. For example, groups hashing to g with both other fields
            // null gives g * 961.
            int result = this.providerGroups.hashCode() * 31;
            result = (result + (this.connectedAccounts == null ? 0 : this.connectedAccounts.hashCode())) * 31;
            return result + (this.highlightedProviderId == null ? 0 : this.highlightedProviderId.hashCode());
        }

        @Override
        public String toString() {
            return "Loaded(providerGroups=" + this.providerGroups + ", connectedAccounts=" + this.connectedAccounts + ", highlightedProviderId=" + this.highlightedProviderId + ')';
        }
    }

    public static final class Error extends ProviderListState {
        private final ProviderType type;

        public Error(ProviderType type) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
        }

        public final ProviderType getType() {
            return this.type;
        }

        @Override
        public boolean equals(Object other) {
            // Two Errors are equal only when they hold the same type object, tested with ==.
            return this == other || (other instanceof Error && this.type == ((Error) other).type);
        }

        @Override
        public int hashCode() {
            return this.type.hashCode();
        }

        @Override
        public String toString() {
            return "Error(type=" + this.type + ')';
        }
    }
}
