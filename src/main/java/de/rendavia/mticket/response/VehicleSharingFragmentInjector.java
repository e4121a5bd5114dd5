/*
 * Dagger Android injector for VehicleSharingFragment, with a nested Builder that acts as its
 * AndroidInjector.Factory.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.list.VehicleSharingFragment;

public interface VehicleSharingFragmentInjector extends AndroidInjector<VehicleSharingFragment> {

   interface Builder extends AndroidInjector.Factory<VehicleSharingFragment> {
   }
}
