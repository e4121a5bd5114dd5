/*
 * Handler bound to an explicitly given Looper, so messages run on that looper's thread, optionally
 * passing through a Callback first.
 */
package de.rendavia.mticket.response;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler2 extends Handler {
    public LooperHandler2(Looper looper) {
        super(looper);
    }

    public LooperHandler2(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
