/*
 * Builds the tag sections shown for a vehicle pricing. Each pricing detail with non-blank text
 * becomes one section, whose items are the text's lines, each formatted by TextFormatter. When no
 * detail yields a section, a section built from the pricing summary and headed by the localized
 * pricing label is used instead.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.VehiclePricing;
import com.vallato.core.model.VehiclePricingDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PricingFormatter {

    public static final List<TagSection.TagHeader> toPricingItems(VehiclePricing vehiclePricing, Context context) {
        Intrinsics.f(vehiclePricing, "<this>");
        Intrinsics.f(context, "context");
        final String pricingLabel = context.getString(com.vallato.ondemand.R.string.VEHICLE_SHARING_PRICING_LABEL);
        Intrinsics.e(pricingLabel, "context.getString(R.stri…LE_SHARING_PRICING_LABEL)");
        Iterable iterable = vehiclePricing.getDetails();
        final List destination = new ArrayList();
        int i = 0;
        // i counts every detail, including skipped blank ones, so the index passed into each
        // section id is the source position. For example, details [blank, "A\nB"] give one section
        // with index 1 and two items.
        for (Object element : iterable) {
            int index = i + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            VehiclePricingDetails detail = (VehiclePricingDetails) element;
            TagSection.TagHeader tagHeader = null;
            if (!(kotlin.text.StringsKt.isBlank(detail.getText()))) {
                String header;
                // Only position 0 gets the label fallback. When the first detail is blank, no
                // section gets it, and later headers may stay null.
                if (i == 0) {
                    String detailHeader = detail.getHeader();
                    // The first entry falls back to the generic pricing label when it has no header
                    boolean useLabel = detailHeader == null || kotlin.text.StringsKt.isBlank(detailHeader);
                    header = useLabel ? pricingLabel : detail.getHeader();
                } else {
                    header = detail.getHeader();
                }
                // Splits on every newline with no limit, so empty lines become items as well.
                List listV0 = kotlin.text.StringsKt.split(detail.getText(), new String[]{"\n"}, false, 0);
                final ArrayList detailItems = new ArrayList(CollectionUtils.elementAtOrNull(listV0, 10));
                Iterator<String> it = listV0.iterator();
                while (it.hasNext()) {
                    detailItems.add(new Tag.TagItem(TextFormatter.format(it.next(), context, false), null, null, 6, null));
                }
                tagHeader = new TagSection.TagHeader(
                        Intrinsics.m("price_detail", Integer.valueOf(i)),
                        detailItems, 0, null,
                        header, 12, null);
            }
            if (tagHeader != null) {
                destination.add(tagHeader);
            }
            i = index;
        }

        // Maps a summary string to one section with the id "price_detail_summary", a single
        // formatted item and the pricing label as header.
        class SummaryItemFactory extends Lambda<TagSection.TagHeader> implements Function1<String, TagSection.TagHeader> {
            @Override
            public final TagSection.TagHeader invoke(String it) {
                Intrinsics.f(it, "it");
                return new TagSection.TagHeader("price_detail_summary",
                        CollectionUtils.listOf(new Tag.TagItem(TextFormatter.format(it, context, false), null, null, 6, null)), 0, null,
                        pricingLabel, 12, null);
            }

            SummaryItemFactory() {
                super(1);
            }
        }

        // Detail sections take precedence: the summary is consulted only when no detail produced a
        // section.
        return destination.isEmpty() ?
                CollectionUtilsKt.plusMappedNotNull(CollectionUtils.emptyMutableList(), StringCapitalizeKt.nullIfBlank(vehiclePricing.getSummary()), new SummaryItemFactory())
                : destination;
    }
}
