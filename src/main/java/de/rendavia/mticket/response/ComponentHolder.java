package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * The module of the main activity's content inset, which the bottom UI sets and the screens read.
 * Each call builds a new observable; AppComponent2 keeps one per activity.
 */
@StabilityInferred(parameters = 0)
public final class ComponentHolder {
    public static final ComponentHolder INSTANCE = new ComponentHolder();

    private ComponentHolder() {
    }

    public final ContentInsetObservable provideContentInsetObservable() {
        return new ContentInsetObservable();
    }
}
