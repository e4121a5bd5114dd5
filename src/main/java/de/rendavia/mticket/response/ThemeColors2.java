/*
 * Holds colour constants as packed long values. The outer singleton exposes white, black and
 * accent. The nested Palette singleton derives its greys, brushes and accent colour from those
 * three, plus a gray-scale theme built from the two gray-scale palette functions. Palette reads
 * ThemeColors2.instance during its own static initialization, which makes the outer class finish
 * initializing first.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ThemeColors2 {

    /**
     * instance is created before white, black and accent are assigned. The constructor reads none
     * of them, and the getters run only after class initialization ends, so callers see the
     * assigned values.
     */
    public static final ThemeColors2 instance = new ThemeColors2();

    private static final long white = ColorKt.Color(4294967295L);
    private static final long black = ColorKt.Color(4278190080L);
    private static final long accent;

    static {
        ColorKt.Color(4294950421L);
        accent = ColorKt.Color(4294061638L);
        ColorKt.Color(4278235055L);
    }

    private ThemeColors2() {
    }

    public final long getBlack() {
        return black;
    }

    public final long getAccent() {
        return accent;
    }

    public final long getWhite() {
        return white;
    }

    @StabilityInferred(parameters = 0)
    public static final class Palette {

        public static final Palette INSTANCE = new Palette();

        private static final long warning = ColorKt.Color(4294907033L);
        private static final long info = ColorKt.Color(4291952759L);

        private static final long success = ColorKt.Color(4285726859L);

        private static final long error = ColorKt.Color(4284022892L);

        /**
         * lightBrush and darkBrush come from the same call with the same white and black
         * arguments, so changing one theme's brush means editing its own line.
         */
        private static final PackedValue lightBrush = LinearGradient1.createGradient(ThemeColors2.instance.getWhite(), ThemeColors2.instance.getBlack());
        private static final PackedValue darkBrush = LinearGradient1.createGradient(ThemeColors2.instance.getWhite(), ThemeColors2.instance.getBlack());

        /**
         * The greys are aliases of the outer colours: lightGrey is accent, mediumGrey is white and
         * darkGrey is black. accentColor below is white as well.
         */
        private static final long lightGrey = ThemeColors2.instance.getAccent();
        private static final long mediumGrey = ThemeColors2.instance.getWhite();
        private static final long darkGrey = ThemeColors2.instance.getBlack();

        /**
         * Both accent brushes run from the same literal, which is also the dark gray-scale
         * palette's primary value, to white.
         */
        private static final PackedValue lightAccentBrush = LinearGradient1.createGradient(ColorKt.Color(4280361249L), ThemeColors2.instance.getWhite());
        private static final PackedValue darkAccentBrush = LinearGradient1.createGradient(ColorKt.Color(4280361249L), ThemeColors2.instance.getWhite());

        private static final long accentColor = ThemeColors2.instance.getWhite();

        /**
         * Pairs the light palette function with the dark one. ColorStopFactory.create wraps each
         * of them before createDualTheme combines them.
         */
        private static final ThemeColors grayScaleGradient = ThemePairKt.createDualTheme(ColorStopFactory.create(GrayScaleLightPalette.instance), ColorStopFactory.create(GrayScaleDarkPalette.instance));

        private Palette(){}

        public final PackedValue getLightBrush() {
            return lightBrush;
        }

        public final long getLightGrey() {
            return lightGrey;
        }

        public final ThemeColors getGrayScaleGradient() {
            return grayScaleGradient;
        }

        public final PackedValue getLightAccentBrush() {
            return lightAccentBrush;
        }

        public final long getAccentColor() {
            return accentColor;
        }

        public final long getMediumGrey() {
            return mediumGrey;
        }

        public final long getDarkGrey() {
            return darkGrey;
        }

        public final PackedValue getDarkAccentBrush() {
            return darkAccentBrush;
        }

        public final long getWarning() {
            return warning;
        }

        public final long getInfo() {
            return info;
        }

        public final long getSuccess() {
            return success;
        }

        public final long getError() {
            return error;
        }

        public final PackedValue getDarkBrush() {
            return darkBrush;
        }
    }
}
