/*
 * Renders heading rows in a recycler adapter: HeadingItem carries the text, an optional subtitle,
 * paddings, layout flags and an optional ActionData icon button, and HeadingDelegate creates a
 * HeadingViewHolder per row and hands it the whole item to bind. isSameItem treats two headings
 * with equal text and subtitle as the same row, while the value classes' equals compares every
 * field, so a change in padding or action leaves the row matched but makes the items unequal.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.vallato.recycler.adapter.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HeadingDelegate extends AdapterDelegate<HeadingDelegate.HeadingItem, HeadingViewHolder> {

    /**
     * Value holder for an action icon: a drawable resource id, a non-null content description and
     * a non-null click handler.
     */
    public static final class ActionData {
        private final Function0<Unit> clickHandler;
        private final String contentDescription;
        private final int icon;

        public ActionData(@DrawableRes int i2, String str, Function0<Unit> valueProvider) {
            Intrinsics.checkNotNullParameter(str, "contentDescription");
            Intrinsics.checkNotNullParameter(valueProvider, "clickHandler");
            this.icon = i2;
            this.contentDescription = str;
            this.clickHandler = valueProvider;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionData)) {
                return false;
            }
            ActionData actionData = (ActionData) obj;
            // Equality includes the handler, so two ActionData with the same icon and text but
            // different handler objects are unequal unless the handlers' own equals says
            // otherwise.
            if (this.icon != actionData.icon || !Intrinsics.areEqual(this.contentDescription, actionData.contentDescription) || !Intrinsics.areEqual(this.clickHandler, actionData.clickHandler)) {
                return false;
            }
            return true;
        }

        public final Function0<Unit> getClickHandler() {
            return this.clickHandler;
        }

        public final String getContentDescription() {
            return this.contentDescription;
        }

        public final int getIcon() {
            return this.icon;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination in field order; for example icon 2, description
            // hash 5 and handler hash 7 give (2*31+5)*31+7 = 2084.
            return (((this.icon * 31) + this.contentDescription.hashCode()) * 31) + this.clickHandler.hashCode();
        }

        @Override
        public String toString() {
            return "ActionData(icon=" + this.icon + ", contentDescription=" + this.contentDescription + ", clickHandler=" + this.clickHandler + ')';
        }
    }

    public static final class HeadingItem {
        private final ActionData actionData;
        private final boolean centerItems;
        /**
         * topPadding and bottomPadding are nullable and become null when the defaulting
         * constructor's mask bits 8 and 16 are set.
         */
        private final Integer topPadding;
        private final String subtitle;
        private final Integer bottomPadding;
        private final boolean hasMinNavigationHeight;
        private final String text;
        private final int textSize;

        /**
         * Only text is null-checked; subtitle, paddings and actionData may be null, and textSize
         * is a dimension resource id rather than a size in pixels.
         */
        public HeadingItem(String str, @DimenRes int i2, boolean z, Integer num, Integer num2, String str2, ActionData actionData, boolean z2) {
            Intrinsics.checkNotNullParameter(str, "text");
            this.text = str;
            this.textSize = i2;
            this.hasMinNavigationHeight = z;
            this.topPadding = num;
            this.bottomPadding = num2;
            this.subtitle = str2;
            this.actionData = actionData;
            this.centerItems = z2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HeadingItem)) {
                return false;
            }
            HeadingItem headingItem = (HeadingItem) obj;
            if (!Intrinsics.areEqual(this.text, headingItem.text) || this.textSize != headingItem.textSize || this.hasMinNavigationHeight != headingItem.hasMinNavigationHeight || !Intrinsics.areEqual(this.topPadding, headingItem.topPadding) || !Intrinsics.areEqual(this.bottomPadding, headingItem.bottomPadding) || !Intrinsics.areEqual(this.subtitle, headingItem.subtitle) || !Intrinsics.areEqual(this.actionData, headingItem.actionData) || this.centerItems != headingItem.centerItems) {
                return false;
            }
            return true;
        }

        public final ActionData getActionData() {
            return this.actionData;
        }

        public final Integer getBottomPadding() {
            return this.bottomPadding;
        }

        public final boolean getCenterItems() {
            return this.centerItems;
        }

        public final boolean getHasMinNavigationHeight() {
            return this.hasMinNavigationHeight;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getText() {
            return this.text;
        }

        public final int getTextSize() {
            return this.textSize;
        }

        public final Integer getTopPadding() {
            return this.topPadding;
        }

        @Override
        public int hashCode() {
            // Each field is folded in with a multiply by 31, null fields add 0 and booleans add 1
            // or 0, covering the same fields equals compares.
            int iHashCode = ((this.text.hashCode() * 31) + this.textSize) * 31;
            boolean z = this.hasMinNavigationHeight;
            int i3 = z ? 1 : 0;
            int iHashCode2 = (iHashCode + i3) * 31;
            Integer num = this.topPadding;
            int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
            Integer num2 = this.bottomPadding;
            int iHashCode4 = (iHashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
            String str = this.subtitle;
            int iHashCode5 = (iHashCode4 + (str == null ? 0 : str.hashCode())) * 31;
            ActionData actionData = this.actionData;
            int iHashCode6 = (iHashCode5 + (actionData == null ? 0 : actionData.hashCode())) * 31;
            boolean z2 = this.centerItems;
            return iHashCode6 + (z2 ? 1 : 0);
        }

        @Override
        public String toString() {
            return "HeadingItem(text=" + this.text + ", textSize=" + this.textSize + ", hasMinNavigationHeight=" + this.hasMinNavigationHeight + ", topPadding=" + this.topPadding + ", bottomPadding=" + this.bottomPadding + ", subtitle=" + this.subtitle + ", actionData=" + this.actionData + ", centerItems=" + this.centerItems + ')';
        }

        /**
         * Each set bit in i3 replaces one argument with its default: bit 2 sets textSize to
         * R.dimen.text_size_xxxlarge, bits 4 and 128 set the flags to false, and bits 8 to 64 set
         * paddings, subtitle and actionData to null; text has no default. For example i3 = 6 uses
         * the default text size and hasMinNavigationHeight false but keeps every other passed
         * value.
         */
        public HeadingItem(String str, int i2, boolean z, Integer num, Integer num2, String str2, ActionData actionData, boolean z2, int i3, DefaultConstructorMarker marker) {
            this(str, (i3 & 2) != 0 ? R.dimen.text_size_xxxlarge : i2, (i3 & 4) != 0 ? false : z, (i3 & 8) != 0 ? null : num, (i3 & 16) != 0 ? null : num2, (i3 & 32) != 0 ? null : str2, (i3 & 64) != 0 ? null : actionData, (i3 & 128) != 0 ? false : z2);
        }
    }

    public HeadingDelegate() {
        super(HeadingItem.class);
    }

    @Override
    public void bindItem(HeadingViewHolder headingViewHolder, HeadingItem headingItem) {
        Intrinsics.checkNotNullParameter(headingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(headingItem, "item");
        headingViewHolder.bind(headingItem);
    }

    @Override
    public HeadingViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new HeadingViewHolder(viewGroup);
    }

    @Override
    public boolean isSameItem(HeadingItem headingItem, HeadingItem headingItem2) {
        Intrinsics.checkNotNullParameter(headingItem, "oldItem");
        Intrinsics.checkNotNullParameter(headingItem2, "newItem");
        return Intrinsics.areEqual(headingItem.getText(), headingItem2.getText()) && Intrinsics.areEqual(headingItem.getSubtitle(), headingItem2.getSubtitle());
    }
}
