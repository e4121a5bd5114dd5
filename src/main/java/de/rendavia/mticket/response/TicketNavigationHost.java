/*
 * Declares how ticket screens are created and shown. The nested class holds static bodies used as
 * default implementations. createTicketsHomeFragment fills in an omitted ticket source,
 * isAvailable always returns true, and showTicket builds the ticket fragment and then either adds
 * it headless or navigates to it.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

import com.vallato.core.model.Ticket;
import com.vallato.navigator.HeadlessFragment;
import com.vallato.tickets.TicketSource;

public interface TicketNavigationHost {

    Fragment createTicketFragment(Ticket ticket);

    Fragment createTicketsHomeFragment(TicketSource ticketSource, boolean z);

    boolean isAvailable();

    void showTicket(CompositeNavigator compositeNavigator, Ticket ticket);

    public final class TicketNavigationDefaults {
        /**
         * Bit 0 of i marks ticketSource as omitted, and it is replaced with BasedOnUser. With i =
         * 1 the caller's value is ignored, and with i = 0 it is kept. A non-null obj always
         * throws.
         */
        public static Fragment createTicketsHomeFragment(TicketNavigationHost ticketNavigationHost, TicketSource ticketSource, boolean z, int i, Object obj) {
            if (obj == null) {
                if ((i & 1) != 0) {
                    ticketSource = TicketSource.BasedOnUser;
                }
                return ticketNavigationHost.createTicketsHomeFragment(ticketSource, z);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ticketsHomeFragmentInstance");
        }

        public static boolean isAvailable(TicketNavigationHost ticketNavigationHost) {
            Intrinsics.f(ticketNavigationHost, "this");
            return true;
        }

        public static void showTicket(TicketNavigationHost ticketNavigationHost, CompositeNavigator navigator, Ticket ticket) {
            Intrinsics.f(ticketNavigationHost, "this");
            Intrinsics.f(navigator, "navigator");
            Intrinsics.f(ticket, "ticket");
            Fragment ticketFragmentInstance = ticketNavigationHost.createTicketFragment(ticket);
            // A headless fragment is added to the navigator without a visible transition. Any
            // other fragment is navigated to with a slide-in from the bottom, and the request runs
            // only after build and execute.
            if (ticketFragmentInstance instanceof HeadlessFragment) {
                HeadlessNavigator.FragmentNavigationHelpers.addHeadless$default(navigator, (HeadlessFragment) ticketFragmentInstance, false, 2, null);
            } else {
                NavigationAnimationsKt.slideInFromBottom(HeadlessNavigator.FragmentNavigationHelpers.navigateTo$default(navigator, ticketFragmentInstance, null, 2, null)).build().execute();
            }
        }
    }
}
