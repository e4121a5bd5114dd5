package de.rendavia.mticket.response;

import com.vallato.pt.disruption.DisruptionModal;

/**
 * Fragment2 bound to DisruptionModal. The nested listener is the matching Fragment2.Factory.
 */
public interface DisruptionModalSource extends Fragment2<DisruptionModal> {

    public interface DisruptionModalSourceListener extends Fragment2.Factory<DisruptionModal> {
    }
}
