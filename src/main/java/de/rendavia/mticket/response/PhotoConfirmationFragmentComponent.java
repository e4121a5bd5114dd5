/*
 * Dagger Android injector for PhotoConfirmationFragment; the nested Factory is what Dagger calls
 * to create one for each fragment it injects.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.camera.PhotoConfirmationFragment;

/**
 * Injection subcomponent for PhotoConfirmationFragment.
 */
public interface PhotoConfirmationFragmentComponent extends AndroidInjector<PhotoConfirmationFragment> {

    interface Factory extends AndroidInjector.Factory<PhotoConfirmationFragment> { }
}
