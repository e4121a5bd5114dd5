/*
 * Value holder for a position within a list of steps: top and bottom segment step indexes, an
 * optional cap item at each end, a float fraction and an optional action step index, with
 * field-by-field equality and a matching hash.
 */
package de.rendavia.mticket.response;

final class CurrentLocation extends ListItem2 {
    private Integer actionStepIndex;
    private ResponseBase bottomCap;
    private float fraction;
    private int segmentBottomStepIndex;
    private int segmentTopStepIndex;
    private ResponseBase topCap;

    public final Integer getActionStepIndex() {
        return this.actionStepIndex;
    }

    public final ResponseBase getBottomCap() {
        return this.bottomCap;
    }

    public final float getFraction() {
        return this.fraction;
    }

    public final int getSegmentBottomStepIndex() {
        return this.segmentBottomStepIndex;
    }

    public final int getSegmentTopStepIndex() {
        return this.segmentTopStepIndex;
    }

    public final ResponseBase getTopCap() {
        return this.topCap;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentLocation)) {
            return false;
        }
        CurrentLocation currentLocation = (CurrentLocation) obj;
        if (this.segmentTopStepIndex != currentLocation.segmentTopStepIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topCap, currentLocation.topCap)) {
            return false;
        }
        if (this.segmentBottomStepIndex != currentLocation.segmentBottomStepIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bottomCap, currentLocation.bottomCap)) {
            return false;
        }
        // Fractions are compared as boxed Float values, so NaN equals NaN and 0.0f differs from
        // -0.0f, unlike the primitive == operator; hashCode uses floatToIntBits, which keeps the
        // two consistent.
        if (!Intrinsics.areEqual(Float.valueOf(this.fraction), Float.valueOf(currentLocation.fraction))) {
            return false;
        }
        return Intrinsics.areEqual(this.actionStepIndex, currentLocation.actionStepIndex);
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them, with a null
        // cap contributing 0.
        int hash = (((((((((this.segmentTopStepIndex * 31) + (this.topCap == null ? 0 : this.topCap.hashCode())) * 31) + this.segmentBottomStepIndex) * 31) + (this.bottomCap == null ? 0 : this.bottomCap.hashCode())) * 31) + Float.floatToIntBits(this.fraction)) * 31) + 0;
        Integer actionStepIndex = this.actionStepIndex;
        // A null actionStepIndex contributes 0 to the hash.
        return hash + (actionStepIndex == null ? 0 : actionStepIndex.hashCode());
    }

    /**
     * Renders every field, printing nulls as null, in the same order equals checks them.
     */
    public String toString() {
        int segmentTopStepIndex = this.segmentTopStepIndex;
        ResponseBase topCap = this.topCap;
        int segmentBottomStepIndex = this.segmentBottomStepIndex;
        ResponseBase bottomCap = this.bottomCap;
        float fraction = this.fraction;
        Integer actionStepIndex = this.actionStepIndex;
        StringBuilder sb = new StringBuilder();
        sb.append("CurrentLocation(segmentTopStepIndex=");
        sb.append(segmentTopStepIndex);
        sb.append(", topCap=");
        sb.append(topCap);
        sb.append(", segmentBottomStepIndex=");
        sb.append(segmentBottomStepIndex);
        sb.append(", bottomCap=");
        sb.append(bottomCap);
        sb.append(", fraction=");
        sb.append(fraction);
        sb.append(", actionStepIndex=");
        sb.append(actionStepIndex);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Passes null to the ListItem2 constructor; this constructor leaves every field at its Java
     * default: zero indexes and fraction, null caps and a null action step index.
     */
    protected CurrentLocation() {
        super(null);
    }
}
