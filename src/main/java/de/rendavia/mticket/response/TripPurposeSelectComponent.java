package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.payments.generic.modal.TripPurposeSelectModal;

/**
 * Injection subcomponent for TripPurposeSelectModal.
 */
public interface TripPurposeSelectComponent extends AndroidInjector<TripPurposeSelectModal> {

    interface Builder extends AndroidInjector.Factory<TripPurposeSelectModal> {
        TripPurposeSelectComponent createSubcomponent(TripPurposeSelectModal instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default TripPurposeSelectComponent create(TripPurposeSelectModal instance) {
            return createSubcomponent(instance);
        }
    }
}
