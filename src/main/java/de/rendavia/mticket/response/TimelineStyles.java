/*
 * Builds one shared TimelineStyle when the class loads. The style is made from dp sizes and two
 * DepartureLine entries, each tinted with the theme's base color at a low alpha. The single
 * instance then hands it out through getDefaultStyle.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TimelineStyles {

    /**
     * Assigned once in the static block, so every caller gets this same object.
     */
    private static final TimelineStyle defaultStyle;

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final TimelineStyles instance = new TimelineStyles();

    static {
        // The base color is read once, during class initialization, so the tinted colors are fixed
        // from then on and do not follow later theme changes.
        ThemeColors colors = ThemeColors.instance;
        // Only the last style is kept; the others are built and discarded.
        new TimelineStyle(DpUnits.dp(8),
                CollectionUtils.listOf(new DepartureLine[]{
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.14f), DpUnits.dp(8), DpUnits.dp(0), DpUnits.dp(0), null),
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.02f), DpUnits.dp(8), DpUnits.dp(0), DpUnits.dp(2), null)
                }), null);
        new TimelineStyle(DpUnits.dp(12),
                CollectionUtils.listOf(new DepartureLine[]{
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.12f), DpUnits.dp(12), DpUnits.dp(0), DpUnits.dp(0), null),
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.04f), DpUnits.dp(12), DpUnits.dp(0), DpUnits.dp(4), null)
                }), null);
        new TimelineStyle(DpUnits.dp(16),
                CollectionUtils.listOf(new DepartureLine[]{
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.12f), DpUnits.dp(16), DpUnits.dp(0), DpUnits.dp(0), null),
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.04f), DpUnits.dp(16), DpUnits.dp(0), DpUnits.dp(6), null)
                }), null);
        new TimelineStyle(DpUnits.dp(8),
                CollectionUtils.listOf(new DepartureLine[]{
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.02f), DpUnits.dp(8), DpUnits.dp(0), DpUnits.dp(0), null),
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.14f), DpUnits.dp(8), DpUnits.dp(0), DpUnits.dp(2), null)
                }), null);
        new TimelineStyle(DpUnits.dp(12),
                CollectionUtils.listOf(new DepartureLine[]{
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.04f), DpUnits.dp(12), DpUnits.dp(0), DpUnits.dp(0), null),
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.12f), DpUnits.dp(12), DpUnits.dp(0), DpUnits.dp(4), null)
                }), null);
        // This is the style that is kept. Its dp values match the 16 dp style built before it, but
        // the alphas are swapped: 0.04 then 0.12, where that style has 0.12 then 0.04.
        defaultStyle = new TimelineStyle(DpUnits.dp(16),
                CollectionUtils.listOf(new DepartureLine[]{
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.04f), DpUnits.dp(16), DpUnits.dp(0), DpUnits.dp(0), null),
                        new DepartureLine(ColorUtils.withAlpha(colors.baseColor(), 0.12f), DpUnits.dp(16), DpUnits.dp(0), DpUnits.dp(6), null)
                }), null);
    }

    /**
     * Private, so no code outside this class can create a second instance.
     */
    private TimelineStyles() {}

    /**
     * Returns the shared style itself, not a copy, so all callers hold the same object.
     */
    public final TimelineStyle getDefaultStyle() {
        return defaultStyle;
    }
}
