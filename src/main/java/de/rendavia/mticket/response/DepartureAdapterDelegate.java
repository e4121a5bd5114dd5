/*
 * Binds public-transport stop departures into recycler rows. The delegate stores an image loader
 * and a Locale. createViewHolder passes the loader to each new DepartureViewHolder, and bindItem
 * passes the item and locale to the holder's bind. bind fills the badge, title, platform,
 * accessibility tag icons, the exact time or the interval text, and the cell layout. isSameItem
 * decides row identity: schedule and track ids come first, then trip ids, and otherwise a
 * comparison of every departure field. Each holder keeps the Disposable from its last layout call
 * and disposes it at the next bind.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.ExactDeparture;
import com.vallato.core.model.IntervalDeparture;
import com.vallato.core.model.Locale;
import com.vallato.pt.publictransport.TimeFormat;
import com.vallato.ui.atom.Icon;
import com.vallato.ui.atom.IconSize;
import com.vallato.ui.atom.RealtimeText;
import com.vallato.ui.molecule.CellLayoutV2;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DepartureAdapterDelegate extends ItemDiffAdapter<PtStopDepartureItem, DepartureAdapterDelegate.DepartureViewHolder> {
    /**
     * Image loader taking a string, an integer and a target ImageView; the same instance goes to
     * every holder so badge binding can load images.
     */
    private final Function3<String, Integer, ImageView, Unit> loadImage;
    private final Locale locale;

    public static final class DepartureViewHolder extends RecyclerView.ViewHolder {
        private final CellStopDepartureBinding binding;
        /**
         * Handle from the last applyDepartureLayout call; null until the first bind, and replaced
         * on every bind after the old one is disposed.
         */
        private Disposable imageDisposable;
        private final Function3<String, Integer, ImageView, Unit> loadImage;

        /**
         * Main constructor taking an already inflated binding; the ViewGroup constructor below
         * inflates one and delegates here.
         */
        public DepartureViewHolder(CellStopDepartureBinding cellStopDepartureBinding, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
            super(cellStopDepartureBinding.getRoot());
            Intrinsics.checkNotNullParameter(cellStopDepartureBinding, "binding");
            Intrinsics.checkNotNullParameter(loadImage, "loadImage");
            this.binding = cellStopDepartureBinding;
            // The unchecked cast drops the wildcard bounds so the loader can be stored with the
            // same type as the delegate's field.
            this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        }

        /**
         * Every view is either rewritten or hidden from the current item, so state left by an
         * earlier item in a recycled holder does not show through; the locale is used only for
         * time and interval formatting.
         */
        public final void bind(PtStopDepartureItem ptStopDepartureItem, Locale locale) {
            TimeFormat timeFormat;
            Intrinsics.checkNotNullParameter(ptStopDepartureItem, "item");
            Intrinsics.checkNotNullParameter(locale, "locale");
            CellStopDepartureBinding cellStopDepartureBinding = this.binding;
            Context context = this.binding.getRoot().getContext();
            cellStopDepartureBinding.getRoot().setOnClickListener(ptStopDepartureItem.getOnDepartureClick());
            boolean z = true;
            if (ptStopDepartureItem.getOnDepartureClick() == null) {
                z = false;
            }
            // Must come after setOnClickListener, which marks the view clickable even for a null
            // listener; this resets clickability to false when the item has no click handler.
            cellStopDepartureBinding.getRoot().setClickable(z);
            cellStopDepartureBinding.badge.bind(ptStopDepartureItem.getBadge(), this.loadImage);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Badge keeps a minimum width of 10 dp, converted to pixels for the current display
            // density.
            cellStopDepartureBinding.badge.setMinimumWidth(DimensionUtils.dpToPx(context, 10));
            cellStopDepartureBinding.body.setText(ptStopDepartureItem.getTitle());
            ExactDeparture exactDeparture = ptStopDepartureItem.getExactDeparture();
            // c is null when there is no exact departure or when nullIfBlank returns null for its
            // platform name; the same value sets the text, drives the platform visibility and is
            // later passed to applyDepartureLayout.
            String c = StringCapitalizeKt.nullIfBlank(exactDeparture == null ? null : exactDeparture.getPlatformName());
            cellStopDepartureBinding.platform.setText(c);
            TextView textView = cellStopDepartureBinding.platform;
            Intrinsics.checkNotNullExpressionValue(textView, "platform");
            // Platform is visible only when c is non-null; mask 2 leaves the third argument at its
            // default.
            ViewVisibility.setVisibleIf$default(textView, c != null, null, 2, null);
            RealtimeText realtimeText = cellStopDepartureBinding.time;
            ExactDeparture exactDeparture2 = ptStopDepartureItem.getExactDeparture();
            // The realtime style applies only when an exact departure exists and reports realtime,
            // so interval-only items always render as not realtime.
            boolean z2 = false;
            if (exactDeparture2 != null && exactDeparture2.isRealtime()) {
                z2 = true;
            }
            realtimeText.setRealtime(z2);
            cellStopDepartureBinding.contentLayout.setDividerEnabled(ptStopDepartureItem.isDividerEnabled());
            LinearLayout linearLayout = cellStopDepartureBinding.tagsContainer;
            ExactDeparture exactDeparture3 = ptStopDepartureItem.getExactDeparture();
            // Exact-departure tags win; interval tags are used only when the exact departure or
            // its tag list is null (an empty but non-null exact list does not fall back), and an
            // empty list ends the chain so the loops below run zero times.
            Iterable tags = exactDeparture3 == null ? null : exactDeparture3.getTags();
            if (tags == null) {
                IntervalDeparture intervalDeparture = ptStopDepartureItem.getIntervalDeparture();
                tags = intervalDeparture == null ? null : intervalDeparture.getTags();
            }
            if (tags == null) {
                tags = CollectionsKt.emptyList();
            }
            ArrayList<IconTag> arrayList = new ArrayList<>();
            for (String str : (Iterable<String>) tags) {
                // Strings for which tagFromString returns null are dropped and produce no icon.
                IconTag tagFromString = AccessibilityTagUtils.tagFromString(str);
                if (tagFromString != null) {
                    arrayList.add(tagFromString);
                }
            }
            // Old icons are removed before new ones are added, otherwise a recycled row would keep
            // icons from earlier items.
            linearLayout.removeAllViews();
            for (IconTag iconTag : arrayList) {
                // Each tag gets a fresh small Icon built from the holder's context.
                Icon icon = new Icon(context, null, 0, IconSize.SMALL);
                AccessibilityTagUtils.applyTag(icon, iconTag);
                Unit unitValue2 = Unit.INSTANCE;
                linearLayout.addView(icon);
            }
            Intrinsics.checkNotNullExpressionValue(linearLayout, "");
            // The container is gone when no tag mapped to an icon, for example tags ["x"] where
            // tagFromString("x") returns null.
            ViewVisibility.setGoneIf(linearLayout, arrayList.isEmpty());
            ExactDeparture exactDeparture4 = ptStopDepartureItem.getExactDeparture();
            // Only an exact departure produces a time label; otherwise timeFormat stays null and
            // is passed as null to applyDepartureLayout.
            if (exactDeparture4 == null) {
                timeFormat = null;
            } else {
                ExactDeparture exactDeparture5 = ptStopDepartureItem.getExactDeparture();
                Context context2 = this.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "root.context");
                // formatDeparture uses the item's current time and returns the format used, the
                // styled text and a description; the description becomes the accessibility content
                // description of the time view.
                DepartureLabel<TimeFormat, SpannableString, String> formatDeparture = TransitTextFormatter.formatDeparture(exactDeparture5, context2, locale, ptStopDepartureItem.getNow());
                timeFormat = formatDeparture.getFormat();
                SpannableString spannableString = formatDeparture.getText();
                String str2 = formatDeparture.getDescription();
                this.binding.time.setText(spannableString);
                this.binding.time.setContentDescription(str2);
            }
            LinearLayout linearLayout2 = cellStopDepartureBinding.timeContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "timeContainer");
            // Same condition as the formatting branch, so time text left from an earlier bind is
            // hidden when the item has no exact departure.
            ViewVisibility.setVisibleIf$default(linearLayout2, ptStopDepartureItem.getExactDeparture() != null, null, 2, null);
            IntervalDeparture intervalDeparture2 = ptStopDepartureItem.getIntervalDeparture();
            if (intervalDeparture2 != null) {
                // Interval text and meta are written only for items with an interval departure;
                // the constant 60L is passed to formatIntervalText unchanged.
                this.binding.intervalTime.setText(TransitTextFormatter.highlightSpanWithDefault(IntervalDepartureFormatter.format(intervalDeparture2, context), context, null, 2, null));
                this.binding.intervalMeta.setText(TransitTextFormatter.formatIntervalText(intervalDeparture2, context, ptStopDepartureItem.getNow(), locale, 60L));
            }
            TextView textView2 = cellStopDepartureBinding.intervalMeta;
            Intrinsics.checkNotNullExpressionValue(textView2, "intervalMeta");
            CharSequence text = this.binding.intervalMeta.getText();
            // Meta is hidden when the view's current text is null or blank.
            ViewVisibility.setGoneIf(textView2, text == null || StringsKt.isBlank(text));
            LinearLayout linearLayout3 = cellStopDepartureBinding.intervalContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "intervalContainer");
            // The whole interval block is gone for items without an interval departure.
            ViewVisibility.setGoneIf(linearLayout3, ptStopDepartureItem.getIntervalDeparture() == null);
            // The previous layout handle is disposed before a new one is created, so a holder
            // holds at most one.
            Disposable disposable = this.imageDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            CellLayoutV2 cellLayoutV2 = cellStopDepartureBinding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(cellLayoutV2, "cellLayout");
            TextView textView3 = cellStopDepartureBinding.body;
            Intrinsics.checkNotNullExpressionValue(textView3, "body");
            this.imageDisposable = TransitTextFormatter.applyDepartureLayout(cellLayoutV2, textView3, c, timeFormat);
        }

        /**
         * Inflates the row from the parent's context without attaching it, since RecyclerView
         * attaches rows itself.
         */
        public DepartureViewHolder(ViewGroup viewGroup, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
            this(CellStopDepartureBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false), loadImage);
        }
    }

    /**
     * The item class goes to the base adapter; the loader and locale are kept for holder creation
     * and binding.
     */
    public DepartureAdapterDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, Locale locale) {
        super(PtStopDepartureItem.class);
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        this.locale = locale;
    }

    @Override
    public boolean isSameItem(PtStopDepartureItem ptStopDepartureItem, PtStopDepartureItem ptStopDepartureItem2) {
        boolean b;
        Intrinsics.checkNotNullParameter(ptStopDepartureItem, "oldItem");
        Intrinsics.checkNotNullParameter(ptStopDepartureItem2, "newItem");
        if (Intrinsics.areEqual(ptStopDepartureItem.getSchedule().getId(), ptStopDepartureItem2.getSchedule().getId()) && Intrinsics.areEqual(ptStopDepartureItem.getTrack().getId(), ptStopDepartureItem2.getTrack().getId())) {
            Integer num2 = null;
            // A trip id on both sides decides alone; otherwise every departure field must match.
            if (ptStopDepartureItem.getExactDeparture() != null && ptStopDepartureItem.getExactDeparture().getTripId() != null && ptStopDepartureItem2.getExactDeparture() != null && ptStopDepartureItem2.getExactDeparture().getTripId() != null) {
                b = Intrinsics.areEqual(ptStopDepartureItem.getExactDeparture().getTripId(), ptStopDepartureItem2.getExactDeparture().getTripId());
            } else if (ptStopDepartureItem.getIntervalDeparture() != null && ptStopDepartureItem.getIntervalDeparture().getTripId() != null && ptStopDepartureItem2.getIntervalDeparture() != null && ptStopDepartureItem2.getIntervalDeparture().getTripId() != null) {
                b = Intrinsics.areEqual(ptStopDepartureItem.getIntervalDeparture().getTripId(), ptStopDepartureItem2.getIntervalDeparture().getTripId());
            } else {
                // b starts false and becomes true only at the innermost comparison; a missing
                // departure counts as null fields, so two items with neither departure kind match.
                b = false;
                ExactDeparture exactDeparture = ptStopDepartureItem.getExactDeparture();
                String tripId = exactDeparture == null ? null : exactDeparture.getTripId();
                ExactDeparture exactDeparture2 = ptStopDepartureItem2.getExactDeparture();
                if (Intrinsics.areEqual(tripId, exactDeparture2 == null ? null : exactDeparture2.getTripId())) {
                    ExactDeparture exactDeparture3 = ptStopDepartureItem.getExactDeparture();
                    String time = exactDeparture3 == null ? null : exactDeparture3.getTime();
                    ExactDeparture exactDeparture4 = ptStopDepartureItem2.getExactDeparture();
                    if (Intrinsics.areEqual(time, exactDeparture4 == null ? null : exactDeparture4.getTime())) {
                        ExactDeparture exactDeparture5 = ptStopDepartureItem.getExactDeparture();
                        String platformCode = exactDeparture5 == null ? null : exactDeparture5.getPlatformCode();
                        ExactDeparture exactDeparture6 = ptStopDepartureItem2.getExactDeparture();
                        if (Intrinsics.areEqual(platformCode, exactDeparture6 == null ? null : exactDeparture6.getPlatformCode())) {
                            ExactDeparture exactDeparture7 = ptStopDepartureItem.getExactDeparture();
                            String destination = exactDeparture7 == null ? null : exactDeparture7.getDestination();
                            ExactDeparture exactDeparture8 = ptStopDepartureItem2.getExactDeparture();
                            if (Intrinsics.areEqual(destination, exactDeparture8 == null ? null : exactDeparture8.getDestination())) {
                                IntervalDeparture intervalDeparture = ptStopDepartureItem.getIntervalDeparture();
                                String tripId2 = intervalDeparture == null ? null : intervalDeparture.getTripId();
                                IntervalDeparture intervalDeparture2 = ptStopDepartureItem2.getIntervalDeparture();
                                if (Intrinsics.areEqual(tripId2, intervalDeparture2 == null ? null : intervalDeparture2.getTripId())) {
                                    IntervalDeparture intervalDeparture3 = ptStopDepartureItem.getIntervalDeparture();
                                    String fromTime = intervalDeparture3 == null ? null : intervalDeparture3.getFromTime();
                                    IntervalDeparture intervalDeparture4 = ptStopDepartureItem2.getIntervalDeparture();
                                    if (Intrinsics.areEqual(fromTime, intervalDeparture4 == null ? null : intervalDeparture4.getFromTime())) {
                                        IntervalDeparture intervalDeparture5 = ptStopDepartureItem.getIntervalDeparture();
                                        String toTime = intervalDeparture5 == null ? null : intervalDeparture5.getToTime();
                                        IntervalDeparture intervalDeparture6 = ptStopDepartureItem2.getIntervalDeparture();
                                        if (Intrinsics.areEqual(toTime, intervalDeparture6 == null ? null : intervalDeparture6.getToTime())) {
                                            IntervalDeparture intervalDeparture7 = ptStopDepartureItem.getIntervalDeparture();
                                            String destination2 = intervalDeparture7 == null ? null : intervalDeparture7.getDestination();
                                            IntervalDeparture intervalDeparture8 = ptStopDepartureItem2.getIntervalDeparture();
                                            if (Intrinsics.areEqual(destination2, intervalDeparture8 == null ? null : intervalDeparture8.getDestination())) {
                                                IntervalDeparture intervalDeparture9 = ptStopDepartureItem.getIntervalDeparture();
                                                // Frequency is boxed so that a missing interval
                                                // departure compares as null rather than failing.
                                                Integer valueOf = intervalDeparture9 == null ? null : Integer.valueOf(intervalDeparture9.getFrequencySeconds());
                                                IntervalDeparture intervalDeparture10 = ptStopDepartureItem2.getIntervalDeparture();
                                                if (intervalDeparture10 != null) {
                                                    num2 = Integer.valueOf(intervalDeparture10.getFrequencySeconds());
                                                }
                                                b = Intrinsics.areEqual(valueOf, num2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (b) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindItem(DepartureViewHolder departureViewHolder, PtStopDepartureItem ptStopDepartureItem) {
        Intrinsics.checkNotNullParameter(departureViewHolder, "holder");
        Intrinsics.checkNotNullParameter(ptStopDepartureItem, "item");
        departureViewHolder.bind(ptStopDepartureItem, this.locale);
    }

    @Override
    public DepartureViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new DepartureViewHolder(viewGroup, this.loadImage);
    }
}
