/*
 * Composable helper that keeps a crossfade painter in composition memory across recompositions.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

public final class RememberPainterKt {
    // Remembers one painter per key; a new key creates a new painter
    @Composable
    public static final Painter rememberPainter(Object key, Painter painter, Painter painter2, ImageFit scale, int i, boolean z, Composer composer, int i2) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(scale, "scale");
        // The integer keys identify these replaceable groups to the composer, and each start call
        // must be matched by an end call.
        composer.startReplaceableGroup(-1764073009);
        composer.startReplaceableGroup(-3686930);
        // Only the key is compared: changing the painters, scale, i or z while keeping the same
        // key returns the earlier painter. Empty marks the first composition, when nothing is
        // stored yet.
        boolean changed = composer.changed(key);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new CrossfadePainter(painter, painter2, scale, i, z);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        CrossfadePainter painter3 = (CrossfadePainter) rememberedValue;
        composer.endReplaceableGroup();
        return painter3;
    }
}
