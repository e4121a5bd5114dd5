/*
 * Answers a yes/no usability check for a package provider from its navigator state.
 */
package de.rendavia.mticket.response;

/**
 * Provides helper methods calculating validity of a {@link PackageProvider}.
 *
 */
public final class TicketValidity {

    /**
     * True only for a NavigatorDelegate that has a parent navigator and navigation disabled; null
     * or any other provider gives false.
     */
    public static final boolean isUsable(PackageProvider delegate) {
        final NavigatorDelegate navigatorDelegate = delegate instanceof NavigatorDelegate ? (NavigatorDelegate) delegate : null;

        return navigatorDelegate != null
                && navigatorDelegate.getParentNavigator() != null
                && !navigatorDelegate.isNavigationEnabled();
    }
}
