/*
 * Exposes a ContentInsetObservable provider as a lazily created singleton; each get call asks
 * ComponentHolder.INSTANCE for the observable, and Dagger's Preconditions rejects a null result.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

public final class ComponentProvider4 implements TrackableResult<ContentInsetObservable> {
    public static ComponentProvider4 getInstance() {
        return InstanceHolder.instance;
    }

    public static ContentInsetObservable provideComponent() {
        return Preconditions.checkNotNullFromProvides(ComponentHolder.INSTANCE.provideContentInsetObservable());
    }

    private static final class InstanceHolder {
        private static final ComponentProvider4 instance = new ComponentProvider4();
    }

    @Override
    public ContentInsetObservable get() {
        return provideComponent();
    }
}
