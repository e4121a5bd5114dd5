/*
 * Sorts BookingActionButtonState values by the natural order of their ProviderActionType, using
 * Kotlin's compareValues, which places a null action before any non-null one.
 */
package de.rendavia.mticket.response;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders action buttons by their action type
public final class ButtonActionComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues((ProviderActionType) ((BookingActionButtonState) obj).getButtonAction(), (ProviderActionType) ((BookingActionButtonState) obj2).getButtonAction());
    }
}
