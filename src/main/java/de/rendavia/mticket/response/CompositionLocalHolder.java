/*
 * Holds one composition local for Component, created once when the class loads and returned by
 * getLocal.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class CompositionLocalHolder {
    private static final ProvidableCompositionLocal<Component> defaultLocal = CompositionLocalFactory.create(null, 1, null);

    public static final ProvidableCompositionLocal<Component> getLocal() {
        return defaultLocal;
    }
}
