/*
 * A list item that marks a position by its stop index. Equality, hash and string form all depend
 * only on that index, so two items with the same index are interchangeable.
 */
package de.rendavia.mticket.response;

final class CurrentLocationItem extends BaseItem {
    private final int stopIndex;

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CurrentLocationItem) && this.stopIndex == ((CurrentLocationItem) obj).stopIndex;
        }
        return true;
    }

    public int hashCode() {
        // The index itself is the hash, which agrees with equals comparing only the index.
        return this.stopIndex;
    }

    public String toString() {
        return "CurrentLocationItem(stopIndex=" + this.stopIndex + ')';
    }

    public CurrentLocationItem(int i) {
        super(null);
        this.stopIndex = i;
    }

    public final int getStopIndex() {
        return this.stopIndex;
    }
}
