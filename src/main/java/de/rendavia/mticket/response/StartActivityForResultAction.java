/*
 * A dialog click action that launches the stored intent from the stored activity, asking for a
 * result under the stored request code.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Intent;

final class StartActivityForResultAction extends IntentDialogClickListener {

    final Activity activity;
    final Intent intent;
    final int requestCode;

    StartActivityForResultAction(Intent intent, Activity activity, int i) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = i;
    }

    @Override
    protected final void launchIntent() {
        Intent intent = this.intent;
        // A null intent makes the click do nothing. Otherwise the result later reaches the
        // activity tagged with requestCode.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
