package de.rendavia.mticket.response;

import com.vallato.pt.stopdepartures.StopDepartureListFragment;

/**
 * Contract tying the stop departure list fragment to its factory.
 */
public interface StopDepartureListContract extends Fragment2<StopDepartureListFragment> {

    interface Factory extends Fragment2.Factory<StopDepartureListFragment> {
    }
}
