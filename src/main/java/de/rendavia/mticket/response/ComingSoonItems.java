/*
 * Fills a modal list with four fixed items for a "coming soon" notice: a pending-state image, a
 * heading with the info's title, a text section with its message, and a primary "got it" button.
 * The button delegate receives a ButtonClickHandler, so a click runs onButtonClick and drops the
 * button's id.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.ComingSoonInfo;
import com.vallato.modal.PrimaryModalButtonItem;
import com.vallato.modal.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@StabilityInferred(parameters = 0)
public final class ComingSoonItems extends DelegateAdapter {
    public ComingSoonItems(Context context, ComingSoonInfo comingSoonInfo, final Function0<Unit> onButtonClick) {
        super(new HeadingDelegate(), new ImageDelegate(), new TextSectionDelegate(), new ModalButtonDelegate(new ButtonClickHandler(onButtonClick)));
        // These null checks come after the super call, which Java requires first, so the delegates
        // already exist if one of them fails.
        Intrinsics.f(context, "context");
        Intrinsics.f(comingSoonInfo, "comingSoonInfo");
        Intrinsics.f(onButtonClick, "onButtonClick");
        Integer num = 0;
        Object[] objArr = new Object[4];
        objArr[0] = new ImageDelegate.Item(R.drawable.state_pending, false, 2, null);
        objArr[1] = new HeadingDelegate.HeadingItem(comingSoonInfo.getTitle(), 0, false, num, num, null, null, true, 102, null);
        objArr[2] = new TextSectionDelegate.TextSectionItem(null, comingSoonInfo.getMessage(), false, 4, null);
        // The button is given "got_it" as its id and takes its label from the string resource. The
        // click handler ignores the id.
        objArr[3] = new ModalButtonDelegate.ModalButtonItem(new PrimaryModalButtonItem("got_it", context.getString(R.string.ACTION_GOT_IT), null, null, null, null, false, null, false, false, 1020, null));
        // The items are submitted once, here; nothing in this class updates them later.
        submitItems(CollectionUtils.mutableListOf(objArr));
    }
}
