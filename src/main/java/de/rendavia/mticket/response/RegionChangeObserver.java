/*
 * Subscribes a callback to region changes on AppSettings and returns a Disposable whose disposal
 * unregisters it. The same RegionListener instance goes to both addListener and ListenerRemover,
 * so removeListener targets exactly the listener that was added.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Region;
import com.vallato.core.util.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegionChangeObserver {
    public static final Disposable observeRegionChanges(AppSettings appSettings, Function1<? super Region, Unit> function1) {
        Checks.checkNotNullParameter(appSettings, "<this>");
        Checks.checkNotNullParameter(function1, "onRegionChange");
        // The anonymous listener only forwards the region to onRegionChange. Its not-null check
        // throws if a null region is delivered.
        RegionListener listener = new RegionListener() {
            @Override
            public void onRegionChanged(Region region) {
                Checks.checkNotNullParameter(region, "region");
                function1.invoke(region);
            }
        };
        appSettings.addListener(listener);
        // The listener is registered before the Disposable is created, so region events can arrive
        // before the caller holds the handle to cancel them.
        return DisposableKt.onceDisposable(new ListenerRemover(appSettings, listener));
    }

    private static final class ListenerRemover extends Lambda implements Function0 {
        final RegionListener listener;

        final AppSettings appSettings;

        ListenerRemover(AppSettings appSettings, RegionListener listener) {
            super(0);
            this.appSettings = appSettings;
            this.listener = listener;
        }

        public final void removeListener() {
            this.appSettings.removeListener(this.listener);
        }

        @Override
        public Object invoke() {
            removeListener();
            return Unit.INSTANCE;
        }
    }
}
