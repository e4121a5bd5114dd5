/*
 * Property reference to ActiveTripStore's steps, handed to the preference delegate as its
 * KProperty; get() calls the store's getSteps.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

final class StepsProperty extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((ActiveTripStore) this.receiver).getSteps();
    }

    StepsProperty(Object obj) {
        super( obj, ActiveTripStore.class, "steps", "getSteps()Lcom/vallato/core/model/ActiveTripSteps;", 0 );
    }
}
