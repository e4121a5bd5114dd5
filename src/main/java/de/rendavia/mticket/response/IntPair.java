/*
 * Immutable pair of ints that compares by value.
 */
package de.rendavia.mticket.response;

public class IntPair {
    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntPair)) {
            return false;
        } else {
            IntPair pair = (IntPair) other;
            return this.first == pair.first && this.second == pair.second;
        }
    }

    /**
     * XOR of the two parts agrees with equals, but swapped pairs share a hash: (1, 2) and (2, 1)
     * both hash to 3, and (5, 5) hashes to 0.
     */
    @Override
    public final int hashCode() {
        return this.first ^ this.second;
    }

    /**
     * Writes first, then second in parentheses; for example (3, 4) gives "3(4)".
     */
    @Override
    public final String toString() {
        return this.first + "(" + this.second + ")";
    }
}
