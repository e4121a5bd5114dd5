/*
 * Kotlin property reference for FilterPreferenceStore's disabled-filter map, passed to the
 * preference delegate as its property argument; get reads the map through the store's getter.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

 final class DisabledFilterIdsPropertyRef extends PropertyReference0Impl {
    DisabledFilterIdsPropertyRef(Object receiver) {
        super(receiver, FilterPreferenceStore.class, "ptDisabledFilterIdsBySubregionId", "getPtDisabledFilterIdsBySubregionId()Ljava/util/Map;", 0);
    }

    @Override
    public Object get() {
        return ((FilterPreferenceStore) this.receiver).getPtDisabledFilterIdsBySubregionId();
    }
}
