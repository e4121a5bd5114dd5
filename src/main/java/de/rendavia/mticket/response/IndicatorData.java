/*
 * Immutable value holding two ints and a nullable Integer, with equals, hashCode and toString over
 * all three fields.
 */
package de.rendavia.mticket.response;

public final class IndicatorData {
    private final int activeIndex;
    private final Integer activeIndexValue;
    private final int index;

    public IndicatorData(int activeIndex, Integer activeIndexValue, int index) {
        this.activeIndex = activeIndex;
        this.activeIndexValue = activeIndexValue;
        this.index = index;
    }

    /**
     * Returns the nullable second constructor argument; null is a valid value here.
     */
    public final Integer getActiveIndex() {
        return this.activeIndexValue;
    }

    /**
     * Returns the first constructor argument.
     */
    public final int getIndex() {
        return this.activeIndex;
    }

    /**
     * Returns the third constructor argument.
     */
    public final int getTotalCount() {
        return this.index;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndicatorData)) {
            return false;
        }
        IndicatorData indicatorData = (IndicatorData) other;
        if (this.activeIndex != indicatorData.activeIndex || !Intrinsics.areEqual(this.activeIndexValue, indicatorData.activeIndexValue) || this.index != indicatorData.index) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31, counting null as 0. For example, (2, null, 5)
        // gives (2*31 + 0)*31 + 5 = 1927.
        int i = this.activeIndex * 31;
        Integer num = this.activeIndexValue;
        return ((i + (num == null ? 0 : num.hashCode())) * 31) + this.index;
    }

    public String toString() {
        return "IndicatorData(index=" + this.activeIndex + ", activeIndex=" + this.activeIndexValue + ", totalCount=" + this.index + ")";
    }
}
