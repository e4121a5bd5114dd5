/*
 * Kotlin property reference for FilterPreferenceStore's hint flag, given to its boolean preference
 * delegate. The signature ends in Z, the JVM boolean type, and get boxes the value.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

 final class ShowFilterHintPropertyRef extends PropertyReference0Impl {
    ShowFilterHintPropertyRef(Object receiver) {
        super(receiver, FilterPreferenceStore.class, "shouldShowFilterHint", "getShouldShowFilterHint()Z", 0);
    }

    @Override
    public Object get() {
        return Boolean.valueOf(((FilterPreferenceStore) this.receiver).getShouldShowFilterHint());
    }
}
