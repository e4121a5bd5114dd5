/*
 * Supplies the subtitle text settings as a one-argument Kotlin lambda: invoke casts its argument
 * to TextStyleBuilder and applies bold weight, size 18 and line height 22.
 */
package de.rendavia.mticket.response;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubtitleStyle extends Lambda implements Function1 {

  public static final SubtitleStyle INSTANCE = new SubtitleStyle();

  SubtitleStyle() {
    super(1);
  }

  public final void configure(TextStyleBuilder $this$textStyle) {
    Intrinsics.checkNotNullParameter($this$textStyle, "$this$textStyle");
    $this$textStyle.setFontWeight(FontWeight.Companion.getBold());
    $this$textStyle.setFontSize(18);

    $this$textStyle.setLineHeight(22);

  }

  @Override
  public Object invoke(Object o) {
    // An argument that is not a TextStyleBuilder throws ClassCastException here.
    this.configure((TextStyleBuilder) o);
    return Unit.INSTANCE;
  }
}
