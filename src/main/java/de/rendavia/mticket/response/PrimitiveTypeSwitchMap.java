/*
 * Fills a table indexed by the ordinal of each primitive type constant, so a switch can branch on
 * small fixed case numbers instead of on the enum itself.
 */
package de.rendavia.mticket.response;

/**
 * Ordinal lookup table for switches over primitive types.
 */
public final class PrimitiveTypeSwitchMap {
    /**
     * Sized to the constant count when the class loads; any constant not assigned below keeps
     * Java's default 0, which matches no case.
     */
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$c = new int[kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType.values().length];

    static {
        // Numbers run from 1 to 8 in the order listed, so reordering these lines changes which
        // case each type lands on.
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$c[kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType.BOOLEAN.ordinal()] = 1;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$c[kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType.CHAR.ordinal()] = 2;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$c[kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType.BYTE.ordinal()] = 3;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$c[kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType.SHORT.ordinal()] = 4;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$c[kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType.INT.ordinal()] = 5;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$c[kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType.FLOAT.ordinal()] = 6;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$c[kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType.LONG.ordinal()] = 7;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$c[kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType.DOUBLE.ordinal()] = 8;
    }
}
