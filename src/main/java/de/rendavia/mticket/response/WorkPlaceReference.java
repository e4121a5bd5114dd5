/*
 * Kotlin property reference for CacheRepository.work bound to one repository; it is passed to the
 * delegates as their KProperty, and get reads through getWork.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

final class WorkPlaceReference extends PropertyReference0Impl {
    WorkPlaceReference(Object obj) {
        super(obj, CacheRepository.class, "work", "getWork()Lcom/vallato/locationsearch/model/MyPlace;", 0);
    }

    @Override
    public Object get() {
        return ((CacheRepository) this.receiver).getWork();
    }
}
