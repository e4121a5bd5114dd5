package de.rendavia.mticket.response;

/**
 * A list row that shows a progress indicator beside {@code text} while its content loads; rows
 * with the same {@code id} are the same row.
 */
public final class LoadingCellItem {
    private final String id;
    private final CharSequence text;

    public LoadingCellItem(String id, CharSequence text) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.text = text;
    }

    public final String getId() {
        return this.id;
    }

    public final CharSequence getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingCellItem)) {
            return false;
        }
        LoadingCellItem item = (LoadingCellItem) other;
        return Intrinsics.areEqual(this.id, item.id) && Intrinsics.areEqual(this.text, item.text);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode() * 31 + (this.text == null ? 0 : this.text.hashCode());
    }

    @Override
    public String toString() {
        return "LoadingCellItem(id=" + this.id + ", text=" + ((Object) this.text) + ')';
    }
}
