/*
 * Holds a light Theme. The constructor rejects a null light or dark argument, and getLight returns
 * the stored light theme.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 0
)
public final class ThemeColors {
   private final Theme light;

   public ThemeColors(Theme light, Theme dark) {
      Intrinsics.checkNotNullParameter(light, "light");
      Intrinsics.checkNotNullParameter(dark, "dark");
      this.light = light;
   }

   public final Theme getLight() {
      return light;
   }
}
