package de.rendavia.mticket.response;

import com.vallato.ondemand.modal.EnableLocationModal;

/**
 * Fragment factory contract for the enable-location modal.
 */
public interface LocationEnablerModal extends Fragment2<EnableLocationModal> {
   interface Listener extends Fragment2.Factory<EnableLocationModal> {
   }
}
