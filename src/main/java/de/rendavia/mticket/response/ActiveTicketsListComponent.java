package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.active.ActiveTicketsListFragment;

/**
 * Injection subcomponent for ActiveTicketsListFragment.
 */
public interface ActiveTicketsListComponent extends AndroidInjector<ActiveTicketsListFragment> {

    interface ActiveTicketsListComponentBuilder extends AndroidInjector.Factory<ActiveTicketsListFragment> {
        ActiveTicketsListComponent createSubcomponent(ActiveTicketsListFragment instance);

        /** The injector factory is asked for a subcomponent under this name. */
        @Override
        default ActiveTicketsListComponent create(ActiveTicketsListFragment instance) {
            return createSubcomponent(instance);
        }
    }
}
