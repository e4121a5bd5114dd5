/*
 * Supplies the footnote text settings as a one-argument Kotlin lambda: invoke casts its argument
 * to TextStyleBuilder and applies normal weight, size 12 and line height 16.
 */
package de.rendavia.mticket.response;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FootnoteStyle extends Lambda implements Function1 {

  public static final FootnoteStyle INSTANCE = new FootnoteStyle();

  FootnoteStyle() {
    super(1);
  }

  public final void configure(TextStyleBuilder $this$textStyle) {
    Intrinsics.checkNotNullParameter($this$textStyle, "$this$textStyle");
    $this$textStyle.setFontWeight(FontWeight.Companion.getNormal());
    $this$textStyle.setFontSize(12);
    $this$textStyle.setLineHeight(16);

  }

  @Override
  public Object invoke(Object o) {
    // An argument that is not a TextStyleBuilder throws ClassCastException here.
    this.configure((TextStyleBuilder) o);
    return Unit.INSTANCE;
  }
}
