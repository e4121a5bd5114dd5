/*
 * Hands every broadcast it receives, with its context, straight to the registry given at
 * construction through handleIntent, and does nothing else.
 */
package de.rendavia.mticket.response;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ForwardingReceiver extends BroadcastReceiver {

    final AbstractStateListenerRegistry abstractListener;

    ForwardingReceiver(AbstractStateListenerRegistry registry) {
        this.abstractListener = registry;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.abstractListener.handleIntent(context, intent);
    }
}
