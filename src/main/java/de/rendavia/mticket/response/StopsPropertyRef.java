/*
 * Property reference for RecentSearchStore's stops. get returns the stored list through stopsOf,
 * without the 10-item cap.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

final class StopsPropertyRef extends PropertyReference0Impl {
    @Override
    public Object get() {
        return RecentSearchStore.stopsOf((RecentSearchStore) this.receiver);
    }

    StopsPropertyRef(Object obj) {
        super(obj, RecentSearchStore.class, "stops", "getStops()Ljava/util/List;", 0);
    }
}
