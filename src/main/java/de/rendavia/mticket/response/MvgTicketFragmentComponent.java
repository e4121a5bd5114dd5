/*
 * Dagger Android injector for MvgTicketFragment, with a nested factory interface that creates one
 * for a given fragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.mvg.MvgTicketFragment;

public interface MvgTicketFragmentComponent extends AndroidInjector<MvgTicketFragment> {
    public interface MvgTicketFragmentComponentFactory extends AndroidInjector.Factory<MvgTicketFragment> {}
}
