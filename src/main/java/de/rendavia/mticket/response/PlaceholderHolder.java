/*
 * Stateless class with only a public no-argument constructor.
 */
package de.rendavia.mticket.response;

class PlaceholderHolder {
    public PlaceholderHolder() {
    }
}
