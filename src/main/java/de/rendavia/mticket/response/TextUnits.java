/*
 * Converts an int to a Compose sp TextUnit, returned as its packed long value.
 */
package de.rendavia.mticket.response;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnits {
    public static final long spToTextUnit(int e) {
        return TextUnitKt.getSp(e);
    }
}
