/*
 * Immutable two-value holder compared by value. equals checks both slots with null-aware equality,
 * and hashCode treats a null slot as 0.
 */
package de.rendavia.mticket.response;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test ignores type arguments, so pairs with different declared types are
        // equal when both values are equal.
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair that = (Pair) other;
        return Intrinsics.areEqual(this.first, that.first) && Intrinsics.areEqual(this.second, that.second);
    }

    public int hashCode() {
        A a = this.first;
        int i = 0;
        // The hash is 31 times the first hash plus the second hash. For example, hashes 2 and 5
        // give 2 * 31 + 5 = 67.
        int result = (a != null ? a.hashCode() : 0) * 31;
        B b = this.second;
        if (b != null) {
            i = b.hashCode();
        }
        return result + i;
    }
}
