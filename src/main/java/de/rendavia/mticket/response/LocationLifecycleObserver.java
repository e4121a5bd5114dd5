/*
 * Ties location updates to the host's lifecycle and to the location permission. At construction it
 * passes PermissionHelper.requestPermission the launcher and a callback for the LOCATION group.
 * That callback starts updates when the permission is granted and stops them otherwise.
 * Afterwards, onStart restarts updates only while the permission is held, and onStop stops them.
 * All other callbacks forward to the interface's default implementations.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@StabilityInferred(parameters = 0)
public final class LocationLifecycleObserver implements ActivityCallbacks {
    private final Context context;
    /**
     * Started and stopped from three places: the permission result, onStart and onStop.
     */
    private final LocationSource locationProvider;

    /**
     * The launcher, typed as TicketStore, is used only for the permission request and is not kept
     * as a field.
     */
    public LocationLifecycleObserver(Context context, LocationSource locationProvider, TicketStore permissionLauncher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        Intrinsics.checkNotNullParameter(permissionLauncher, "permissionLauncher");
        this.context = context;
        this.locationProvider = locationProvider;
        // Starts location updates when the permission is granted and stops them otherwise.
        final class OnPermissionResult extends Lambda implements Function1 {
            OnPermissionResult() {
                super(1);
            }

            @Override
            public Object invoke(Object granted) {
                // Bridges the erased Function1 signature by unboxing the argument; anything other
                // than a Boolean throws ClassCastException.
                invoke(((Boolean) granted).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean granted) {
                if (granted) {
                    LocationLifecycleObserver.this.locationProvider.startUpdates();
                } else {
                    LocationLifecycleObserver.this.locationProvider.stopUpdates();
                }
            }
        }
        PermissionHelper.requestPermission(permissionLauncher, PermissionGroup.LOCATION, new OnPermissionResult());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityCallbacks.DefaultImpls.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(FragmentActivity activity) {
        ActivityCallbacks.DefaultImpls.onCreate(this, activity);
    }

    @Override
    public void onDestroy() {
        ActivityCallbacks.DefaultImpls.onDestroy(this);
    }

    @Override
    public void onDestroyView() {
        ActivityCallbacks.DefaultImpls.onDestroyView(this);
    }

    @Override
    public void onPause() {
        ActivityCallbacks.DefaultImpls.onPause(this);
    }

    @Override
    public void onResume() {
        ActivityCallbacks.DefaultImpls.onResume(this);
    }

    @Override
    public void onStart() {
        // Checks the grant on every start, so updates resume only while the permission is held;
        // without it nothing starts.
        if (PermissionHelper.isGranted(PermissionGroup.LOCATION, this.context)) {
            this.locationProvider.startUpdates();
        }
    }

    @Override
    public void onStop() {
        // Called unconditionally, including when updates were never started because the permission
        // was missing.
        this.locationProvider.stopUpdates();
    }
}
