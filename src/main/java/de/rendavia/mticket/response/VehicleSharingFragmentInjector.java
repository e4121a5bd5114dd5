package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.list.VehicleSharingFragment;

/**
 * Injector for VehicleSharingFragment.
 */
public interface VehicleSharingFragmentInjector extends Fragment2<VehicleSharingFragment> {

   interface Builder extends Fragment2.Factory<VehicleSharingFragment> {
   }
}
