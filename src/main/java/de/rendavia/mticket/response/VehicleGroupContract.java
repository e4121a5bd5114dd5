/*
 * Dagger Android injector for VehicleGroupFragment; the nested factory interface declares how such
 * an injector is created.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.group.VehicleGroupFragment;

public interface VehicleGroupContract extends AndroidInjector<VehicleGroupFragment> {

    public interface VehicleGroupContractFactory extends AndroidInjector.Factory<VehicleGroupFragment> {

    }
}
