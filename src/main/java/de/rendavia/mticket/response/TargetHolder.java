/*
 * Holds one VisitableNode target, checked for null at construction.
 */
package de.rendavia.mticket.response;

public final class TargetHolder {
    private final VisitableNode target;

    public TargetHolder(VisitableNode target) {
        Intrinsics.checkNotNullParameter(target, "target");
        this.target = target;
    }
}
