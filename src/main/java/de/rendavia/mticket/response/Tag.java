/*
 * Lists TagItem rows, each a text with an optional drawable icon and an icon size, in cell_edge
 * views held by EdgeViewHolder. ItemDiffAdapter drives the rows through createViewHolder, bindItem
 * and isSameItem, and rows are matched by the string form of their text.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.R;
import com.vallato.ui.atom.IconSize;
import com.vallato.ui.atom.IconV2;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Tag extends ItemDiffAdapter<Tag.TagItem, Tag.EdgeViewHolder> {

    public static final class EdgeViewHolder extends RecyclerView.ViewHolder {
        public EdgeViewHolder(ViewGroup parent) {
            super(ViewgroupExt.inflateView$default(parent, R.layout.cell_edge, false, 2, null));
            Intrinsics.f(parent, "parent");
        }

        /**
         * Sets the body text and passes true to setGoneIf when there is no icon. When there is an
         * icon, it updates the size before setting the resource. Returns Unit.INSTANCE when an
         * icon was applied and null otherwise.
         */
        public final Unit bindItem(TagItem item) {
            Intrinsics.f(item, "item");
            View itemView = this.itemView;
            ((TextView) itemView.findViewById(R.id.body)).setText(item.getText());
            int icon = R.id.icon;
            IconV2 iconV2 = itemView.findViewById(icon);
            Intrinsics.e(iconV2, "icon");
            ViewExtensionsKt2.setGoneIf(iconV2, item.getIcon() == null);
            Number icon2 = item.getIcon();
            Unit result = null;
            if (icon2 != null) {
                int iconRes = icon2.intValue();
                ((IconV2) itemView.findViewById(icon)).updateSize(item.getIconSize());
                ((IconV2) itemView.findViewById(icon)).setImageResource(iconRes);
                result = Unit.INSTANCE;
            }
            return result;
        }
    }

    /**
     * Only the toString() forms of the texts are compared, so styling spans inside a CharSequence,
     * the icon and the size play no part in matching rows.
     */
    @Override
    public boolean isSameItem(TagItem oldItem, TagItem newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        return Intrinsics.b(oldItem.getText().toString(), newItem.getText().toString());
    }

    @Override
    public void bindItem(EdgeViewHolder holder, TagItem item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bindItem(item);
    }

    @Override
    public EdgeViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new EdgeViewHolder(parent);
    }

    public Tag() {
        super(TagItem.class);
    }

    /**
     * Immutable row data. equals compares text, icon and iconSize, and hashCode uses the same
     * three fields.
     */
    public static final class TagItem {
        private final Integer icon;
        private final IconSize iconSize;
        private final CharSequence text;

        public TagItem(CharSequence sequence, @DrawableRes Integer integer, IconSize iconSize) {
            Intrinsics.f(sequence, "text");
            Intrinsics.f(iconSize, "iconSize");
            this.text = sequence;
            this.icon = integer;
            this.iconSize = iconSize;
        }

        public final Integer getIcon() {
            return this.icon;
        }

        public final IconSize getIconSize() {
            return this.iconSize;
        }

        public final CharSequence getText() {
            return this.text;
        }

        /**
         * Bits of i swap arguments for defaults: 2 sets the icon to null and 4 sets
         * IconSize.SMALL. So i = 6 yields (text, null, SMALL) whatever was passed; the text is
         * always kept.
         */
        public TagItem(CharSequence charSequence, Integer integer, IconSize iconSize, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(charSequence, (i & 2) != 0 ? null : integer, (i & 4) != 0 ? IconSize.SMALL : iconSize);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TagItem)) {
                return false;
            }
            TagItem tagItem = (TagItem) obj;
            if (!Intrinsics.b(this.text, tagItem.text)) {
                return false;
            }
            if (!Intrinsics.b(this.icon, tagItem.icon)) {
                return false;
            }
            return this.iconSize == tagItem.iconSize;
        }

        @Override
        public int hashCode() {
            // Computes (text * 31 + icon) * 31 + iconSize, with a null icon counting 0. A row
            // without an icon therefore hashes to 961 times the text hash plus the size hash.
            int hashCode = this.text.hashCode() * 31;
            Integer num = this.icon;
            int iHashCode = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
            return iHashCode + this.iconSize.hashCode();
        }

        @Override
        public String toString() {
            return "Item(text=" + this.text + ", icon=" + this.icon + ", iconSize=" + this.iconSize + ')';
        }
    }
}
