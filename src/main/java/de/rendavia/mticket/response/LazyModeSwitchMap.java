/*
 * Maps each kotlin LazyThreadSafetyMode ordinal to a case number (SYNCHRONIZED 1, PUBLICATION 2,
 * NONE 3) for switching on the mode; the array is sized by values().
 */
package de.rendavia.mticket.response;

public final class LazyModeSwitchMap {
    public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode = new int[kotlin.LazyThreadSafetyMode.values().length];

    static {
        $SwitchMap$kotlin$LazyThreadSafetyMode[kotlin.LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        $SwitchMap$kotlin$LazyThreadSafetyMode[kotlin.LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        $SwitchMap$kotlin$LazyThreadSafetyMode[kotlin.LazyThreadSafetyMode.NONE.ordinal()] = 3;
    }
}
