/*
 * Member-injection helpers for TicketHistoryFragment: each static method writes one dependency,
 * either the HistoryApi service or the ChristmasIcons value, straight into the fragment's field.
 */
package de.rendavia.mticket.response;

import com.vallato.history.TicketHistoryFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;

public final class TicketHistoryFragmentInjector {

    public static void setService(TicketHistoryFragment instance, HistoryApi service) {
        instance.service = service;
    }

    public static void setChristmasIcons(TicketHistoryFragment fragment, ChristmasIcons christmasIcons) {
        fragment.christmasIcons = christmasIcons;
    }

}
