/*
 * Injector contract for TodayTabFragment, with a nested factory interface for creating injectors.
 */
package de.rendavia.mticket.response;

import com.vallato.pt.times.TodayTabFragment;

public interface TodayTabContract extends FragmentInjector<TodayTabFragment> {

    public interface TodayTabContractBase extends FragmentInjector.Factory<TodayTabFragment> {
    }
}
