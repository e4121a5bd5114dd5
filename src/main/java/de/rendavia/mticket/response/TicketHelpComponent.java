/*
 * Dagger android injector for the help modal; its nested Builder creates one from the modal
 * instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.modal.TicketHelpModal;

/**
 * Injection subcomponent for TicketHelpModal.
 */
public interface TicketHelpComponent extends AndroidInjector<TicketHelpModal> {

    interface Builder extends AndroidInjector.Factory<TicketHelpModal> { }
}
