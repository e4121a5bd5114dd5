package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.camera.OnDemandCameraFragment;

/**
 * Binds the AndroidInjector contract to OnDemandCameraFragment; Listener adds no members.
 */
public interface CameraFragmentCallbacks extends AndroidInjector<OnDemandCameraFragment> {

    public interface Listener extends AndroidInjector.Factory<OnDemandCameraFragment> {
    }
}
