/*
 * Injection contract and factory for the fragment that takes vehicle number input.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.quickunlock.VehicleNumberInputFragment;

public abstract interface VehicleNumberInputCallbacks extends FragmentInjector<VehicleNumberInputFragment> {
    public static abstract interface VehicleNumberInputFactory extends FragmentInjector.Factory<VehicleNumberInputFragment> {
    }
}
