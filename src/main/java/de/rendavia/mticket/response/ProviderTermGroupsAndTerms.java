/*
 * Immutable holder that ties a provider id to its term groups and its standalone terms, with value
 * equality over all three fields.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallato.core.model.Term;

import java.util.List;

public final class ProviderTermGroupsAndTerms
{
    private final String providerId;
    private final List<TermGroupWithState> groups;
    private final List<Term> standaloneTerms;

    /**
     * All three arguments are null-checked. The lists are stored by reference, so later changes to
     * them show through the getters and change equals and hashCode.
     */
    public ProviderTermGroupsAndTerms(@NonNull String providerId, @NonNull List<TermGroupWithState> groups, @NonNull List<Term> standaloneTerms) {
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(standaloneTerms, "standaloneTerms");
        this.providerId = providerId;
        this.groups = groups;
        this.standaloneTerms = standaloneTerms;
    }

    @NonNull
    public final String getProviderId() {
        return this.providerId;
    }

    @NonNull
    public final List<TermGroupWithState> getGroups() {
        return this.groups;
    }

    @NonNull
    public final List<Term> getStandaloneTerms() {
        return this.standaloneTerms;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ProviderTermGroupsAndTerms))
            return false;
        ProviderTermGroupsAndTerms that = (ProviderTermGroupsAndTerms) other;
        // Fields are compared in the order id, groups, standalone terms, and the lists are
        // compared by their own equals.
        if (!Intrinsics.areEqual(this.providerId, that.providerId))
            return false;
        if (!Intrinsics.areEqual(this.groups, that.groups))
            return false;
        return Intrinsics.areEqual(this.standaloneTerms, that.standaloneTerms);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with multiplier 31, giving (p*31 + g)*31 + s for field hashes
        // p, g and s. For example, hashes 1, 2 and 3 give 1026.
        int result = this.providerId.hashCode();
        result = result * 31 + this.groups.hashCode();
        result = result * 31 + this.standaloneTerms.hashCode();
        return result;
    }

    @NonNull
    public String toString() {
        return "ProviderTermGroupsAndTerms(providerId=" + this.providerId + ", groups=" + this.groups + ", standaloneTerms=" + this.standaloneTerms + ')';
    }
}
