/*
 * Item whose sort key's timeout decides its order relative to other items.
 */
package de.rendavia.mticket.response;

public abstract class OrderedItem {
    public abstract Object convert(Object input);

    public abstract ConsensusOperation<?> getSortKey();

    /**
     * Returns false when either sort key is null. Otherwise it compares timeouts strictly: keys of
     * 100 and 200 give true, while equal timeouts give false in both directions.
     */
    public final boolean isEarlierThan(OrderedItem other) {
        ConsensusOperation<?> sortKey = getSortKey();
        if (sortKey == null) {
            return false;
        }
        ConsensusOperation<?> sortKey2 = other.getSortKey();
        if (sortKey2 == null) {
            return false;
        }
        return sortKey.getTimeoutMillis() < sortKey2.getTimeoutMillis();
    }

    @Override
    public String toString() {
        return DebugStrings.classNameOf(this) + "@" + DebugStrings.hexHashOf(this);
    }
}
