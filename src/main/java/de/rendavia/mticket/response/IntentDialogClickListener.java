package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

/**
 * Base class for any click listeners on a dialog which launches an intent.
 */
public abstract class IntentDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The intent may be null. It is handed to StartActivityForResultAction together with owner and
     * requestCode.
     */
    public static IntentDialogClickListener createListener(Activity owner, @Nullable Intent intent, int requestCode) {
        return new StartActivityForResultAction(intent, owner, requestCode);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed in every case. A missing activity is swallowed, and any other
        // exception propagates after the dismiss.
        try {
            launchIntent();
        } catch (ActivityNotFoundException e) {
            // The emulator check has no effect; a missing activity is always ignored.
            Build.FINGERPRINT.contains("generic");
            return;
        } finally {
            dialog.dismiss();
        }
    }

    /**
     * Opens the correct activity.
     */
    protected abstract void launchIntent();
}
