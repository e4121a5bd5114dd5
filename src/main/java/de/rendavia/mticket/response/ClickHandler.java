package de.rendavia.mticket.response;

import com.vallato.analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row's tap action together with the analytics info its cell tracks for the tap (the region and
 * country lists).
 */
public final class ClickHandler {
    private final Function0<Unit> callback;
    private final Analytics.Info analytics;

    public ClickHandler(Function0<Unit> callback, Analytics.Info analytics) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.analytics = analytics;
    }

    public final Function0<Unit> getCallback() {
        return this.callback;
    }

    public final Analytics.Info getAnalytics() {
        return this.analytics;
    }
}
