/*
 * Exposes three spacing values picked from Spacing2 through one shared instance. It reads the
 * extra-small, medium and max sizes once when the class loads.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SpacingTokens {
    public static final SpacingTokens INSTANCE = new SpacingTokens();
    private static final float spacingSmall;
    private static final float spacingMedium;
    private static final float spacingMax;

    static {
        Spacing2 spacing2 = Spacing2.INSTANCE;
        spacing2.getSpaceNone();
        spacing2.getSpaceXxs();
        // The small token takes Spacing2's extra-small value, not its small value.
        spacingSmall = spacing2.getSpaceXs();
        spacing2.getSpaceS();
        spacingMedium = spacing2.getSpaceM();
        spacing2.getSpaceL();
        // Later changes to Spacing2 are not seen here, because the value is read once.
        spacingMax = spacing2.getSpaceMax();
    }

    private SpacingTokens() {
    }

    public final float getSpacingMedium() {
        return spacingMedium;
    }

    public final float getSpacingMax() {
        return spacingMax;
    }

    public final float getSpacingSmall() {
        return spacingSmall;
    }
}
