/*
 * Provides a fixed set of named spacing values through a singleton. The static initializer copies
 * each value once from Spacing.INSTANCE when the class loads, and the getters return those stored
 * floats.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Collection of constants for Dimensions like spacings between elements, etc.
 */
@StabilityInferred(parameters = 0)
public final class DimensionTokens {

    /**
     * Shared instance for callers that reach the getters through an object; the values themselves
     * live in static fields.
     */
    public static final DimensionTokens INSTANCE = new DimensionTokens();
    private static final float spacingXs;
    private static final float spacingS;
    private static final float spacingM;
    private static final float spacingL;
    private static final float spacingXl;
    private static final float spacingXxl;
    private static final float spacingXxs;

    static {
        Spacing spacing = Spacing.INSTANCE;
        spacing.getBaseSpacing();
        spacingXs = spacing.getSpacing20();
        spacingS = spacing.getSpacing16();
        spacingM = spacing.getSpacing12();
        spacingL = spacing.getSpacing24();
        spacingXl = spacing.getSpacing8();
        spacingXxl = spacing.getSpacing32();
        spacingXxs = spacing.getSpacing4();
        spacing.getExtraSpacing();
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private DimensionTokens() {
    }

    public final float getSpacingXs() {
        return spacingXs;
    }

    public final float getSpacingS() {
        return spacingS;
    }

    public final float getSpacingM() {
        return spacingM;
    }

    public final float getSpacingL() {
        return spacingL;
    }

    public final float getSpacingXl() {
        return spacingXl;
    }

    public final float getSpacingXxl() {
        return spacingXxl;
    }

    public final float getSpacingXxs() {
        return spacingXxs;
    }
}
