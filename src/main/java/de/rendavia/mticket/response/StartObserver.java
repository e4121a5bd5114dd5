/*
 * Lifecycle callback with fixed priority 4 that, on each event, calls onStart on the host's
 * starter and ignores the lifecycle owner it is given.
 */
package de.rendavia.mticket.response;

import androidx.lifecycle.LifecycleOwner;

final class StartObserver implements LifecycleCallback {

    final StartHost host;

    StartObserver(StartHost startHost) {
        this.host = startHost;
    }

    @Override
    public final int getPriority() {
        return 4;
    }

    @Override
    public final void onEvent(LifecycleOwner lifecycleOwner) {
        this.host.starter.onStart();
    }
}
