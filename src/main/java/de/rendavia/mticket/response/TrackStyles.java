/*
 * Turns a colored track into two styles, a background and a foreground with the same shape, and
 * resolves each style's color, stroke width and pixel size. The public colorOf, widthOf and sizeOf
 * delegate to private resolvers that branch on the subtype; any other subtype throws
 * NoWhenBranchMatchedException.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.ColorInt;

import com.vallato.core.model.ColorfulTrack;

import java.util.List;
import kotlin.NoWhenBranchMatchedException;

public final class TrackStyles {
  public static final int colorOf(SubtleTrackStyle $this$colorOf) {
    return resolveColor($this$colorOf);
  }

  public static final float widthOf(SubtleTrackStyle $this$widthOf) {
    return resolveWidth($this$widthOf);
  }

  public static final int sizeOf(SubtleTrackStyle $this$sizeOf, Context context) {
    return resolveSize($this$sizeOf, context);
  }

  /**
   * Background tracks use -1, which as an ARGB int is opaque white. Foreground tracks convert
   * their own color. Any other subtype throws NoWhenBranchMatchedException.
   */
  @ColorInt
  private static final int resolveColor(SubtleTrackStyle $this$resolveColor) {
    int color;
    if ($this$resolveColor instanceof SubtleTrackStyle.SubtleTrackBackground) {
      color = -1;
    } else {
      if (!($this$resolveColor instanceof SubtleTrackStyle.SubtleTrackForeground)) {
        throw new NoWhenBranchMatchedException();
      }

      // Converts the foreground's own color; the extra arguments are passed as given.
      color = ColorUtils2.toColorInt(((SubtleTrackStyle.SubtleTrackForeground) $this$resolveColor).getColor(), 0, 1, null);
    }

    return color;
  }

  public static final List<SubtleTrackStyle> createStyles(ColorfulTrack $this$createStyles) {
    // The background comes first and the foreground second, each built from the track's shape;
    // only the foreground carries the track color.
    return CollectionUtils.listOfArray(new SubtleTrackStyle[]{new SubtleTrackStyle.SubtleTrackBackground($this$createStyles.getShape()), new SubtleTrackStyle.SubtleTrackForeground($this$createStyles.getShape(), $this$createStyles.getColor())});
  }

  private static final float resolveWidth(SubtleTrackStyle $this$resolveWidth) {
    float width;
    if ($this$resolveWidth instanceof SubtleTrackStyle.SubtleTrackBackground) {
      // The background gets zero width and the foreground 0.1.
      width = 0.0F;
    } else {
      if (!($this$resolveWidth instanceof SubtleTrackStyle.SubtleTrackForeground)) {
        throw new NoWhenBranchMatchedException();
      }

      width = 0.1F;
    }

    return width;
  }

  private static final int resolveSize(SubtleTrackStyle $this$resolveSize, Context context) {
    float size;
    if ($this$resolveSize instanceof SubtleTrackStyle.SubtleTrackBackground) {
      // The background is sized at 1.5 dp and the foreground at 0.625 dp, each converted through
      // the context.
      size = DimensionUtils.dpToPx(context, 1.5F);
    } else {
      if (!($this$resolveSize instanceof SubtleTrackStyle.SubtleTrackForeground)) {
        throw new NoWhenBranchMatchedException();
      }

      size = DimensionUtils.dpToPx(context, 0.625F);
    }

    // The cast truncates toward zero, so a converted 1.25 becomes 1 pixel.
    return (int) size;
  }
}
