/*
 * Keeps a set of state listeners and ties a broadcast receiver to it, registering the receiver on
 * the application context only while forwarding is enabled or at least one listener exists.
 * Subclasses turn incoming intents into states in handleIntent and pass them to notifyListeners.
 * Every public method is synchronized on the registry, so the listener set, the enabled flag and
 * the receiver field change under one lock, and each change is followed by updateReceiver.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractStateListenerRegistry<StateT> {

    protected final SplitManager manager;
    protected final Set<InstallStateListener<StateT>> listeners =
            new HashSet<>();
    private final IntentFilter filter;
    private final Context appContext;
    private volatile boolean receiverEnabled;
    @Nullable
    private ForwardingReceiver receiver = null;

    protected AbstractStateListenerRegistry(
            SplitManager manager,
            IntentFilter filter,
            Context context) {
        this.manager = manager;
        this.filter = filter;
        this.receiverEnabled = false;
        this.appContext = ApplicationContexts.getApplicationContext(context);
    }

    /**
     * Brings the receiver in line with the current need; the null checks keep it from being
     * registered twice or unregistered when absent. It is only called from synchronized methods,
     * so it relies on the caller holding the lock.
     */
    private final void updateReceiver() {
        if ((receiverEnabled || !listeners.isEmpty()) && receiver == null) {
            receiver = new ForwardingReceiver(this);
            appContext.registerReceiver(receiver, filter);
        }
        if (!receiverEnabled && listeners.isEmpty() && receiver != null) {
            appContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    protected abstract void handleIntent(Context context, Intent intent);

    public final synchronized void setReceiverEnabled(boolean enabled) {
        receiverEnabled = enabled;
        updateReceiver();
    }

    public final synchronized void addListener(
            InstallStateListener<StateT> listener) {
        manager.logCall("registerListener");
        Validator.requireNonNull(
                listener, "Registered Play Core listener should not be null.");
        // The set ignores a listener already present, so adding one twice still gives one callback
        // per state.
        listeners.add(listener);
        updateReceiver();
    }

    public final synchronized void removeListener(
            InstallStateListener<StateT> listener) {
        manager.logCall("unregisterListener");
        Validator.requireNonNull(
                listener, "Unregistered Play Core listener should not be null.");
        listeners.remove(listener);
        updateReceiver();
    }

    public final synchronized void notifyListeners(StateT state) {
        // Copy the set of listeners, to avoid concurrent modification exceptions if a user attempts
        // to unregister in their callback.
        Set<InstallStateListener<StateT>> listenersToNotify = new HashSet<>(listeners);
        for (InstallStateListener<StateT> listener : listenersToNotify) {
            listener.onStateUpdate(state);
        }
    }

    public final synchronized boolean isReceiverRegistered() {
        return receiver != null;
    }
}
