/*
 * A singleton one-argument function that fills a ColorPalette with nine fixed colours. invoke
 * casts its argument, calls applyColors and returns Unit. ThemeColors2.Palette passes this
 * instance to ColorStopFactory.create as the dark half of its gray-scale theme.
 */
package de.rendavia.mticket.response;

import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GrayScaleDarkPalette extends Lambda implements Function1 {
   public static final GrayScaleDarkPalette instance = new GrayScaleDarkPalette();

   GrayScaleDarkPalette() {
      super(1);
   }

   public final void applyColors(ColorPalette $this$grayScale) {
      Intrinsics.checkNotNullParameter($this$grayScale, "$this$grayScale");
      // The nine values rise in numeric order from primary to onError. GrayScaleLightPalette uses
      // the same nine values in reverse order, so errorColor, the middle one, is identical in both
      // palettes.
      $this$grayScale.setPrimaryColor(Color.box_impl(ColorKt.Color(4280361249L)));
      $this$grayScale.setSecondaryColor(Color.box_impl(ColorKt.Color(4282532418L)));
      $this$grayScale.setTertiaryColor(Color.box_impl(ColorKt.Color(4284572001L)));
      $this$grayScale.setSurfaceColor(Color.box_impl(ColorKt.Color(4285887861L)));
      $this$grayScale.setErrorColor(Color.box_impl(ColorKt.Color(4288585374L)));
      $this$grayScale.setOnPrimaryColor(Color.box_impl(ColorKt.Color(4290624957L)));
      $this$grayScale.setOnSecondaryColor(Color.box_impl(ColorKt.Color(4292927712L)));
      $this$grayScale.setOnSurfaceColor(Color.box_impl(ColorKt.Color(4293848814L)));
      $this$grayScale.setOnErrorColor(Color.box_impl(ColorKt.Color(4294309365L)));
   }

   @Override
   public Object invoke(Object palette) {
      this.applyColors((ColorPalette) palette);
      return Unit.INSTANCE;
   }
}
