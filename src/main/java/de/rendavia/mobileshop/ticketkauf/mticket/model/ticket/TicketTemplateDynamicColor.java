/*
 * Holds a color string tied to a calendar week and year, exposed only through getters and with no
 * setters.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

public class TicketTemplateDynamicColor {

    private String color;
    private int week;
    private int year;

    public final int getYear() {
        return year;
    }

    public final String getColor() {
        return color;
    }

    public final int getWeek() {
        return week;
    }
}
