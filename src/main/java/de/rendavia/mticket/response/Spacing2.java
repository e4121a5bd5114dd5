/*
 * Holds a fixed scale of spacing values, from spaceNone at 0 through 4, 6, 8, 12 and 20 up to
 * spaceMax, built from Float.MAX_VALUE, all read through the single INSTANCE; SpacingCompanion
 * exposes only spaceMax.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Spacing2 {
    /**
     * INSTANCE is created before the values are set, which works because the constructor reads
     * none of them and the getters read the static fields directly.
     */
    public static final Spacing2 INSTANCE = new Spacing2();
    private static final float spaceL = DpUnits.dp(20);
    private static final float spaceM = DpUnits.dp(12);
    private static final float spaceMax = DpUnits.dpFloat(Float.MAX_VALUE);
    private static final float spaceNone = DpUnits.dp(0);
    private static final float spaceS = DpUnits.dp(8);
    private static final float spaceXs = DpUnits.dp(6);
    private static final float spaceXxs = DpUnits.dp(4);

    @StabilityInferred(parameters = 0)
    public static final class SpacingCompanion {
        public static final SpacingCompanion INSTANCE = new SpacingCompanion();
        /**
         * Reading Spacing2.INSTANCE here initializes Spacing2 first if needed, so this copy always
         * equals Spacing2's spaceMax.
         */
        private static final float spaceMax = Spacing2.INSTANCE.getSpaceMax();

        private SpacingCompanion() {
        }

        public final float getSpaceMax() {
            return spaceMax;
        }
    }

    private Spacing2() {
    }

    public final float getSpaceL() {
        return spaceL;
    }

    public final float getSpaceM() {
        return spaceM;
    }

    public final float getSpaceMax() {
        return spaceMax;
    }

    public final float getSpaceNone() {
        return spaceNone;
    }

    public final float getSpaceS() {
        return spaceS;
    }

    public final float getSpaceXs() {
        return spaceXs;
    }

    public final float getSpaceXxs() {
        return spaceXxs;
    }
}
