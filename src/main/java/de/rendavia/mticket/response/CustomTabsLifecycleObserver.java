/*
 * Ties a Custom Tabs service connection to the activity lifecycle. onStart binds through the held
 * manager and onStop unbinds, so the binding is held only between those two calls. Every other
 * callback forwards to the interface's default implementations and adds nothing of its own. The
 * observer keeps no state of its own, so repeated start or stop calls reach the manager unchanged.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

@StabilityInferred(parameters = 0)
public final class CustomTabsLifecycleObserver implements ActivityCallbacks {
    private final CustomTabsManager customTabsManager;

    public CustomTabsLifecycleObserver(CustomTabsManager customTabsManager) {
        // Rejects a null manager here, so the final field that onStart and onStop dereference is
        // never null.
        Intrinsics.checkNotNullParameter(customTabsManager, "customTabsManager");
        this.customTabsManager = customTabsManager;
    }

    @Override
    public void onDestroy() {
        ActivityCallbacks.DefaultImpls.onDestroy(this);
    }

    @Override
    public void onCreate(FragmentActivity activity) {
        ActivityCallbacks.DefaultImpls.onCreate(this, activity);
    }

    @Override
    public void onDetach() {
        ActivityCallbacks.DefaultImpls.onDetach(this);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        ActivityCallbacks.DefaultImpls.onActivityResult(this, i, i1, intent);
    }

    @Override
    public void onPause() {
        ActivityCallbacks.DefaultImpls.onPause(this);
    }

    @Override
    public void onResume() {
        ActivityCallbacks.DefaultImpls.onResume(this);
    }

    @Override
    public void onStart() {
        this.customTabsManager.bindCustomTabsService();
    }

    @Override
    public void onStop() {
        this.customTabsManager.unbindService();
    }
}
