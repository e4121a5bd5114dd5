package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.analytics.Analytics;
import com.vallato.locationsearch.R;
import com.vallato.modal.InputFieldItem;
import com.vallato.modal.InputModal;
import com.vallato.modal.InputModalData;
import com.vallato.modal.ModalFragment;
import com.vallato.modal.PrimaryModalButtonItem;

/**
 * Builds the modal for renaming a saved favourite location.
 */
public final class RenameFavouriteModal {
    public static final RenameFavouriteModal INSTANCE = new RenameFavouriteModal();

    private RenameFavouriteModal() {
    }

    public final ModalFragment createRenameModal(String name, Context context) {
        Intrinsics.f(name, "name");
        Intrinsics.f(context, "context");
        InputModal.Companion inputModalFactory = InputModal.Companion;
        String string = context.getString(R.string.MODAL_TITLE_RENAME_FAVOURITE);
        Intrinsics.e(string, "context.getString(R.stri…L_TITLE_RENAME_FAVOURITE)");
        // The text field starts filled with the current name.
        InputFieldItem inputFieldItem = new InputFieldItem(null, name, 3);
        String string2 = context.getString(R.string.ACTION_RENAME);
        // Both the button analytics name and the modal tag are "Rename"; omitted parameters are
        // passed as their default values (no subtitle or icon, cancel button and gesture enabled).
        return inputModalFactory.create(new InputModalData(string, null, null, inputFieldItem, new PrimaryModalButtonItem("", string2, new Analytics.Info("Rename", null), null, null, null, false, null, false, false)), "Rename", true, true);
    }
}
