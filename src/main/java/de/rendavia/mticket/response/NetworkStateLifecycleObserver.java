/*
 * Ties network monitoring to the lifecycle callbacks: onStart starts the injected monitor and
 * onStop stops it. Every other hook passes this observer to the matching method in
 * ActivityCallbacks.FragmentLifecycleHooksDefaults. So monitoring runs only between start and
 * stop, and the host must deliver those two calls in pairs.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

@StabilityInferred(parameters = 0)
public final class NetworkStateLifecycleObserver implements ActivityCallbacks {
    /**
     * Supplied by the caller; this observer only starts and stops it.
     */
    private final NetworkMonitor networkStateReceiver;

    public NetworkStateLifecycleObserver(NetworkMonitor networkStateReceiver) {
        Intrinsics.f(networkStateReceiver, "networkStateReceiver");
        this.networkStateReceiver = networkStateReceiver;
    }

    @Override // de.rendavia.mticket.response.ActivityCallbacks
    public void onActivityResult(int i, int i2, Intent intent) {
        // Forwarded unchanged, with this observer as the receiver.
        ActivityCallbacks.FragmentLifecycleHooksDefaults.onActivityResult(this, i, i2, intent);
    }

    @Override // de.rendavia.mticket.response.ActivityCallbacks
    public void onAttach(FragmentActivity fragmentActivity) {
        ActivityCallbacks.FragmentLifecycleHooksDefaults.onAttach(this, fragmentActivity);
    }

    @Override // de.rendavia.mticket.response.ActivityCallbacks
    public void onDestroy() {
        ActivityCallbacks.FragmentLifecycleHooksDefaults.onDestroy(this);
    }

    @Override // de.rendavia.mticket.response.ActivityCallbacks
    public void onDetach() {
        ActivityCallbacks.FragmentLifecycleHooksDefaults.onDetach(this);
    }

    @Override // de.rendavia.mticket.response.ActivityCallbacks
    public void onPause() {
        ActivityCallbacks.FragmentLifecycleHooksDefaults.onPause(this);
    }

    @Override // de.rendavia.mticket.response.ActivityCallbacks
    public void onResume() {
        ActivityCallbacks.FragmentLifecycleHooksDefaults.onResume(this);
    }

    @Override // de.rendavia.mticket.response.ActivityCallbacks
    public void onStart() {
        // Each start begins monitoring; there is no guard against a second start.
        this.networkStateReceiver.startMonitoring();
    }

    @Override // de.rendavia.mticket.response.ActivityCallbacks
    public void onStop() {
        // Stops what onStart began.
        this.networkStateReceiver.stopMonitoring();
    }
}
