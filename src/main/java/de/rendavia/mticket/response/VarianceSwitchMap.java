/*
 * Lets switch statements over Variance branch on fixed case numbers looked up by ordinal.
 */
package de.rendavia.mticket.response;

// Maps Variance constants to their switch case numbers.
public final class VarianceSwitchMap {
    /**
     * Sized from values(), so every constant has a slot; any slot left unset stays 0.
     */
    public static final int[] $SwitchMap$de$rendavia$mticket$response$Variance = new int[Variance.values().length];

    static {
        $SwitchMap$de$rendavia$mticket$response$Variance[Variance.INVARIANT.ordinal()] = 1;
        $SwitchMap$de$rendavia$mticket$response$Variance[Variance.IN.ordinal()] = 2;
        $SwitchMap$de$rendavia$mticket$response$Variance[Variance.OUT.ordinal()] = 3;
    }
}
