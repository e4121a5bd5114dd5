/*
 * Wraps a Kotlin function in a RegionListener and registers it on AppSettings. It returns a
 * Disposable that removes that same listener, so a Java caller stops the callbacks by disposing.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Region;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Region changes of {@link AppSettings}, for the Java callers.
 */
public final class SettingsListener {

    /**
     * The private constructor leaves only the static method for callers.
     */
    private SettingsListener() {
    }

    /** Calls onRegion with each newly selected region until disposed. */
    public static final Disposable observeRegionChanges(final AppSettings appSettings, final Function1<? super Region, Unit> onRegion) {
        Intrinsics.checkNotNullParameter(appSettings, "<this>");
        Intrinsics.checkNotNullParameter(onRegion, "onRegion");
        final RegionListener listener = new RegionListener() {
            @Override
            public void onRegionChanged(Region region) {
                onRegion.invoke(region);
            }
        };
        // The listener is registered before the Disposable exists, and dispose() removes this
        // exact listener object.
        appSettings.addListener(listener);
        return new Disposable() {
            @Override
            public void dispose() {
                appSettings.removeListener(listener);
            }
        };
    }
}
