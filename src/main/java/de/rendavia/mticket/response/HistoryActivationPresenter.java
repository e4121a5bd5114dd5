package de.rendavia.mticket.response;

import com.vallato.home.history.activation.HistoryActivationFragment;

public interface HistoryActivationPresenter extends Fragment2<HistoryActivationFragment> {
    public interface Callbacks extends Fragment2.Factory<HistoryActivationFragment> {
    }
}
