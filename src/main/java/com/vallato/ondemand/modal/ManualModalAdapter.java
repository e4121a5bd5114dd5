/*
 * Builds the rows of a manual modal from manual items and submits them once, from the constructor.
 * Each item becomes a title, body, pictograph or image row, whichever part it has first in that
 * order; items with none are dropped, and the label part is not read here. After the content rows
 * a "got it" primary button is always appended, and a help secondary button follows only when
 * helpButtonEnabled is true. The buttonClick callback goes to the button delegate, which handles
 * button taps.
 */
package com.vallato.ondemand.modal;

import android.content.Context;

import com.vallato.core.model.ManualImage;
import com.vallato.core.model.ManualItem;
import com.vallato.core.model.ManualParagraph;
import com.vallato.core.model.ManualPictograph;
import com.vallato.core.model.ManualText;
import com.vallato.modal.PrimaryModalButtonItem;
import com.vallato.modal.SecondaryModalButtonItem;
import com.vallato.ondemand.R;

import de.rendavia.mticket.response.AppImageLoader;
import de.rendavia.mticket.response.CollectionUtils;
import de.rendavia.mticket.response.CollectionUtilsKt;
import de.rendavia.mticket.response.DelegateAdapter;
import kotlin.jvm.functions.Function1;
import de.rendavia.mticket.response.ImageAdapter;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ModalBodyItemAdapter;
import de.rendavia.mticket.response.ModalButtonDelegate;
import de.rendavia.mticket.response.PictographDelegate;
import de.rendavia.mticket.response.TagSection;
import de.rendavia.mticket.response.TitleModel;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ManualModalAdapter extends DelegateAdapter {

    public ManualModalAdapter(
            Context context,
            List<ManualItem> content,
            AppImageLoader appImageLoader,
            Function1<? super String, Unit> buttonClick,
            boolean helpButtonEnabled) {
        super(new TitleModel(),
                new ModalButtonDelegate(buttonClick),
                new ModalBodyItemAdapter(),
                new TagSection(),
                new PictographDelegate(appImageLoader),
                new ImageAdapter(appImageLoader));

        Intrinsics.f(context, "context");
        Intrinsics.f(content, "content");
        Intrinsics.f(appImageLoader, "appImageLoader");
        Intrinsics.f(buttonClick, "buttonClick");

        Collection arrayList = new ArrayList();
        for (ManualItem manualItem : content) {
            Object item = null;
            ManualText heading = manualItem.getHeading();
            // A heading wins over every other part of the same item.
            Object titleItem = heading == null ? null : new TitleModel.TitleModelItem(heading.getValue(), false, 2, null);
            if (titleItem == null) {
                ManualParagraph paragraph = manualItem.getParagraph();
                // The whole paragraph body becomes one body row; its title and line breaks are not
                // split out.
                ModalBodyItemAdapter.ModalBodyItem bodyItem = paragraph == null ? null : new ModalBodyItemAdapter.ModalBodyItem(paragraph.getBody(), null, false, 6, null);
                if (bodyItem == null) {
                    ManualPictograph pictograph = manualItem.getPictograph();
                    Object pictographItem = pictograph == null ? null : new PictographDelegate.PictographItem(pictograph.getUrl(), pictograph.getCaption());
                    if (pictographItem == null) {
                        ManualImage image = manualItem.getImage();
                        // An image is used only when the item has no heading, paragraph or
                        // pictograph.
                        item = image == null ? null : new ImageAdapter.ImageItem(image.getUrl(), null, 2, null);
                    } else {
                        item = pictographItem;
                    }
                } else {
                    item = bodyItem;
                }
            } else {
                item = titleItem;
            }

            // Items that produced no row are skipped, so the content rows can be fewer than the
            // input items.
            if (item != null) {
                arrayList.add(item);
            }
        }

        // The "got it" button goes after all content rows, so it follows the last row even when
        // content is empty.
        List items = CollectionUtils.plusElement(arrayList, new ModalButtonDelegate.ModalButtonItem(new PrimaryModalButtonItem("got_it_button", context.getString(R.string.ACTION_GOT_IT), null, null, null, null,false, null, false, false, 1020, null)));
        // The help button is appended only when helpButtonEnabled is true, giving the order
        // content rows, "got it", then help.
        submitItems(CollectionUtilsKt.plusIf(items, helpButtonEnabled, new ModalButtonDelegate.ModalButtonItem(new SecondaryModalButtonItem("help_button", context.getString(R.string.ACCOUNTS_PROVIDERS_HELP), null, Integer.valueOf(R.drawable.help_help_s), 4, null))));
    }
}
