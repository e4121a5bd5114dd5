/*
 * A Dagger-Android injector for MvgTicketFragment; its Builder is the factory that creates the
 * injector from a fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.mvg.MvgTicketFragment;

/**
 * Injection subcomponent for MvgTicketFragment.
 */
public interface MvgTicketFragmentSubcomponent extends AndroidInjector<MvgTicketFragment> {

    interface Builder extends AndroidInjector.Factory<MvgTicketFragment> { }
}
