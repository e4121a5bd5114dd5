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
        InputModal.InputModalFactory inputModalFactory = InputModal.factory;
        String string = context.getString(R.string.MODAL_TITLE_RENAME_FAVOURITE);
        Intrinsics.e(string, "context.getString(R.stri…L_TITLE_RENAME_FAVOURITE)");
        // The text field starts filled with the current name.
        InputFieldItem inputFieldItem = new InputFieldItem(null, name, 0, 5, null);
        String string2 = context.getString(R.string.ACTION_RENAME);
        // Both the button analytics name and the modal tag are "Rename"; the numeric arguments are
        // default masks for omitted parameters.
        return InputModal.InputModalFactory.newInstance(inputModalFactory, new InputModalData(string, null, null, inputFieldItem, new PrimaryModalButtonItem("", string2, new Analytics.Info("Rename", null, 2, null), null, null, null, false, null, false, false, 760, null), 6, null), "Rename", false, false, 12, null);
    }
}
