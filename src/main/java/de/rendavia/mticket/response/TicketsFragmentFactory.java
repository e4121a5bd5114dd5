/*
 * Zero-argument Kotlin function that builds the tickets home fragment from a TicketNavigationHost
 * supplier. The host is read from the supplier on each invoke, not when the factory is built.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TicketsFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    final Supplier<TicketNavigationHost> ticketsFactory;

    TicketsFragmentFactory(Supplier<TicketNavigationHost> ticketsFactory) {
        super(0);
        this.ticketsFactory = ticketsFactory;
    }

    @Override
    public final Fragment invoke() {
        TicketNavigationHost host = this.ticketsFactory.get();
        Intrinsics.checkNotNullExpressionValue(host, "ticketsFactory.get()");
        // The default helper is called with mask 1, so the first optional argument takes its
        // default value, passed as null with false.
        return TicketNavigationHost.TicketNavigationDefaults.createTicketsHomeFragment(host, null, false, 1, null);
    }
}
