/*
 * Adapts Custom Tabs navigation callbacks to a Kotlin function. Each raw int event is mapped
 * through NavigationEventMapper, and only events that map to a non-null value are passed on.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomTabsNavigationCallback extends CustomTabsCallback {
    final Function1<CustomTabsNavigationEvent, Unit> callback;

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        CustomTabsNavigationEvent event = NavigationEventMapper.toNavigationEvent(navigationEvent);
        // Codes the mapper does not recognise yield null and are dropped.
        if (event != null) {
            Function1<CustomTabsNavigationEvent, Unit> function1 = this.callback;
            // A null function is allowed; events are then ignored.
            if (function1 != null) {
                function1.invoke(event);
            }
        }
    }

    CustomTabsNavigationCallback(Function1<? super CustomTabsNavigationEvent, Unit> function1) {
        this.callback = (Function1<CustomTabsNavigationEvent, Unit>) function1;
    }
}
