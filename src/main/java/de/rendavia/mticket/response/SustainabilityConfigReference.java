package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class SustainabilityConfigReference extends PropertyReference {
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
