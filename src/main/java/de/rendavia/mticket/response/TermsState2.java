/*
 * Immutable holder for the state of a terms screen: grouped terms with their states, standalone
 * terms, an acceptance flag, a provider-terms group status, and required and enabled flags. Each
 * getter returns its constructor argument unchanged.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Term;
import com.vallato.terms.group.TermsGroupStatus;

import java.util.List;

public final class TermsState2 {

    public TermsState2(List<TermGroupWithState> groups, List<Term> standaloneTerms, boolean accepted, TermsGroupStatus providerTermsAccepted, boolean required, boolean enabled) {

        // These checks throw for a null argument; the three boolean arguments need no check
        // because primitives cannot be null.
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(standaloneTerms, "standaloneTerms");
        Intrinsics.checkNotNullParameter(providerTermsAccepted, "providerTermsAccepted");

        // The lists are stored by reference without copying, so changes made through another
        // reference show up in the getters.
        this.groups = groups;
        this.standaloneTerms = standaloneTerms;
        this.accepted = accepted;
        this.providerTermsAccepted = providerTermsAccepted;
        this.required = required;
        this.enabled = enabled;
    }

    private final List<TermGroupWithState> groups;

    private final List<Term> standaloneTerms;

    /**
     * This flag is set independently of providerTermsAccepted; nothing in the class derives one
     * from the other.
     */
    private final boolean accepted;

    private final TermsGroupStatus providerTermsAccepted;

    private final boolean required;

    private final boolean enabled;


    public final boolean isRequired() {
        return required;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final List<TermGroupWithState> getGroups() {
        return groups;
    }

    public final TermsGroupStatus getProviderTermsAccepted() {
        return providerTermsAccepted;
    }

    public final boolean isAccepted() {
        return accepted;
    }

    public final List<Term> getStandaloneTerms() {
        return standaloneTerms;
    }
}
