/*
 * Empty interface that serves only as a common type for route search items.
 */
package de.rendavia.mticket.response;

public interface RouteSearchItem {
}
