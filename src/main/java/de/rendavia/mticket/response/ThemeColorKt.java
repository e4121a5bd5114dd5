package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;
import kotlin.NoWhenBranchMatchedException;

/**
 * Picks the tint carried by the stop image, which is either Primary or Secondary.
 */
public final class ThemeColorKt {
    @ColorInt
    public static final int resolveColor(IconStopViewModel $this$resolveColor) {
        Intrinsics.checkNotNullParameter($this$resolveColor, "<this>");
        ImageResource image = $this$resolveColor.getImage();
        if (image instanceof ImageResource.Primary) {
            return ((ImageResource.Primary) $this$resolveColor.getImage()).getColor();
        }
        if (image instanceof ImageResource.Secondary) {
            return ((ImageResource.Secondary) $this$resolveColor.getImage()).getColor();
        }
        // Reached only if ImageResource gains a subtype not handled above.
        throw new NoWhenBranchMatchedException();
    }
}
