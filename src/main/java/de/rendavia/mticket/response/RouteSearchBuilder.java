/*
 * Extends BuilderBase with chained methods that set or clear search options.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public interface RouteSearchBuilder extends BuilderBase {
    RouteSearchBuilder withOptions(@NonNull SearchOptions options);
    RouteSearchBuilder clearOptions();
}
