/*
 * Closed int range with step 1, built on IntProgression so that first and last are the two bounds.
 * A range whose start exceeds its end is empty, and EMPTY (1..0) is the shared empty instance
 * exposed through getEmpty and the Companion.
 */
package de.rendavia.mticket.response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange2 extends IntProgression implements ClosedRange<Integer> {
    public static final Companion Companion = new Companion(null);
    @NotNull
    private static final IntRange2 EMPTY = new IntRange2(1, 0);

    public IntRange2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @NotNull
    public static final IntRange2 getEmpty() {
        return IntRange2.EMPTY;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // All empty ranges equal each other whatever their bounds, so 5..2 equals 1..0; non-empty
        // ranges must match both first and last.
        if (other instanceof IntRange2) {
            if (!isEmpty() || !((IntRange2)other).isEmpty()) {
                if ((super.getFirst() != ((IntRange2)other).getFirst()) || (super.getLast() != ((IntRange2)other).getLast())) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Empty ranges share -1 so hashing agrees with equals; otherwise the hash is first * 31 +
        // last, e.g. 2..5 gives 67.
        return this.isEmpty() ? -1 : (super.getFirst() * 0x1F + super.getLast());
    }

    @Override
    public boolean isEmpty() {
        return super.getFirst() > super.getLast();
    }

    @Override
    public boolean contains(@NotNull Integer value) {
        return contains(value.intValue());
    }

    public boolean contains(int value) {
        // Both bounds are inclusive: 2..5 contains 2 and 5, and an empty range such as 1..0
        // contains nothing.
        return (super.getFirst() <= value) && (value <= super.getLast());
    }

    @Override
    @NotNull
    public String toString() {
        return super.getFirst() + ".." + super.getLast();
    }

    @NotNull
    @Override
    public Integer getEndInclusive() {
        return super.getLast();
    }

    @NotNull
    @Override
    public Integer getStart() {
        return super.getFirst();
    }

    /**
     * Kotlin-style companion whose getEmpty forwards to the static getEmpty; the marker
     * constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
            super();
        }

        @NotNull
        public final IntRange2 getEmpty() {
            return IntRange2.getEmpty();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
