/*
 * Maps a Migration to an int code by its runtime type. ActionHandler gives -3, SearchMarker gives
 * -2, three marker types give -1 and three others give 0; any other type throws
 * NoWhenBranchMatchedException. The checks run in that order, so a value matching several types
 * gets the first code.
 */
package de.rendavia.mticket.response;

import kotlin.NoWhenBranchMatchedException;

public final class StateCodeKt {
    public static final int toStateCode(Migration tag) {
        Checks.checkNotNullParameter(tag, "<this>");
        if (tag instanceof ActionHandler) {
            return -3;
        }
        if (tag instanceof SearchMarker) {
            return -2;
        }
        if ((tag instanceof SecondaryMarker) || (tag instanceof AuxiliaryMarker) || (tag instanceof ExtraMarker)) {
            return -1;
        }
        if ((tag instanceof BaseMarker) || (tag instanceof ScopeMarker) || (tag instanceof PlainMarker)) {
            return 0;
        }
        throw new NoWhenBranchMatchedException();
    }
}
