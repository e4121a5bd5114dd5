package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ScreenSize {

    public ScreenSize(float fontScale) {
        FontScaleLevel screenDisplay;
        if (fontScale >= 1.50f) {
            screenDisplay = FontScaleLevel.ExtraLarge;
        } else if (fontScale >= 1.15f) {
            screenDisplay = FontScaleLevel.Large;
        } else {
            screenDisplay = FontScaleLevel.Normal;
        }
    }

}
