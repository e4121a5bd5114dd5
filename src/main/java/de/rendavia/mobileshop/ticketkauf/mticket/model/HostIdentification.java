/*
 * Contract for objects that report the host they belong to.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model;

public interface HostIdentification {

    String getHost();
}
