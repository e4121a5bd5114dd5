/*
 * Immutable pair of a term group and its acceptance status, with component accessors for
 * destructuring and value-based equality.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TermGroup;
import com.vallato.terms.group.TermsGroupStatus;

public final class TermGroupWithState {

    private final TermGroup group;
    private final TermsGroupStatus accepted;

    /**
     * Both arguments must be non-null; a null makes the parameter check throw.
     */
    public TermGroupWithState(TermGroup group, TermsGroupStatus accepted) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(accepted, "accepted");
        this.group = group;
        this.accepted = accepted;
    }

    public final TermsGroupStatus getAcceptedState() {
        return this.accepted;
    }

    public final TermGroup getTermGroup() {
        return this.group;
    }

    public final TermGroup component1() {
        return this.group;
    }

    public final TermsGroupStatus component2() {
        return this.accepted;
    }

    public String toString() {
        return "TermGroupWithState(group=" + this.group + ", accepted=" + this.accepted + ")";
    }

    public int hashCode() {
        // Multiplies the group hash by 31 and adds the status hash, covering the same two fields
        // equals compares.
        return (this.group.hashCode() * 31) + this.accepted.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TermGroupWithState)) {
            return false;
        }
        TermGroupWithState termGroupWithState = (TermGroupWithState) other;
        if (!Intrinsics.areEqual(this.group, termGroupWithState.group)) {
            return false;
        }
        // The status is compared by reference rather than equals, while the group uses equals.
        return this.accepted == termGroupWithState.accepted;
    }
}
