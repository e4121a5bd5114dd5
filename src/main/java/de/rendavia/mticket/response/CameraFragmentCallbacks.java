package de.rendavia.mticket.response;

import com.vallato.ondemand.camera.OnDemandCameraFragment;

/**
 * Binds the Fragment2 contract to OnDemandCameraFragment; Listener adds no members.
 */
public interface CameraFragmentCallbacks extends Fragment2<OnDemandCameraFragment> {

    public interface Listener extends Fragment2.Factory<OnDemandCameraFragment> {
    }
}
