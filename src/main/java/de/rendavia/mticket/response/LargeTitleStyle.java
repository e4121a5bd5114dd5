/*
 * Supplies the large title settings as a one-argument Kotlin lambda: invoke casts its argument to
 * TextStyleBuilder and applies bold weight, size 40 and line height 50.
 */
package de.rendavia.mticket.response;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LargeTitleStyle extends Lambda implements Function1 {

  public static final LargeTitleStyle INSTANCE = new LargeTitleStyle();

  LargeTitleStyle() {
    super(1);
  }

  public final void configure(TextStyleBuilder $this$textStyle) {
    Intrinsics.checkNotNullParameter($this$textStyle, "$this$textStyle");
    $this$textStyle.setFontWeight(FontWeight.Companion.getBold());
    $this$textStyle.setFontSize(40);
    $this$textStyle.setLineHeight(50);

  }

  @Override
  public Object invoke(Object o) {
    // An argument that is not a TextStyleBuilder throws ClassCastException here.
    this.configure((TextStyleBuilder) o);
    return Unit.INSTANCE;
  }
}
