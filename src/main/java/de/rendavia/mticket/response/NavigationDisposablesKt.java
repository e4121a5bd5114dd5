/*
 * Ties a Disposable to a CompositeNavigator. A registered listener disposes it the first time the
 * view is hidden and then unregisters itself. The disposable is returned unchanged so calls can be
 * chained.
 */
package de.rendavia.mticket.response;

public final class NavigationDisposablesKt {

    public static final <T extends Disposable> T bindToNavigator(T disposable, final CompositeNavigator navigator) {
        Intrinsics.f(disposable, "<this>");
        Intrinsics.f(navigator, "navigator");
        navigator.registerListener(new ViewLifecycleListener() {

            @Override
            public void onShown() {
                ViewLifecycleListener.ViewLifecycleListenerDefaults.onShown(this);
            }

            // Dispose and stop listening once the view goes away
            @Override
            public void onHidden() {
                disposable.dispose();
                // Because the listener unregisters, later hides don't dispose the object again.
                navigator.unregisterListener(this);
            }
        });
        return disposable;
    }
}
