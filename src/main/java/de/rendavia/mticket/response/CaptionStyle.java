/*
 * Supplies the caption text settings as a one-argument Kotlin lambda: invoke casts its argument to
 * TextStyleBuilder and applies normal weight, size 14 and line height 20.
 */
package de.rendavia.mticket.response;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CaptionStyle extends Lambda implements Function1 {

  public static final CaptionStyle INSTANCE = new CaptionStyle();

  CaptionStyle() {
    super(1);
  }

  public final void configure(TextStyleBuilder $this$textStyle) {
    Intrinsics.checkNotNullParameter($this$textStyle, "$this$textStyle");
    $this$textStyle.setFontWeight(FontWeight.Companion.getNormal());
    $this$textStyle.setFontSize(14);

    $this$textStyle.setLineHeight(20);

  }

  @Override
  public Object invoke(Object o) {
    // An argument that is not a TextStyleBuilder throws ClassCastException here.
    this.configure((TextStyleBuilder) o);
    return Unit.INSTANCE;
  }
}
