package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Immutable lookup key made of two optional IntPairs and an optional weekday; any of the three may
 * be null.
 */
final class RouteSearchKey {

    private final IntPair first;
    private final IntPair second;
    private final LineSpan weekday;

    /**
     * isFirstSource is accepted but not stored, so it has no effect on equality or hashing.
     */
    RouteSearchKey(@Nullable IntPair first, @Nullable IntPair second, @Nullable LineSpan weekday, boolean isFirstSource) {
        this.first = first;
        this.second = second;
        this.weekday = weekday;
    }

    /**
     * Compares two objects, even if they are NULL
     *
     * @param a First object, may be null
     * @param b Second object, may be null
     * @return true if objects both null or equals
     */
    private static boolean equalsNullable(final Object a, final Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns zero if the given an object is null, its hashCode otherwise.
     *
     * @param obj Object to use, may be null
     * @return hash value
     */
    private static int hashOrZero(final Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }

    @Nullable
    LineSpan getWeekday() {
        return weekday;
    }

    /**
     * Returns the first {@link IntPair} part of the key.
     *
     * @return first part of this key
     */
    @Nullable
    IntPair getFirst() {
        return first;
    }

    /**
     * Returns the second {@link IntPair} part of the key.
     *
     * @return second part of this key
     */
    @Nullable
    IntPair getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof RouteSearchKey)) return false;

        RouteSearchKey key = (RouteSearchKey) o;

        return equalsNullable(first, key.first) &&
                equalsNullable(second, key.second) &&
                equalsNullable(weekday, key.weekday);
    }

    boolean isSecondMissing() {
        return second == null;
    }

    @Override
    public int hashCode() {
        // XOR combines the parts, so keys with first and second swapped hash the same; equals
        // still tells them apart. Null parts contribute 0.
        return hashOrZero(first) ^ hashOrZero(second) ^ hashOrZero(weekday);
    }

    @Override
    @NonNull
    public String toString() {
        // Prints the weekday by its code, writing "null" when no weekday is set, so this never
        // fails on a missing part.
        return "[ " + first + " , " + second + " : " + (weekday == null ? "null" : weekday.getCode()) + " ]";
    }
}
