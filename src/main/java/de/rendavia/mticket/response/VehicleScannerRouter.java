package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.quickunlock.VehicleScannerFragment;

/**
 * Dagger Android injector for the vehicle scanner fragment, with a nested factory type.
 */
public interface VehicleScannerRouter extends AndroidInjector<VehicleScannerFragment> {
    public interface VehicleScannerRouterFactory extends AndroidInjector.Factory<VehicleScannerFragment> {
    }
}
