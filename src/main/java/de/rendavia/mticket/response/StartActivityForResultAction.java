package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Intent;

final class StartActivityForResultAction extends Action {

    final Activity activity;
    final Intent intent;
    final int requestCode;

    StartActivityForResultAction(Intent intent, Activity activity, int i) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = i;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
