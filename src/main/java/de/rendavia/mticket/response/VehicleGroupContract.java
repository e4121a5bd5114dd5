package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.group.VehicleGroupFragment;

/**
 * Injector for VehicleGroupFragment; the nested factory builds it.
 */
public interface VehicleGroupContract extends Injector<VehicleGroupFragment> {

    public interface VehicleGroupContractFactory extends Injector.Factory<VehicleGroupFragment> {

    }
}
