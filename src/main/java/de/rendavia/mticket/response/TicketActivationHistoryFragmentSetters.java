/*
 * Static helper that injects the ChristmasIcons flag by assigning it directly to a
 * TicketActivationHistoryFragment's public field.
 */
package de.rendavia.mticket.response;

import com.vallato.history.TicketActivationHistoryFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;

public final class TicketActivationHistoryFragmentSetters {
    public static void setChristmasIcons(TicketActivationHistoryFragment ticketActivationHistoryFragment, ChristmasIcons christmasIcons) {
        ticketActivationHistoryFragment.christmasIcons = christmasIcons;
    }
}
