package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

 final class DisabledFilterIdsPropertyRef extends PropertyReference {
    DisabledFilterIdsPropertyRef(Object receiver) {
        super(receiver, FilterPreferenceStore.class, "ptDisabledFilterIdsBySubregionId", "getPtDisabledFilterIdsBySubregionId()Ljava/util/Map;", 0);
    }

    @Override
    public Object get() {
        return ((FilterPreferenceStore) this.receiver).getPtDisabledFilterIdsBySubregionId();
    }
}
