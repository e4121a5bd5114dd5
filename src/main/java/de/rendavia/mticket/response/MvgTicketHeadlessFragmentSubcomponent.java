/*
 * A Dagger-Android injector for MvgTicketHeadlessFragment; its Builder is the factory that creates
 * the injector from a fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.mvg.MvgTicketHeadlessFragment;

/**
 * Injection subcomponent for MvgTicketHeadlessFragment.
 */
public interface MvgTicketHeadlessFragmentSubcomponent extends AndroidInjector<MvgTicketHeadlessFragment> {

    interface Builder extends AndroidInjector.Factory<MvgTicketHeadlessFragment> { }
}
