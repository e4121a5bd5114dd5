/*
 * Describes the sustainabilityConfig property of a SustainabilityConfigStore as a Kotlin property
 * reference. Its get calls getSustainabilityConfig on the bound receiver, and the store passes it
 * to its delegate as the KProperty argument.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

final class SustainabilityConfigReference extends PropertyReference0Impl {
    @Override
    public Object get(){
        return ((SustainabilityConfigStore)receiver).getSustainabilityConfig();
    }

    SustainabilityConfigReference(Object receiver){
        super(
                receiver, SustainabilityConfigStore.class,
                "sustainabilityConfig",
                "getSustainabilityConfig()Lcom/vallato/core/model/SustainabilityInformationResponse;",
                0
        );
    }
}
