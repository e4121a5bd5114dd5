/*
 * Lookup table from CallableParameter.Kind ordinals to fixed case numbers 1 to 3, so switch code
 * does not depend on the enum's declaration order. Kinds not listed keep the array default of 0.
 */
package de.rendavia.mticket.response;

public final class ParameterKindSwitchMap {
    public static final int[] $SwitchMap$de$rendavia$mticket$response$CallableParameter$Kind = new int[CallableParameter.Kind.values().length];

    static {
        $SwitchMap$de$rendavia$mticket$response$CallableParameter$Kind[CallableParameter.Kind.EXTENSION_RECEIVER.ordinal()] = 1;
        $SwitchMap$de$rendavia$mticket$response$CallableParameter$Kind[CallableParameter.Kind.INSTANCE.ordinal()] = 2;
        $SwitchMap$de$rendavia$mticket$response$CallableParameter$Kind[CallableParameter.Kind.VALUE.ordinal()] = 3;
    }
}
