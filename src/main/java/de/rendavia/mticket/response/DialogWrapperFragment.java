/*
 * Hosts a prebuilt Dialog inside a DialogFragment and forwards cancellation to an optional
 * listener. The dialog must come through newInstance. A fragment made any other way, including one
 * recreated by the framework through the no-argument constructor, has no dialog. It then falls
 * back to an empty AlertDialog and does not show it as a dialog.
 */
package de.rendavia.mticket.response;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import dagger.internal.Preconditions;

public class DialogWrapperFragment extends DialogFragment {
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog dialog;
    @Nullable
    private Dialog fallbackDialog;

    @NonNull
    public static DialogWrapperFragment newInstance(@RecentlyNonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener cancelListener) {
        DialogWrapperFragment fragment = new DialogWrapperFragment();

        // A null dialog throws with this message. The dialog's own cancel and dismiss listeners
        // are cleared before the fragment takes it over.
        dialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        fragment.dialog = dialog;
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }

        return fragment;
    }

    @Override
    public void onCancel(@RecentlyNonNull DialogInterface dialog) {
        // Without a listener, cancellation does nothing further here.
        DialogInterface.OnCancelListener onCancelListener = cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog shownDialog = dialog;
        if (shownDialog == null) {
            // With no dialog, showing as a dialog is switched off, and a single empty AlertDialog
            // is created once and reused on later calls.
            setShowsDialog(false);
            if (fallbackDialog == null) {
                fallbackDialog = new AlertDialog.Builder(getActivity()).create();
            }

            shownDialog = fallbackDialog;
        }

        return shownDialog;
    }

    @Override
    public void show(@RecentlyNonNull FragmentManager fragmentManager, @Nullable String tag) {
        super.show(fragmentManager, tag);
    }
}
