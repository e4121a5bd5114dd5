/*
 * The four navigation tabs: nearby, tickets, account and vehicle subscriptions.
 */
package com.vallato.router;

public enum NavigationTab {
    NEARBY,
    TICKETS,
    ACCOUNT,
    VEHICLE_SUBSCRIPTIONS
}
