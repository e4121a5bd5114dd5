/*
 * Package provider that adds a navigation-enabled flag and a parent provider.
 */
package de.rendavia.mticket.response;

public interface NavigatorDelegate extends PackageProvider {

    boolean isNavigationEnabled();

    PackageProvider getParentNavigator();

}
