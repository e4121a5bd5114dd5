/*
 * Supplies the body text settings as a one-argument Kotlin lambda: invoke casts its argument to
 * TextStyleBuilder and applies normal weight, size 16 and line height 24.
 */
package de.rendavia.mticket.response;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BodyStyle extends Lambda implements Function1 {

  public static final BodyStyle INSTANCE = new BodyStyle();

  BodyStyle() {
    super(1);
  }

  public final void configure(TextStyleBuilder $this$textStyle) {
    Intrinsics.checkNotNullParameter($this$textStyle, "$this$textStyle");
    $this$textStyle.setFontWeight(FontWeight.Companion.getNormal());
    $this$textStyle.setFontSize(16);

    $this$textStyle.setLineHeight(24);

  }

  @Override
  public Object invoke(Object o) {
    // An argument that is not a TextStyleBuilder throws ClassCastException here.
    this.configure((TextStyleBuilder) o);
    return Unit.INSTANCE;
  }
}
