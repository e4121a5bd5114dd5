/*
 * Shows track departure rows in a RecyclerView through a diffing adapter that identifies rows by
 * item id. The adapter passes the image loader to each holder and the locale to each bind. bind
 * fills the badge, the title, up to two exact departures, an interval departure with meta text,
 * and accessibility tag icons. It then sets visibility and margins from the parts that are present
 * and from the first departure's time format. Holders are reused, so bind resets every view it
 * touches and disposes the previous layout binding before applying a new one.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.ExactDeparture;
import com.vallato.core.model.IntervalDeparture;
import com.vallato.core.model.Locale;
import com.vallato.pt.R;
import com.vallato.pt.publictransport.TimeFormat;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.Icon;
import com.vallato.ui.atom.IconSize;
import com.vallato.ui.atom.RealtimeText;
import com.vallato.ui.molecule.CellLayoutV2;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TrackDeparturesAdapter extends ItemDiffAdapter<TrackDepartureItem, TrackDeparturesAdapter.DepartureViewHolder> {

    /**
     * Image-loading callback handed to every holder and then on to the badge binding.
     */
    private final Function3<String, Integer, ImageView, Unit> loadImage;
    private final Locale locale;

    public TrackDeparturesAdapter(
            final Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage,
            final Locale locale
    ) {
        super(TrackDepartureItem.class);
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        this.locale = locale;
    }

    @Override
    public boolean isSameItem(TrackDepartureItem oldItem, TrackDepartureItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two items are the same row when their ids are equal, compared null-safely.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public void bindItem(DepartureViewHolder holder, TrackDepartureItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item, locale);
    }

    @Override
    public DepartureViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new DepartureViewHolder(parent, loadImage);
    }

    public static final class DepartureViewHolder extends RecyclerView.ViewHolder {

        private final Function3<String, Integer, ImageView, Unit> loadImage;
        /**
         * Result of the last applyDepartureLayout call; it is disposed at the start of the next
         * layout so bindings do not stack up on a reused holder.
         */
        private Disposable disposable;

        public DepartureViewHolder(
                final ViewGroup parent,
                final Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage
        ) {
            // Inflated without attaching to the parent, because the RecyclerView attaches holder
            // views itself.
            super(ViewGroupKt.inflateView(parent, R.layout.pt_cell_track_departures, false, 2, null));
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(loadImage, "loadImage");
            this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        }

        public final void bind(TrackDepartureItem item, Locale locale) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(locale, "locale");

            final View itemView = this.itemView;
            // Set on every bind, so a reused holder calls the current item's callback.
            itemView.setOnClickListener(view -> item.getOnClick().invoke());
            final CellLayoutV2 cellLayout = itemView.findViewById(R.id.cell_layout);
            cellLayout.setDividerEnabled(item.isDividerEnabled());

            final Badge badge = itemView.findViewById(R.id.badge);
            badge.bind(item.getBadge(), loadImage);
            badge.setMinimumWidth(DimensionUtils.dpToPx(itemView, 10));

            final TextView body = itemView.findViewById(R.id.body);
            body.setText(item.getTitle());

            // Stays null when there is no first departure; in that case only a missing second
            // departure hides the second container.
            TimeFormat firstTimeFormat = null;

            ExactDeparture firstDeparture = item.getFirstDeparture();
            // Text is only set when a departure exists; a missing one leaves old text in place,
            // but its container is hidden below.
            if (firstDeparture != null) {
                final RealtimeText first = itemView.findViewById(R.id.first);
                first.setRealtime(firstDeparture.isRealtime());
                final Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                final DepartureLabel<TimeFormat, SpannableString, String> formattedFirstDeparture = TransitTextFormatter
                        .formatDeparture(firstDeparture, context, locale, item.getNow());
                firstTimeFormat = formattedFirstDeparture.getFormat();
                final SpannableString textHighlighted = formattedFirstDeparture.getText();
                final String description = formattedFirstDeparture.getDescription();
                first.setText(textHighlighted);
                first.setContentDescription(description);
            }

            TimeFormat secondTimeFormat = null;

            ExactDeparture secondDeparture = item.getSecondDeparture();
            if (secondDeparture != null) {
                final RealtimeText second = itemView.findViewById(R.id.second);
                second.setRealtime(secondDeparture.isRealtime());
                final Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                final DepartureLabel<TimeFormat, SpannableString, String> formattedSecondDeparture = TransitTextFormatter.formatDeparture(
                        secondDeparture,
                        context,
                        locale,
                        item.getNow()
                );
                secondTimeFormat = formattedSecondDeparture.getFormat();
                final SpannableString textHighlighted = formattedSecondDeparture.getText();
                final String description = formattedSecondDeparture.getDescription();
                second.setText(textHighlighted);
                second.setContentDescription(description);
            }

            final LinearLayout firstContainer = itemView.findViewById(R.id.first_container);
            ViewVisibility.setGoneIf(firstContainer, item.getFirstDeparture() == null);

            // The second departure is hidden when the first one is shown in hours or days with hours
            final LinearLayout secondContainer = itemView.findViewById(R.id.second_container);
            // Example: if the first departure is formatted as Hours, the second container is gone
            // even when a second departure exists.
            ViewVisibility.setGoneIf(secondContainer, item.getSecondDeparture() == null
                    || firstTimeFormat == TimeFormat.DaysWithHours
                    || firstTimeFormat == TimeFormat.Hours);

            // Same view as secondContainer. When it is visible, the first container gets a 2dp
            // value in the third margin argument, otherwise 0, so it sits flush when it stands
            // alone.
            final LinearLayout secondaryContainer = itemView.findViewById(R.id.second_container);
            int secondaryMargin = 0;
            if (ViewVisibility.isVisible(secondaryContainer)) {
                secondaryMargin = DimensionUtils.dpToPx(itemView, 2);
            }
            final LinearLayout primaryContainer = itemView.findViewById(R.id.first_container);
            ViewExtensionsKt.setMargins$default(primaryContainer, 0, 0, secondaryMargin, 0, 11, null);

            final LinearLayout intervalContainer = itemView.findViewById(R.id.interval_container);
            // The interval container is visible only when there is an interval departure, which
            // matches the text filled in below.
            ViewVisibility.setVisibleIf$default(intervalContainer, item.getIntervalDeparture() != null, null, 2, null);

            final IntervalDeparture intervalDeparture = item.getIntervalDeparture();
            if (intervalDeparture != null) {
                final TextView intervalTime = itemView.findViewById(R.id.interval_time);
                final Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                final String intervalText = IntervalDepartureFormatter.format(intervalDeparture, context);
                final Context context2 = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                intervalTime.setText(TransitTextFormatter.highlightSpanWithDefault(intervalText, context2, null, 2, null));
            }

            final TextView intervalMeta = itemView.findViewById(R.id.interval_meta);

            // Stays null when there is no interval departure, so setText below clears stale meta
            // text from a reused holder.
            String intervalMetaText = null;
            final IntervalDeparture intervalMetaDeparture = item.getIntervalDeparture();
            if (intervalMetaDeparture != null) {
                final Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                intervalMetaText = TransitTextFormatter.formatIntervalText(
                        intervalMetaDeparture,
                        context,
                        item.getNow(),
                        locale,
                        60L
                );
            }

            intervalMeta.setText(intervalMetaText);

            final TextView intervalMetaViewVisibility = itemView.findViewById(R.id.interval_meta);
            final TextView intervalMetaTextViewVisibility = itemView.findViewById(R.id.interval_meta);
            // Hidden when the meta text is null or blank, for example only spaces.
            ViewVisibility.setGoneIf(intervalMetaViewVisibility, intervalMetaTextViewVisibility.getText() == null || kotlin.text.StringsKt.isBlank(intervalMetaTextViewVisibility.getText()));

            final LinearLayout tagsContainer = itemView.findViewById(R.id.tags_container);

            // Tags come from the first departure first, then from the interval departure, then
            // default to an empty list.
            final ExactDeparture tagsFirstDeparture = item.getFirstDeparture();
            Object tags = tagsFirstDeparture == null ? null : tagsFirstDeparture.getTags();
            if (tags == null) {
                final IntervalDeparture tagsIntervalDeparture = item.getIntervalDeparture();
                tags = tagsIntervalDeparture == null ? null : tagsIntervalDeparture.getTags();
            }

            if (tags == null) {
                tags = CollectionUtils.emptyList();
            }

            final ArrayList<IconTag> accessibilityTags = new ArrayList<>();
            for (String tag : (Iterable<String>) tags) {
                // Strings that tagFromString cannot map return null and are dropped.
                final IconTag tagIcon = AccessibilityTagUtils.tagFromString(tag);
                if (tagIcon != null) {
                    accessibilityTags.add(tagIcon);
                }
            }

            // Old icons are removed first; otherwise a reused holder would add icons on top of the
            // previous item's.
            tagsContainer.removeAllViews();
            for (IconTag iconTag : accessibilityTags) {
                final Context context = tagsContainer.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                final Icon iconView = new Icon(context, null, 0, IconSize.SMALL);
                AccessibilityTagUtils.applyTag(iconView, iconTag);
                tagsContainer.addView(iconView);
            }

            // Hidden when no tag string mapped to an icon.
            ViewVisibility.setGoneIf(tagsContainer, accessibilityTags.isEmpty());

            if (disposable != null) {
                disposable.dispose();
            }
            // Receives both time formats; the second format can be non-null even when its
            // container was hidden above.
            this.disposable = TransitTextFormatter.applyDepartureLayout(
                    cellLayout,
                    body,
                    null,
                    firstTimeFormat,
                    secondTimeFormat
            );
        }
    }
}
