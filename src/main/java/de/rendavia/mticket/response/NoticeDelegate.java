/*
 * Builds the notice row entirely in code: the delegate creates one NoticeViewHolder per row, and
 * bind copies an item's colours, paddings, icon and texts onto it. NoticeItem only carries values
 * that the holder reads on each bind. Padding, background, texts, icon and icon margin are set
 * every time, so a recycled row does not keep them from an earlier item; the text colour is only
 * applied when the item gives one. Rows are matched by title alone.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presentation delegate for {@link NoticeItem}: a coloured notice with an icon, a title and a
 * subtitle (the payment method details' trial-ended notice).
 */
public final class NoticeDelegate extends AdapterDelegate<NoticeDelegate.NoticeItem, NoticeDelegate.NoticeViewHolder> {

    /**
     * The Kotlin default-argument form the presenter calls with its only option left at its
     * default (mask 1); no row reads that option.
     */
    public NoticeDelegate(Object option, int mask, DefaultConstructorMarker marker) {
        super(NoticeItem.class);
    }

    @Override
    public boolean isSameItem(NoticeItem oldItem, NoticeItem newItem) {
        // Two notices with the same title count as one row even if subtitle, colours or icon
        // differ.
        return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
    }

    @Override
    public void bindItem(NoticeViewHolder holder, NoticeItem item) {
        holder.bind(item);
    }

    @Override
    public NoticeViewHolder createViewHolder(ViewGroup parent) {
        return new NoticeViewHolder(parent);
    }

    /**
     * One notice. The presenter's call passes null for the fifth to ninth and the twelfth
     * arguments (mask 2432 leaves three of them at their default, null); no row reads them, so they
     * are taken as passed and not kept.
     */
    public static final class NoticeItem {
        private final String title;
        private final String subtitle;
        private final int backgroundColor;
        private final IconSource icon;
        private final Integer textColor;
        private final Integer topPadding;
        private final Integer bottomPadding;
        private final Integer iconSpacing;

        public NoticeItem(String title, String subtitle, int backgroundColor, IconSource icon, Integer textColor,
                          Object option6, Object option7, Object option8, Object option9,
                          Integer topPadding, Integer bottomPadding, Object option12, Integer iconSpacing,
                          int mask, DefaultConstructorMarker marker) {
            // Only the title is checked; subtitle, icon and the Integer styling values may be
            // null, and bind has a fallback for each.
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.subtitle = subtitle;
            this.backgroundColor = backgroundColor;
            this.icon = icon;
            this.textColor = textColor;
            this.topPadding = topPadding;
            this.bottomPadding = bottomPadding;
            this.iconSpacing = iconSpacing;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public IconSource getIcon() {
            return icon;
        }

        public Integer getTextColor() {
            return textColor;
        }

        public Integer getTopPadding() {
            return topPadding;
        }

        public Integer getBottomPadding() {
            return bottomPadding;
        }

        public Integer getIconSpacing() {
            return iconSpacing;
        }
    }

    public static final class NoticeViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView title;
        private final TextView subtitle;

        public NoticeViewHolder(ViewGroup parent) {
            // The root is a LinearLayout created right here, so the cast of itemView below always
            // holds.
            super(new LinearLayout(parent.getContext()));
            Context context = parent.getContext();
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // RecyclerView.LayoutParams because this view is the list item itself: full width,
            // height from its content.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            icon = new ImageView(context);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            subtitle = new TextView(context);
            texts.addView(title);
            texts.addView(subtitle);
            // addView without params gives the icon LinearLayout.LayoutParams from the row, which
            // the cast in bind relies on.
            row.addView(icon);
            // Width 0 with weight 1 lets the text column take all width left after the icon, so
            // long texts wrap instead of pushing the icon out.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        public final void bind(NoticeItem item) {
            Context context = itemView.getContext();
            // Side padding is a fixed 16 dp converted to pixels; top and bottom are taken from the
            // item as pixel values without conversion and default to 0.
            int side = DimensionUtils.dpToPx(context, 16);
            int top = item.getTopPadding() != null ? item.getTopPadding() : 0;
            int bottom = item.getBottomPadding() != null ? item.getBottomPadding() : 0;
            itemView.setPadding(side, top, side, bottom);
            itemView.setBackgroundColor(item.getBackgroundColor());
            title.setText(item.getTitle());
            subtitle.setText(item.getSubtitle());
            // Without a text colour the TextViews keep whatever colour they currently have.
            if (item.getTextColor() != null) {
                title.setTextColor(item.getTextColor());
                subtitle.setTextColor(item.getTextColor());
            }
            IconSource source = item.getIcon();
            if (source instanceof IconSource.Resource) {
                IconSource.Resource resource = (IconSource.Resource) source;
                icon.setImageResource(resource.getRes());
                // Tint only when the resource asks for it and a text colour exists; otherwise null
                // clears any tint from an earlier bind. Example: tinted true with textColor null
                // gives no tint.
                icon.setImageTintList(resource.getTinted() && item.getTextColor() != null ? ColorStateList.valueOf(item.getTextColor()) : null);
                icon.setVisibility(android.view.View.VISIBLE);
            } else {
                icon.setImageDrawable(null);
                icon.setVisibility(android.view.View.GONE);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // The margin is set even when the icon is GONE; LinearLayout gives a gone child no
            // space, so it then has no effect.
            params.setMarginEnd(item.getIconSpacing() != null ? item.getIconSpacing() : 0);
            icon.setLayoutParams(params);
        }
    }
}
