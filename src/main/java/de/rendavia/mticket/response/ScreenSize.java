/*
 * Chooses a size category from a font scale: 1.50 and up gives ExtraLarge, 1.15 up to 1.50 gives
 * Large, and anything lower gives Normal; for example, 1.3 gives Large.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ScreenSize {

    public ScreenSize(float fontScale) {
        SizeCategory screenDisplay;
        if (fontScale >= 1.50f) {
            screenDisplay = SizeCategory.ExtraLarge;
        } else if (fontScale >= 1.15f) {
            screenDisplay = SizeCategory.Large;
        } else {
            screenDisplay = SizeCategory.Normal;
        }
    }

}
