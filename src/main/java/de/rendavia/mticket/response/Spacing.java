/*
 * A singleton holding fixed spacing steps of 2, 4, 8, 12, 16, 20, 24, 32 and 48. Each step is
 * converted once through DpUnits.toDp in the static initializer and read back through getters, so
 * repeated reads do no conversion. SpacingDefaults copies the 24 step into its own singleton.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Spacing
{
    public static final Spacing INSTANCE;
    private static final float spacing12;
    private static final float spacing16;
    private static final float spacing2;
    private static final float spacing20;
    private static final float spacing24;
    private static final float spacing32;
    private static final float spacing4;
    private static final float spacing48;
    private static final float spacing8;
    
    static {
        // The instance is created before the values are assigned. This is harmless because the
        // private constructor reads nothing and the getters read static fields at call time.
        INSTANCE = new Spacing();
        spacing2 = DpUnits.toDp(2);
        spacing4 = DpUnits.toDp(4);
        spacing8 = DpUnits.toDp(8);
        spacing12 = DpUnits.toDp(12);
        spacing16 = DpUnits.toDp(16);
        spacing20 = DpUnits.toDp(20);
        spacing24 = DpUnits.toDp(24);
        spacing32 = DpUnits.toDp(32);
        spacing48 = DpUnits.toDp(48);
    }
    
    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private Spacing() {
    }
    
    public final float getSpacing12() {
        return Spacing.spacing12;
    }
    
    public final float getSpacing16() {
        return Spacing.spacing16;
    }
    
    public final float getSpacing2() {
        return Spacing.spacing2;
    }
    
    public final float getSpacing20() {
        return Spacing.spacing20;
    }
    
    public final float getSpacing24() {
        return Spacing.spacing24;
    }
    
    public final float getSpacing32() {
        return Spacing.spacing32;
    }
    
    public final float getSpacing4() {
        return Spacing.spacing4;
    }
    
    public final float getSpacing48() {
        return Spacing.spacing48;
    }
    
    public final float getSpacing8() {
        return Spacing.spacing8;
    }
    
    @StabilityInferred(parameters = 0)
    public static final class SpacingDefaults
    {
        public static final SpacingDefaults INSTANCE;
        private static final float spacing24;
        
        static {
            INSTANCE = (new SpacingDefaults());
            // Reading Spacing.INSTANCE here forces Spacing's static initializer to run first if it
            // has not already. The copied value therefore always equals Spacing's 24 step.
            spacing24 = Spacing.INSTANCE.getSpacing24();
        }
        
        private SpacingDefaults() {
        }
        
        public final float getSpacing24() {
            return SpacingDefaults.spacing24;
        }
    }
}
