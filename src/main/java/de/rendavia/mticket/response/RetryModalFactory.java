/*
 * Builds an action modal that shows a message, an optional detail text and two buttons, Retry and
 * Quit. Each button has its own tag and analytics info. The modal is created through ActionModal's
 * companion with analytics info named RetryModal.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.analytics.Analytics;
import com.vallato.modal.ActionButton;
import com.vallato.modal.ActionModal;
import com.vallato.modal.ActionModalData;
import com.vallato.modal.PrimaryModalButtonItem;
import com.vallato.modal.SecondaryModalButtonItem;
import com.vallato.pt.R;

import java.util.List;

public final class RetryModalFactory {
    public static final RetryModalFactory instance = new RetryModalFactory();

    private RetryModalFactory() {
    }

    public static ActionModal buildRetryModal(Context context, int messageId, Integer detailId) {
        Intrinsics.checkNotNullParameter(context, "context");

        ActionModal.Companion companion = ActionModal.Companion;
        String title = context.getString(messageId);

        // A null detailId leaves the detail text null; otherwise the id is resolved from
        // resources.
        String detail = (detailId == null) ? null : context.getString(detailId);
        PrimaryModalButtonItem retryButton = new PrimaryModalButtonItem("retry_button_tag",
                context.getString(R.string.ACTION_RETRY),  new Analytics.Info("Retry", null), null, null, null, false, null, true, false);
        SecondaryModalButtonItem quiteButton = new SecondaryModalButtonItem("quite_button_tag", context.getString(R.string.ACTION_QUIT), new Analytics.Info("Quit", null),  null);
        // Retry is listed first, then Quit.
        List actions = CollectionUtils.listOf(new ActionButton[]{retryButton, quiteButton});

        // The arguments follow the constructor's positional order: the title is first, the detail
        // third and the action list tenth.
        ActionModalData actionModalData = new ActionModalData(
                title, true, detail, true, null, null, false, null, null, actions, false
        );

        return companion.createFromInfo(actionModalData, new Analytics.Info("RetryModal", null), false, false);
    }
}
