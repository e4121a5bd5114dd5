/*
 * Value object pairing a matched string with the index range it covers, compared field by field.
 */
package de.rendavia.mticket.response;

import kotlin.ranges.IntRange;

public final class MatchGroup {
    private final String value;
    private final IntRange range;

    public MatchGroup(String value, IntRange range) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(range, "range");
        this.value = value;
        this.range = range;
    }

    public boolean equals(Object other) {
        // Identity short-circuits to true; otherwise both value and range must be equal.
        if (this != other) {
            return (other instanceof MatchGroup) && Intrinsics.areEqual(this.value, ((MatchGroup) other).value) && Intrinsics.areEqual(this.range, ((MatchGroup) other).range);
        }
        return true;
    }

    public int hashCode() {
        String str = this.value;
        // Combines the fields as value hash times 31 plus range hash; the null branches would
        // count a missing field as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        IntRange textRange = this.range;
        return hashCode + (textRange != null ? textRange.hashCode() : 0);
    }

    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
