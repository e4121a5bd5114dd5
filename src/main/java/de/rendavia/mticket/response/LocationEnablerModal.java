/*
 * Dagger Android injector for EnableLocationModal, with a nested factory type for creating it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.modal.EnableLocationModal;

public interface LocationEnablerModal extends AndroidInjector<EnableLocationModal> {
   interface Listener extends AndroidInjector.Factory<EnableLocationModal> {
   }
}
