package de.rendavia.mticket.response;

import com.vallato.history.RentalHistoryFragment;

public interface RentalHistoryView extends Fragment2<RentalHistoryFragment> {

    public interface Callback extends Fragment2.Factory<RentalHistoryFragment> {
    }
}
