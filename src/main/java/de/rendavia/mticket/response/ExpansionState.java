package de.rendavia.mticket.response;

/** Mutable flag of a bottom sheet dialog: whether the sheet has reached the expanded state yet. */
public final class ExpansionState {
    public boolean expanded;
}
