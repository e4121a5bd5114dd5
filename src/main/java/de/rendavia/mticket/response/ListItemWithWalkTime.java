/*
 * Pairs an item of any type with an optional walkSeconds count, with value equality over both
 * fields.
 */
package de.rendavia.mticket.response;

final class ListItemWithWalkTime {

    private final Integer walkSeconds;
    private final Object item;

    public ListItemWithWalkTime(Integer walkSeconds, Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.walkSeconds = walkSeconds;
        this.item = item;
    }

    public final Object getItem() {
        return item;
    }

    public final Integer getWalkSeconds() {
        return walkSeconds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItemWithWalkTime)) {
            return false;
        }
        ListItemWithWalkTime listItemWithWalkTime = (ListItemWithWalkTime) obj;
        // Two null walkSeconds count as equal, so entries without a time compare by item alone.
        if (!Intrinsics.areEqual(this.walkSeconds, listItemWithWalkTime.walkSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item, listItemWithWalkTime.item)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.walkSeconds;
        // Standard 31-based combine with a null walkSeconds counted as 0; for example walkSeconds
        // 60 gives 60*31 = 1860, added to the item's hash.
        return this.item.hashCode() + ((num == null ? 0 : num.hashCode()) * 31);
    }

    @Override
    public String toString() {
        return "ListItem(walkSeconds=" + this.walkSeconds + ", item=" + this.item + ")";
    }
}
