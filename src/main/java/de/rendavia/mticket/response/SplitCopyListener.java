/*
 * Reacts to the copy and verification steps of one split session. Copy success and copy failure
 * are reported to the owning SplitStateRegistry through access$2700, with 5 and 0 or with 6 and
 * the error code. After verification, the held intent is broadcast again once.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.Intent;

final class SplitCopyListener implements SplitCopyCallback {
    final Intent intent;
    final Context context;
    final SplitSessionState session;
    final SplitStateRegistry owner;

    SplitCopyListener(SplitStateRegistry owner, SplitSessionState session, Intent intent, Context context) {
        this.owner = owner;
        this.session = session;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void onCopied() {
        SplitStateRegistry.access$2700(owner, session, 5, 0);
    }

    @Override
    public final void onCopyFailed(int error) {
        SplitStateRegistry.access$2700(owner, session, 6, error);
    }

    @Override
    public final void onVerified() {
        if (intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
            owner.logger.error("Splits copied and verified more than once.");
        } else {
            // The flag is set on the held Intent itself before sending, so it travels with the
            // broadcast, and a later onVerified on this listener logs instead of resending.
            intent.putExtra("triggered_from_app_after_verification", true);
            context.sendBroadcast(intent);
        }
    }
}
