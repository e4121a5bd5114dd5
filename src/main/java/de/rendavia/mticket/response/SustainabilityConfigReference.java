package de.rendavia.mticket.response;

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
