package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.activate.ActivateTicketFragment;

/**
 * Injection subcomponent for ActivateTicketFragment.
 */
public interface ActivateTicketComponent extends AndroidInjector<ActivateTicketFragment> {

    interface ActivateTicketComponentBuilder extends AndroidInjector.Factory<ActivateTicketFragment> {
        ActivateTicketComponent createSubcomponent(ActivateTicketFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default ActivateTicketComponent create(ActivateTicketFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
