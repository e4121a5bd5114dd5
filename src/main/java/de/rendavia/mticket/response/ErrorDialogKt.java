/*
 * Gets a result code for a fragment's context from a com.google.android.gms.common helper and
 * turns the outcome into a dialog. checkPlayServices wraps the code in one of three
 * ComposeStableBase results, isSuccess tests for the success singleton, and showPlayServicesDialog
 * picks the dialog for a result, returning null when nothing needs showing.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.vallato.navigator.BaseScreenFragment;
import com.vallato.pt.R;
import kotlin.NoWhenBranchMatchedException;

public final class ErrorDialogKt {

    public static final boolean isSuccess(ComposeStableBase result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        // Identity comparison works because success is a single shared instance.
        return result == GooglePlayServicesSuccess.INSTANCE;
    }

    private static final Dialog createErrorDialog(Context context, String title, String message) {
        // The OK button has no listener, so pressing it only dismisses the dialog.
        AlertDialog create = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert).setTitle(title).setMessage(message).setPositiveButton(R.string.ACTION_OK, null).create();
        Intrinsics.checkNotNullExpressionValue(create, "Builder(context, R.style…, null)\n        .create()");
        return create;
    }

    public static final ComposeStableBase checkPlayServices(BaseScreenFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        int resultCode = com.google.android.gms.common.b.k().e(fragment.getContext());
        // Code 0 maps to success, 2 and 3 to a resolvable result that keeps the code, and any
        // other value to a missing result. Example: a code of 3 yields
        // GooglePlayServicesResolvable(3).
        return resultCode != 0 ? (resultCode == 2 || resultCode == 3) ? new GooglePlayServicesResolvable(resultCode) : new GooglePlayServicesMissing(resultCode) : GooglePlayServicesSuccess.INSTANCE;
    }

    public static final Dialog showPlayServicesDialog(ComposeStableBase result, Activity host) {
        Dialog createErrorDialog;
        Intrinsics.checkNotNullParameter(result, "<this>");
        Intrinsics.checkNotNullParameter(host, "host");
        if (result instanceof GooglePlayServicesResolvable) {
            // Resolvable results get their dialog from the library helper, passing the stored code
            // and request code 101.
            return com.google.android.gms.common.b.k().h(host, ((GooglePlayServicesResolvable) result).getResultCode(), 101);
        }
        if (result instanceof GooglePlayServicesMissing) {
            String string = host.getString(R.string.DIALOG_GOOGLE_PLAY_ERROR_TITLE);
            Intrinsics.checkNotNullExpressionValue(string, "host.getString(R.string.…_GOOGLE_PLAY_ERROR_TITLE)");
            String string2 = host.getString(R.string.DIALOG_GOOGLE_PLAY_ERROR_MESSAGE);
            Intrinsics.checkNotNullExpressionValue(string2, "host.getString(R.string.…OOGLE_PLAY_ERROR_MESSAGE)");
            createErrorDialog = createErrorDialog(host, string, string2);
        } else {
            if (Intrinsics.areEqual(result, GooglePlayServicesSuccess.INSTANCE)) {
                createErrorDialog = null;
            } else {
                // Any other ComposeStableBase subtype reaching here throws, so a new result type
                // needs its own branch.
                throw new NoWhenBranchMatchedException();
            }
        }
        return createErrorDialog;
    }
}
