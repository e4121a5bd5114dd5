/*
 * Builds every row of a disruption detail modal inside the constructor and hands the finished list
 * to the adapter with one submitItems call. The superclass gets seven row delegates. The
 * constructor then maps the disruption data, in fixed order, to a severity image, a severity
 * label, an optional title heading, a short and a long date range, an optional description, one
 * row per affected transport and a closing button. Button clicks, text link clicks and image
 * loading go to the callbacks passed in, which the delegates hold.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.widget.ImageView;

import com.vallato.modal.PrimaryModalButtonItem;
import com.vallato.modal.R;
import com.vallato.pt.disruption.AffectedTransport;
import com.vallato.pt.disruption.DisruptionModalData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DisruptionModalDelegate extends DelegatingAdapter {
    public DisruptionModalDelegate(Context context, DisruptionModalData disruptionModalData, final Function1<? super String, Unit> onButtonClick, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, final Function1<? super String, Unit> onTextLinkClickListener) {
        super(new ItemDiffAdapter[]{new HeadingDelegate(), new ImageDelegate(), new TextLinkDelegate(onTextLinkClickListener), new DatesDelegate(), new LabelDelegate(), new AffectedTransportAdapter(loadImage), new ModalButtonDelegate(onButtonClick)});
        Collection collection;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(disruptionModalData, "data");
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        Intrinsics.checkNotNullParameter(onTextLinkClickListener, "onTextLinkClickListener");
        String pt_disruption;
        // The severity drives two rows: the image id comes from the colour helper and the label
        // from a string resource looked up through the formatter.
        int intValue = DisruptionSeverityColors.getSeverityImage(disruptionModalData.getSeverity());
        String string = context.getString(DisruptionFormatter.getSeverityLabelRes(disruptionModalData.getSeverity()));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(data.severity.labelRes)");
        String title = disruptionModalData.getTitle();
        HeadingDelegate.HeadingItem headingItem;
        // A missing title puts null in the heading slot instead of an empty heading.
        if (title == null) {
            headingItem = null;
        } else {
            headingItem = new HeadingDelegate.HeadingItem(title, 0, false, 0, 0, null, null, false, 230, null);
        }
        // The short range uses the pattern MMM dd, e.g. Mar 03, for both ends.
        String formatDate = DisruptionFormatter.formatDate(context, disruptionModalData.getFromTime(), "MMM dd");
        String toTime = disruptionModalData.getToTime();
        if (toTime == null) {
            pt_disruption = null;
        } else {
            pt_disruption = DisruptionFormatter.formatDate(context, toTime, "MMM dd");
        }
        // With no end time, or a formatter that returns null for it, the until-further-notice
        // string takes the end's place.
        if (pt_disruption == null) {
            pt_disruption = context.getString(R.string.DISRUPTION_MODAL_UNTIL_FURTHER_NOTICE);
            Intrinsics.checkNotNullExpressionValue(pt_disruption, "context.getString(R.stri\u2026DAL_UNTIL_FURTHER_NOTICE)");
        }
        // The from and until parts are joined with " - ", e.g. "Mar 03 - Mar 10".
        String join = CharSequenceJoinKt.joinNonBlank(new CharSequence[]{formatDate, pt_disruption}, " - ").toString();
        // The long range repeats the same steps with full month names (MMMM dd, e.g. March 03),
        // and both strings go into a single dates item.
        String formatDate2 = DisruptionFormatter.formatDate(context, disruptionModalData.getFromTime(), "MMMM dd");
        String toTime2 = disruptionModalData.getToTime();
        if (toTime2 == null) {
            pt_disruption = null;
        } else {
            pt_disruption = DisruptionFormatter.formatDate(context, toTime2, "MMMM dd");
        }
        if (pt_disruption == null) {
            pt_disruption = context.getString(R.string.DISRUPTION_MODAL_UNTIL_FURTHER_NOTICE);
            Intrinsics.checkNotNullExpressionValue(pt_disruption, "context.getString(R.stri\u2026DAL_UNTIL_FURTHER_NOTICE)");
        }
        String join2 = CharSequenceJoinKt.joinNonBlank(new CharSequence[]{formatDate2, pt_disruption}, " - ").toString();
        String description = disruptionModalData.getDescription();
        TextItem descriptionItem;
        if (description == null) {
            descriptionItem = null;
        } else {
            // The text row is indented by 4 dp only when no affected-transport rows follow.
            descriptionItem = new TextItem(description, ContextUtilsKt.getColor(context, R.color.dark2), false, null, 0, disruptionModalData.getAffectedTransports().isEmpty() ? DimensionUtils.dpToPx(context, 4) : 0, 0, true, false, 332, null);
        }
        // The row order is fixed here: image, label, heading, dates, description. Null heading or
        // description entries are passed in as they are.
        List mutableListOf = CollectionUtils.mutableListOf(new ImageDelegate.Item(intValue, false), new LabelItem(string, null, false, 0, 0, false, 50, null), headingItem, new DatesDelegate.Item(join, join2, 0, 0), descriptionItem);
        Iterable<AffectedTransport> affectedTransports = disruptionModalData.getAffectedTransports();
        collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(affectedTransports, 10));
        int index = 0;
        for (AffectedTransport affectedTransport : affectedTransports) {
            int nextIndex = index + 1;
            // guards against the index counter overflowing
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            // Only the first transport row gets true, e.g. three transports yield the flags true,
            // false, false.
            collection.add(new AffectedTransportAdapter.Item(affectedTransport, index == 0));
            index = nextIndex;
        }
        // The transport rows follow the description only when the data has at least one affected
        // transport.
        List items = CollectionUtilsKt.plusAllIf(mutableListOf, !disruptionModalData.getAffectedTransports().isEmpty(), collection);
        String string2 = context.getString(R.string.ACTION_GOT_IT);
        // The got_it button is always the last row.
        submitItems(CollectionUtils.plus(items, new ModalButtonDelegate.ModalButtonItem(new PrimaryModalButtonItem("got_it", string2, null, null, null, null, false, null, false, false, 1020, null))));
    }
}
