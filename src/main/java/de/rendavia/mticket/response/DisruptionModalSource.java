package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.disruption.DisruptionModal;

/**
 * AndroidInjector bound to DisruptionModal. The nested listener is the matching AndroidInjector.Factory.
 */
public interface DisruptionModalSource extends AndroidInjector<DisruptionModal> {

    public interface DisruptionModalSourceListener extends AndroidInjector.Factory<DisruptionModal> {
    }
}
