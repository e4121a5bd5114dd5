/*
 * Field-injection helpers that write dependencies straight into a PhotoConfirmationFragment:
 * injectPresenter stores a CoroutineDispatcher in ioDispatcher, and injectNavigator stores an
 * OnDemandCameraService in service.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.camera.PhotoConfirmationFragment;

public final class PhotoConfirmationFragmentInjector {

    public static void injectPresenter(final PhotoConfirmationFragment $this$injectPresenter, final kotlinx.coroutines.CoroutineDispatcher presenter) {
        $this$injectPresenter.ioDispatcher = presenter;
    }

    public static void injectNavigator(final PhotoConfirmationFragment $this$injectNavigator, final OnDemandCameraService navigator) {
        $this$injectNavigator.service = navigator;
    }

}
