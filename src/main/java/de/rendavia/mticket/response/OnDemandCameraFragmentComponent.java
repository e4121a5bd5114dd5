/*
 * Lets Dagger Android build an injector for OnDemandCameraFragment through the nested Factory.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.camera.OnDemandCameraFragment;

/**
 * Injection subcomponent for OnDemandCameraFragment.
 */
public interface OnDemandCameraFragmentComponent extends AndroidInjector<OnDemandCameraFragment> {

    /**
     * Creates an injector for a given fragment instance.
     */
    interface Factory extends AndroidInjector.Factory<OnDemandCameraFragment> { }
}
