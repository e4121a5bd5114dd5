/*
 * Turns a list of manual items into display rows and hands them to the delegate adapter once, from
 * the constructor. The four delegates given to super draw headings, tag sections, labels and
 * pictographs, and each row built here matches one of them. A running index counts every input
 * item, including those that yield no row, and gives paragraph rows their id. Items with none of
 * the four parts are dropped, so the submitted list can be shorter than content.
 */
package com.vallato.onboarding.manuals;

import android.content.Context;

import com.vallato.core.model.ManualItem;
import com.vallato.core.model.ManualParagraph;
import com.vallato.core.model.ManualPictograph;
import com.vallato.core.model.ManualText;

import de.rendavia.mticket.response.AppImageLoader;
import de.rendavia.mticket.response.CollectionUtils;
import de.rendavia.mticket.response.DelegateAdapter;
import de.rendavia.mticket.response.DimensionUtils;
import de.rendavia.mticket.response.HeadingDelegate;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.LabelDelegate;
import de.rendavia.mticket.response.LabelItem;
import de.rendavia.mticket.response.PictographDelegate;
import de.rendavia.mticket.response.Tag;
import de.rendavia.mticket.response.TagSection;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

final class ManualItemsAdapter extends DelegateAdapter {

    public ManualItemsAdapter(Context context, List<ManualItem> content, AppImageLoader appImageLoader) {
        super(new HeadingDelegate(),
                new TagSection(),
                new LabelDelegate(),
                new PictographDelegate(appImageLoader));

        Intrinsics.f(context, "context");
        Intrinsics.f(content, "content");
        Intrinsics.f(appImageLoader, "appImageLoader");

        List arrayList = new ArrayList();
        int i = 0;
        for (Object next : content) {
            int i2 = i + 1;
            // The index wraps to a negative value after Integer.MAX_VALUE items; that case goes to
            // throwIndexOverflow instead of producing a negative row id.
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            ManualItem manualItem = (ManualItem) next;
            // Each item is shown by the first part it has: heading, paragraph, pictograph or label.
            Object obj2 = null;
            ManualText heading = manualItem.getHeading();
            // The heading row carries the heading text and a one-unit size converted by
            // DimensionUtils.toPx for this context.
            HeadingDelegate.HeadingItem headingItem = heading != null ? new HeadingDelegate.HeadingItem(heading.getValue(), 0, false, null, Integer.valueOf(DimensionUtils.toPx(context, 1)), null, null, false, 238, null) : null;
            if (headingItem == null) {
                ManualParagraph paragraph = manualItem.getParagraph();
                Object tagHeader = null;
                if (paragraph != null) {
                    // The body is split on newlines with no limit, and each line becomes one tag;
                    // "a\nb" gives tags "a" and "b", and an empty body gives a single empty tag.
                    List<String> lines = StringsKt.split(paragraph.getBody(), new String[]{"\n"}, false, 0);
                    ArrayList<Tag.TagItem> tags = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(lines, 10));
                    for (String line : lines) {
                        tags.add(new Tag.TagItem(line, null, null, 6, null));
                    }
                    // The id is the item's position in content, not in the row list; if item 0 has
                    // no usable part, the paragraph at position 2 still gets id "2".
                    tagHeader = new TagSection.TagHeader(String.valueOf(i), tags, R.dimen.text_size_medium, Integer.valueOf(DimensionUtils.toPx(context, 1)), paragraph.getTitle());
                }
                if (tagHeader == null) {
                    ManualPictograph pictograph = manualItem.getPictograph();
                    Object pictographItem = pictograph != null ? new PictographDelegate.PictographItem(pictograph.getUrl(), pictograph.getCaption()) : null;
                    if (pictographItem == null) {
                        ManualText label = manualItem.getLabel();
                        if (label != null) {
                            // A label is used only when the item has no heading, paragraph or
                            // pictograph.
                            obj2 = new LabelItem(label.getValue(), null, false, 0, 0, false, 58, null);
                        }
                    } else {
                        obj2 = pictographItem;
                    }
                } else {
                    obj2 = tagHeader;
                }
            } else {
                obj2 = headingItem;
            }
            if (obj2 != null) {
                arrayList.add(obj2);
            }
            i = i2;
        }
        // Rows are submitted in the same order as content.
        submitItems(arrayList);
    }
}
