package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;
import kotlin.NoWhenBranchMatchedException;

/**
 * Picks the tint carried by the stop image: a single-colour icon's colour, or a double-colour icon's first colour.
 */
public final class ThemeColorKt {
    @ColorInt
    public static final int resolveColor(IconStopViewModel $this$resolveColor) {
        Intrinsics.checkNotNullParameter($this$resolveColor, "<this>");
        ImageResource image = $this$resolveColor.getImage();
        if (image instanceof ImageResource.SingleColorIcon) {
            return ((ImageResource.SingleColorIcon) $this$resolveColor.getImage()).getColor();
        }
        if (image instanceof ImageResource.DoubleColorIcon) {
            return ((ImageResource.DoubleColorIcon) $this$resolveColor.getImage()).getColor1();
        }
        // Reached only if ImageResource gains a subtype not handled above.
        throw new NoWhenBranchMatchedException();
    }
}
