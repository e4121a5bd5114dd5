/*
 * Immutable value that holds a chip's id, title and selected flag, with value equality and a copy
 * operation. copy$default takes any argument not flagged for reuse from the caller and fills the
 * others from an existing item, then delegates to copy, which builds a new instance. Changing the
 * selection therefore means creating a new ChipItem.
 */
package de.rendavia.mticket.response;

public final class ChipItem {

    private final String id;

    private final String title;

    private final boolean selected;

    public ChipItem(String id, String title, boolean z) {
        Intrinsics.f(id, "id");
        Intrinsics.f(title, "title");
        this.id = id;
        this.title = title;
        this.selected = z;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Bit 1 keeps the old id, bit 2 the old title and bit 4 the old selected flag; for example,
     * mask 5 keeps the id and selected flag and takes str2 as the new title.
     */
    public static ChipItem copy$default(ChipItem chipItem, String str, String str2, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            str = chipItem.id;
        }
        if ((i & 2) != 0) {
            str2 = chipItem.title;
        }
        if ((i & 4) != 0) {
            z = chipItem.selected;
        }
        return chipItem.copy(str, str2, z);
    }

    public final ChipItem copy(String id, String title, boolean z) {
        Intrinsics.f(id, "id");
        Intrinsics.f(title, "title");
        return new ChipItem(id, title, z);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChipItem)) {
            return false;
        }
        ChipItem chipItem = (ChipItem) obj;
        if (!Intrinsics.b(this.id, chipItem.id)) {
            return false;
        }
        if (!Intrinsics.b(this.title, chipItem.title)) {
            return false;
        }
        // All three fields must match, and hashCode below combines the same three fields, so equal
        // items get equal hashes.
        return this.selected == chipItem.selected;
    }

    public int hashCode() {
        int hashCode = (this.id.hashCode() * 31 + this.title.hashCode()) * 31;
        return hashCode + (this.selected ? 1 : 0);
    }

    public String toString() {
        return "ChipItem(id=" + this.id + ", title=" + this.title + ", isSelected=" + this.selected + ")";
    }
}
