/*
 * Adapts an Activity to Play Core's IntentSenderForResultStarter. Play Core code can then start an
 * IntentSender flow whose result returns through that activity's onActivityResult under the given
 * request code.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.play.core.common.IntentSenderForResultStarter;

final class ActivityIntentSenderLauncher implements IntentSenderForResultStarter {
    final Activity activity;


    ActivityIntentSenderLauncher(Activity activity) {
        this.activity = activity;

    }

    @Override
    public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int additionalFlags, Bundle options) throws IntentSender.SendIntentException {
        // Forwards every argument unchanged, and a SendIntentException propagates to the caller.
        activity.startIntentSenderForResult(intentSender, requestCode, intent, flagsMask, flagsValues, additionalFlags, options);
    }
}
