/*
 * Sets up the Dagger Android injector for EnableLocationModal, created per modal through the
 * nested Factory.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.modal.EnableLocationModal;

/**
 * Injection subcomponent for EnableLocationModal.
 */
public interface EnableLocationModalComponent extends AndroidInjector<EnableLocationModal> {

    /**
     * Dagger calls create with a modal instance to get the injector that fills that modal's
     * fields.
     */
    interface Factory extends AndroidInjector.Factory<EnableLocationModal> { }
}
