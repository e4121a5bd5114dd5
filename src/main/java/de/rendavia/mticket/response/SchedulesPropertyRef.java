/*
 * Property reference for RecentSearchStore's schedules. get reads the stored list through
 * schedulesOf, without the 10-item cap.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

final class SchedulesPropertyRef extends PropertyReference0Impl {
    @Override
    public Object get() {
        return RecentSearchStore.schedulesOf((RecentSearchStore) this.receiver);
    }

    SchedulesPropertyRef(Object obj) {
        super(obj, RecentSearchStore.class, "schedules", "getSchedules()Ljava/util/List;", 0);
    }
}
