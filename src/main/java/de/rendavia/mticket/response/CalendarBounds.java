package de.rendavia.mticket.response;

import java.util.GregorianCalendar;

/**
 * The range of the birth date pickers: from 100 years ago to 6 years ago.
 */
public final class CalendarBounds {
    private CalendarBounds() {
    }

    public static GregorianCalendar minCalendar() {
        return CalendarPickerKt.getCenturyBirthdate();
    }

    public static GregorianCalendar maxCalendar() {
        return CalendarPickerKt.getChildBirthdate();
    }
}
