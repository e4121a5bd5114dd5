package de.rendavia.mticket.response;

import java.util.Comparator;

/**
 * Sorts by ButtonAction's natural enum order, so reordering the enum constants changes on-screen
 * button order.
 */
public final class ButtonOrderComparator<T> implements Comparator {
    // Orders button states by their button action.
    @Override
    public final int compare(Object obj, Object obj2) {
        ButtonAction buttonAction = (ButtonAction) ((BookingActionButtonState) obj).getButtonAction();
        ButtonAction buttonAction2 = (ButtonAction) ((BookingActionButtonState) obj2).getButtonAction();
        // A null action sorts first.
        return kotlin.comparisons.ComparisonsKt.compareValues(buttonAction, buttonAction2);
    }
}
