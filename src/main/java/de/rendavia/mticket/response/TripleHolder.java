/*
 * Keeps the first three entries of an array as fixed fields. An array with fewer than three
 * elements makes the constructor throw ArrayIndexOutOfBoundsException, and replacing array slots
 * later does not change the held items.
 */
package de.rendavia.mticket.response;

public final class TripleHolder {
    private final TripleItem first;
    private final TripleItem second;
    private final TripleItem third;

    public TripleHolder(TripleItem[] items) {
        this.first = items[0];
        this.second = items[1];
        this.third = items[2];
    }

    public final TripleItem getFirst() {
        return this.first;
    }

    public final TripleItem getSecond() {
        return this.second;
    }

    public final TripleItem getThird() {
        return this.third;
    }
}
