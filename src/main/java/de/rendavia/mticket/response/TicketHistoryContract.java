package de.rendavia.mticket.response;

import com.vallato.history.TicketHistoryFragment;

public interface TicketHistoryContract extends Fragment2<TicketHistoryFragment> {

    interface TicketHistoryListener extends Fragment2.Factory<TicketHistoryFragment> {
    }
}
