/*
 * Picks color resource ids for a ticket property cell from its enabled state and a caller flag z.
 */
package de.rendavia.mticket.response;

import com.vallato.tickets.R;

public final class TicketColorUtils {
    public static final int getIconColor(CellTicketPropertyViewModel cellTicketPropertyViewModel, boolean z) {
        return getPrimaryColor(cellTicketPropertyViewModel, z);
    }

    public static final int getTextColor(CellTicketPropertyViewModel cellTicketPropertyViewModel, boolean z) {
        return getOverrideColor(cellTicketPropertyViewModel, z);
    }

    private static final int getOverrideColor(CellTicketPropertyViewModel cellTicketPropertyViewModel, boolean z) {
        // A value color override wins for text in every state; otherwise the text is dark1 only
        // when the cell is enabled and z is true, and dark3 in all other cases. Icons ignore the
        // override. Example: an enabled cell with z false and no override gives dark3 for both.
        return cellTicketPropertyViewModel.getValueColorOverride() != null ? cellTicketPropertyViewModel.getValueColorOverride().intValue() : cellTicketPropertyViewModel.isEnabled() && z ? R.color.dark1 : R.color.dark3;
    }

    private static final int getPrimaryColor(CellTicketPropertyViewModel cellTicketPropertyViewModel, boolean z) {
        return (!cellTicketPropertyViewModel.isEnabled() || !z) ? R.color.dark3 : R.color.dark1;
    }
}
