/*
 * Maps a Size to pixel spacing for a view by converting from dp. Vertical spacing is 12 dp for
 * MEDIUM and 8 dp for SMALL; horizontal spacing is 6 dp and 2.5 dp.
 */
package de.rendavia.mticket.response;

import android.view.View;

import com.vallato.ui.atom.Size;
import kotlin.NoWhenBranchMatchedException;

public final class SpacingUtils {
  /**
   * Sizes other than MEDIUM and SMALL throw NoWhenBranchMatchedException; a null size throws
   * NullPointerException from the switch.
   */
  public static final int verticalSpacing(View $this$verticalSpacing, Size size) {
    return resolveVerticalSpacing($this$verticalSpacing, size);
  }

  /**
   * The same Size rules as verticalSpacing apply: any other size, or null, throws.
   */
  public static final int horizontalSpacing(View $this$horizontalSpacing, Size size) {
    return resolveHorizontalSpacing($this$horizontalSpacing, size);
  }

  private static final int resolveVerticalSpacing(View view, Size size) {
    int spacingPx;
    switch (size) {
      case MEDIUM:
        spacingPx = DimensionUtils.dpToPx(view, 12);
        break;

      case SMALL:
        spacingPx = DimensionUtils.dpToPx(view, 8);
        break;

      default:
        throw new NoWhenBranchMatchedException();
    }
    return spacingPx;
  }

  private static final int resolveHorizontalSpacing(View view, Size size) {
    int spacingPx;
    switch (size) {
      case MEDIUM:
        spacingPx = DimensionUtils.dpToPx(view, 6);
        break;

      case SMALL:
        // 2.5 dp has no whole-dp form, so the float conversion is used and the int cast drops the
        // fraction; 7.5 px becomes 7.
        spacingPx = (int) DimensionUtils.dpToPxFloat(view, 2.5f);
        break;

      default:
        throw new NoWhenBranchMatchedException();
    }
    return spacingPx;
  }
}
