/*
 * Holds one route segment together with its top and bottom caps and an optional step index, as an
 * immutable value with value-based equality, hash and text form. All four fields take part in each
 * comparison, so two models built from equal parts are interchangeable.
 */
package de.rendavia.mticket.response;

import com.vallato.routesearch.model.trl.Segment;

final class SegmentViewModel extends ConstructorShim {
    private final Segment segment;
    private final ResponseBase topCap;
    private final ResponseBase bottomCap;
    /**
     * May be null; equality treats null as a value of its own, and hashing counts it as zero.
     */
    private final Integer actionStepIndex;

    public SegmentViewModel(Segment segment, ResponseBase topCap, ResponseBase bottomCap, Integer actionStepIndex) {
        // Passes null to the superclass constructor, so the model's state lives only in the fields
        // set below.
        super(null);
        Intrinsics.checkNotNullParameter(segment, "segment");
        Intrinsics.checkNotNullParameter(topCap, "topCap");
        Intrinsics.checkNotNullParameter(bottomCap, "bottomCap");
        this.segment = segment;
        this.topCap = topCap;
        this.bottomCap = bottomCap;
        this.actionStepIndex = actionStepIndex;
    }

    public final Integer getActionStepIndex() {
        return this.actionStepIndex;
    }

    public final ResponseBase getBottomCap() {
        return this.bottomCap;
    }

    public final Segment getSegment() {
        return this.segment;
    }

    public final ResponseBase getTopCap() {
        return this.topCap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SegmentViewModel)) {
            return false;
        }
        SegmentViewModel model = (SegmentViewModel) other;
        if (!Intrinsics.areEqual(this.segment, model.segment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topCap, model.topCap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bottomCap, model.bottomCap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionStepIndex, model.actionStepIndex)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the factor 31: for part hashes 1, 2 and 3
        // this gives ((1*31+2)*31+3)*31 = 31806, and a null index adds 0 to that.
        int h = ((((this.segment.hashCode() * 31) + this.topCap.hashCode()) * 31) + this.bottomCap.hashCode()) * 31;
        Integer n = this.actionStepIndex;
        return h + (n == null ? 0 : n.hashCode());
    }

    @Override
    public String toString() {
        return "SegmentViewModel(segment=" + this.segment + ", topCap=" + this.topCap + ", bottomCap=" + this.bottomCap + ", actionStepIndex=" + this.actionStepIndex + ")";
    }
}
