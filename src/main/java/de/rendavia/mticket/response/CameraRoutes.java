/*
 * Registers the on-demand camera screen with a route registry. registerRoutes maps the
 * OnDemandCamera destination class to a factory. When that destination is requested, the factory
 * builds an OnDemandCameraFragment from the destination's components and navigates to it through
 * the navigator given at construction.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.camera.OnDemandCameraFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraRoutes implements StationStore {
    private final CompositeNavigator navigator;

    final class CameraScreenFactory extends Lambda<Action3> implements Function1<NavigationScreenKeys.OnDemandCamera, Action3> {
        CameraScreenFactory() {
            super(1);
        }

        @Override
        public final Action3 invoke(NavigationScreenKeys.OnDemandCamera destination) {
            Intrinsics.f(destination, "destination");
            CompositeNavigator navigator = CameraRoutes.getNavigator(CameraRoutes.this);
            // The destination's components are passed in the order first, second, fourth, third.
            return HeadlessNavigator.Default.navigate(navigator, OnDemandCameraFragment.FACTORY.newInstance(destination.component1(), destination.component2(), destination.component4(), destination.component3()), null, 2, null);
        }
    }

    public CameraRoutes(CompositeNavigator navigator) {
        Intrinsics.f(navigator, "navigator");
        this.navigator = navigator;
    }

    /**
     * Static accessor through which the inner factory reads the private navigator of its enclosing
     * instance.
     */
    public static final CompositeNavigator getNavigator(CameraRoutes cameraRoutes) {
        return cameraRoutes.navigator;
    }

    @Override
    public void registerRoutes(ActionRegistry router) {
        Intrinsics.f(router, "router");
        router.registerDestination(ClassNameFormatter.classOf(NavigationScreenKeys.OnDemandCamera.class), new CameraScreenFactory());
    }
}
