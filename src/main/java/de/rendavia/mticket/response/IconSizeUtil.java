/*
 * Converts IconSize values into pixel sizes for a given view through DimensionUtils. It also
 * resolves the large-size image name for a transport's icon and falls back to an empty string.
 */
package de.rendavia.mticket.response;

import android.view.View;

import com.vallato.core.model.Transport;
import com.vallato.ui.atom.IconSize;
import kotlin.NoWhenBranchMatchedException;

public final class IconSizeUtil {
    public static final int resolveIconSize(View view, IconSize iconSize) {
        return toPixelSize(view, iconSize);
    }

    public static final String getTransportIcon(Transport transport) {
        // A null transport and a null image name both give an empty string, so callers never get
        // null.
        if (transport == null) {
            return "";
        }
        String imageName = ImageNameFactory.companion.transportImageName(transport.getIcon(), ImageNameFactory.ImageSize.L);
        return imageName == null ? "" : imageName;
    }

    private static final int toPixelSize(View view, IconSize iconSize) {
        int pixels;
        // The sizes in dp are 0.5, 1, 2, 3, 4, 6, 8 and 12, plus 9 for WRAP_CONTENT. Only the
        // half-dp case uses the float conversion, and the int cast truncates that result rather
        // than rounding it.
        switch (iconSize) {
            case XXX_SMALL:
                pixels = (int) DimensionUtils.dpToPixelsFloat(view, 0.5f);
                break;
            case XX_SMALL:
                pixels = DimensionUtils.dpToPixels(view, 1);
                break;
            case X_SMALL:
                pixels = DimensionUtils.dpToPixels(view, 2);
                break;
            case SMALL:
                pixels = DimensionUtils.dpToPixels(view, 3);
                break;
            case MEDIUM:
                pixels = DimensionUtils.dpToPixels(view, 4);
                break;
            case LARGE:
                pixels = DimensionUtils.dpToPixels(view, 6);
                break;
            case X_LARGE:
                pixels = DimensionUtils.dpToPixels(view, 8);
                break;
            case XX_LARGE:
                pixels = DimensionUtils.dpToPixels(view, 12);
                break;
            case WRAP_CONTENT:
                pixels = DimensionUtils.dpToPixels(view, 9);
                break;
            default:
                // Thrown for any IconSize constant not listed above.
                throw new NoWhenBranchMatchedException();
        }
        return pixels;
    }
}
