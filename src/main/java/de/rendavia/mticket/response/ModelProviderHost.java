/*
 * Host contract on top of BaseHost that exposes the route search builder model.
 */
package de.rendavia.mticket.response;

public interface ModelProviderHost extends BaseHost {
    RouteSearchBuilder getModel();
}
