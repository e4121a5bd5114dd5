/*
 * Adapter delegate that shows departure times as list rows. It checks each TimeItem's required
 * fields on construction. The list machinery calls createViewHolder to inflate a row, bindItem to
 * pass an item to TimeItemViewHolder.bind, and isSameItem to decide whether an old and a new item
 * are the same row. bind copies every field into the inflated views, hides views that have nothing
 * to show, and dims expired rows.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.pt.R;
import com.vallato.ui.atom.Icon;
import com.vallato.ui.atom.IconSize;
import com.vallato.ui.molecule.CellLayoutV2;

import java.util.List;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeItemDelegate extends ItemDiffAdapter<TimeItemDelegate.TimeItem, TimeItemDelegate.TimeItemViewHolder> {

    /**
     * Immutable row model; equals and hashCode cover all eleven fields, so any change in any field
     * makes two items unequal.
     */
    public static final class TimeItem {

        private final CharSequence time;
        private final boolean isRealtime;
        private final boolean isExpired;
        private final boolean isCellEnabled;

        private final String tripId;

        private final String destination;
        private final List<IconTag> tags;
        /**
         * May be null; a click then does nothing.
         */
        private final Function0<Unit> onClick;
        private final String platformName;
        private final CharSequence timeContentDescription;
        /**
         * Drawable resource id; null hides the disruption icon.
         */
        private final Integer disruptionIconRes;

        public TimeItem(
                final CharSequence time,
                final boolean isRealtime,
                final boolean isExpired,
                final boolean isCellEnabled,
                final String tripId,
                final String destination,
                final List<IconTag> tags,
                final Function0<Unit> onClick,
                final String platformName,
                final CharSequence timeContentDescription,
                final Integer disruptionIconRes) {

            // Only time and tags are checked for null here; every other field may be null.
            Intrinsics.checkNotNullParameter(time, "time");
            Intrinsics.checkNotNullParameter(tags, "tags");
            this.time = time;
            this.isRealtime = isRealtime;
            this.isExpired = isExpired;
            this.isCellEnabled = isCellEnabled;
            this.tripId = tripId;
            this.destination = destination;
            this.tags = tags;
            this.onClick = onClick;
            this.platformName = platformName;
            this.timeContentDescription = timeContentDescription;
            this.disruptionIconRes = disruptionIconRes;
        }

        // Default-arguments constructor: set bits in defaultsMask replace the matching argument with its default.
        public TimeItem(
                final CharSequence time,
                final boolean isRealtime,
                final boolean isExpired,
                final boolean isCellEnabled,
                final String tripId,
                final String destination,
                final List tags,
                final Function0 onClick,
                final String platformName,
                final CharSequence timeContentDescription,
                final Integer disruptionIconRes,
                final int defaultsMask,
                final kotlin.jvm.internal.DefaultConstructorMarker marker) {

            // Only bits 0x40 (tags), 0x200 (timeContentDescription) and 0x400 (disruptionIconRes)
            // are honored; other set bits leave their arguments as passed. Example: a mask of
            // 0x240 passes an empty list for tags and null for the content description, and keeps
            // every other argument.
            this(time, isRealtime, isExpired, isCellEnabled, tripId, destination,
                    (defaultsMask & 0x40) != 0 ? CollectionUtils.emptyList() : tags, onClick, platformName,
                    (defaultsMask & 0x200) != 0 ? null : timeContentDescription,
                    (defaultsMask & 0x400) != 0 ? null : disruptionIconRes);
        }

        public final CharSequence getTime() {
            return this.time;
        }

        public final boolean isRealtime() {
            return this.isRealtime;
        }

        public final boolean isExpired() {
            return this.isExpired;
        }

        public final boolean isCellEnabled() {
            return this.isCellEnabled;
        }

        public final String getDestination() {
            return this.destination;
        }

        public final List<IconTag> getTags() {
            return this.tags;
        }

        public final Function0<Unit> getOnClick() {
            return this.onClick;
        }

        public final String getPlatformName() {
            return this.platformName;
        }


        public final String getTripId() {
            return this.tripId;
        }

        public final CharSequence getTimeContentDescription() {
            return this.timeContentDescription;
        }

        public final Integer getDisruptionIconRes() {
            return this.disruptionIconRes;

        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TimeItem)) {
                return false;
            }
            final TimeItem other = (TimeItem) o;
            if (!Intrinsics.areEqual(time, other.time)) {
                return false;
            }
            if (isRealtime != other.isRealtime) {
                return false;
            }
            if (isExpired != other.isExpired) {
                return false;
            }
            if (isCellEnabled != other.isCellEnabled) {
                return false;
            }
            if (!Intrinsics.areEqual(tripId, other.tripId)) {
                return false;
            }
            if (!Intrinsics.areEqual(destination, other.destination)) {
                return false;
            }
            if (!Intrinsics.areEqual(tags, other.tags)) {
                return false;
            }
            // onClick is compared with Intrinsics.areEqual, so two items that hold different
            // function instances are unequal unless that function type defines equals.
            if (!Intrinsics.areEqual(onClick, other.onClick)) {
                return false;
            }
            if (!Intrinsics.areEqual(platformName, other.platformName)) {
                return false;
            }
            if (!Intrinsics.areEqual(timeContentDescription, other.timeContentDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(disruptionIconRes, other.disruptionIconRes)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // time and tags are non-null because the constructor checks them, so they get no null
            // guard, unlike the other reference fields.
            int result = time.hashCode();
            // Each step multiplies the running result by 31 and adds the next field's hash, so
            // fields that are equal in equals give equal hashes.
            result = result * 31 + (isRealtime ? 1 : 0);
            result = result * 31 + (isExpired ? 1 : 0);
            result = result * 31 + (isCellEnabled ? 1 : 0);
            result = result * 31 + (tripId == null ? 0 : tripId.hashCode());
            result = result * 31 + (destination == null ? 0 : destination.hashCode());
            result = result * 31 + tags.hashCode();
            result = result * 31 + (onClick == null ? 0 : onClick.hashCode());
            result = result * 31 + (platformName == null ? 0 : platformName.hashCode());
            result = result * 31 + (timeContentDescription == null ? 0 : timeContentDescription.hashCode());
            result = result * 31 + (disruptionIconRes == null ? 0 : disruptionIconRes.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "TimeItem(time=" + time + ", isRealtime=" + isRealtime + ", isExpired=" + isExpired
                    + ", isCellEnabled=" + isCellEnabled + ", tripId=" + tripId + ", destination=" + destination
                    + ", tags=" + tags + ", onClick=" + onClick + ", platformName=" + platformName
                    + ", timeContentDescription=" + timeContentDescription + ", disruptionIconRes="
                    + disruptionIconRes + ")";
        }
    }

    /**
     * Holds one inflated row binding; it is reused across items, so bind must reset every view it
     * touches.
     */
    public static final class TimeItemViewHolder extends RecyclerView.ViewHolder {

        private final PtCellTimesBinding binding;

        public TimeItemViewHolder(final PtCellTimesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public TimeItemViewHolder(final ViewGroup parent) {
            this(inflateBinding(parent));
        }

        private static PtCellTimesBinding inflateBinding(final ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            return PtCellTimesBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        /**
         * Returns Unit.INSTANCE when a disruption icon resource was set, otherwise null.
         */
        public Unit bind(final TimeItem item) {
            Intrinsics.checkNotNullParameter(item, "item");

            final PtCellTimesBinding binding = this.binding;

            final Context context = binding.getRoot().getContext();
            final CellLayoutV2 cellLayout = binding.cellLayout;
            // The listener is replaced on every bind, so a recycled row calls the current item's
            // handler and not a previous one's.
            cellLayout.setOnClickListener(v -> invokeClickHandler(item, v));
            // Enabled and clickable follow the same flag, so a disabled cell ignores taps even
            // though a listener is set.
            cellLayout.setEnabled(item.isCellEnabled());
            cellLayout.setClickable(item.isCellEnabled());
            cellLayout.setDividerEnabled(true);

            binding.time.setText(item.getTime());
            // Falls back to the displayed time text when the item has no content description of
            // its own.
            binding.time.setContentDescription(item.getTimeContentDescription() != null ? item.getTimeContentDescription() : binding.time.getText());
            binding.time.setRealtime(item.isRealtime());
            // Expired rows use dark3 for both the time and the direction text; other rows use
            // dark1.
            final int textColor = ContextColors.getColor(context, item.isExpired() ? R.color.dark3 : R.color.dark1);
            binding.time.setTextColor(textColor);
            binding.direction.setTextColor(textColor);

            binding.platform.setText(item.getPlatformName());
            final TextView platform = binding.platform;
            // Platform is hidden when null or blank, so a platform of whitespace only is hidden
            // too.
            ViewExtensionsKt.setGoneIf(platform, item.getPlatformName() == null || StringsKt.isBlank(item.getPlatformName()));

            binding.direction.setText(item.getDestination());
            final TextView direction = binding.direction;
            // Destination is hidden only when null or empty, unlike platform; a destination of
            // whitespace only stays visible.
            ViewExtensionsKt.setGoneIf(direction, item.getDestination() == null || item.getDestination().length() == 0);

            final LinearLayout tagsContainer = binding.tagsContainer;
            // Icons from the item this row showed before are cleared first; without this, tag
            // icons would pile up each time a recycled row is bound.
            tagsContainer.removeAllViews();
            for (final IconTag tag : item.getTags()) {
                final Icon icon = new Icon(context, null, 0, IconSize.SMALL);
                // AccessibilityTagUtils.applyTag configures each small icon from its tag before
                // the icon is added in list order.
                AccessibilityTagUtils.applyTag(icon, tag);
                tagsContainer.addView(
                        icon);
            }
            // With no tags the container collapses and takes no space.
            ViewExtensionsKt.setGoneIf(tagsContainer, item.getTags().isEmpty());

            final Icon disruptionIcon = binding.disruptionIcon;
            // Visibility is set on every bind, so a recycled row that showed an icon hides it when
            // the new item has none.
            ViewExtensionsKt.setVisibleIf(disruptionIcon, item.getDisruptionIconRes() != null, null, 2, null);
            Unit result = null;
            final Integer disruptionIconRes = item.getDisruptionIconRes();
            if (disruptionIconRes != null) {
                binding.disruptionIcon.setImageResource(
                        item.getDisruptionIconRes());
                result = Unit.INSTANCE;
            }
            return result;
        }

        /**
         * Runs on a tap of an enabled cell; a null onClick makes the tap a no-op.
         */
        private static void invokeClickHandler(final TimeItem item, final View view) {
            Intrinsics.checkNotNullParameter(item, "$item");
            if (item.getOnClick() != null) {
                item.getOnClick().invoke();
            }
        }
    }

    public TimeItemDelegate() {
        super(TimeItem.class);
    }

    @Override
    public boolean isSameItem(final TimeItem oldItem, final TimeItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // If the new item has a tripId, equal tripIds mean the same row. Otherwise, or when the
        // tripIds differ, the row matches only if time, content description, destination and
        // platform are all equal. Example: the tripIds T1 and T1 match whatever the time; two
        // items with null tripIds, time 10:05 and equal other fields also match; 10:05 against
        // 10:06 with null tripIds does not.
        return newItem.getTripId() != null && Intrinsics.areEqual(oldItem.getTripId(), newItem.getTripId())
                || Intrinsics.areEqual(oldItem.getTime(), newItem.getTime()) &&
                Intrinsics.areEqual(oldItem.getTimeContentDescription(), newItem.getTimeContentDescription())
                && Intrinsics.areEqual(oldItem.getDestination(), newItem.getDestination()) &&
                Intrinsics.areEqual(oldItem.getPlatformName(), newItem.getPlatformName());
    }

    @Override
    public void bindItem(final TimeItemViewHolder holder, final TimeItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The Unit or null that bind returns is ignored here.
        holder.bind(item);
    }

    @Override
    public TimeItemViewHolder createViewHolder(final ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates a new row binding from the parent's context, without attaching it.
        return new TimeItemViewHolder(parent);
    }
}
