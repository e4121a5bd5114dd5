/*
 * Kotlin property reference for CacheRepository.home bound to one repository; the delegates
 * receive it as their KProperty, and get reads through getHome.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

final class HomePlaceReference extends PropertyReference0Impl {
    HomePlaceReference(Object obj) {
        super(obj, CacheRepository.class, "home", "getHome()Lcom/vallato/locationsearch/model/MyPlace;", 0);
    }

    @Override
    public Object get() {
        return ((CacheRepository) this.receiver).getHome();
    }
}
