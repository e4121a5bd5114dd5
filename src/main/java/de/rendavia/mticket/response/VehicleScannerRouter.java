package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.quickunlock.VehicleScannerFragment;

/**
 * Routes to the vehicle scanner fragment.
 */
public interface VehicleScannerRouter extends Fragment2<VehicleScannerFragment> {
    public interface VehicleScannerRouterFactory extends Fragment2.Factory<VehicleScannerFragment> {
    }
}
