/*
 * Inherits AndroidInjector's inject for filling the members of a RentalHistoryFragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.history.RentalHistoryFragment;

/**
 * Injection subcomponent for RentalHistoryFragment.
 */
public interface RentalHistoryFragmentSubcomponent extends AndroidInjector<RentalHistoryFragment> {

    /**
     * create takes the history fragment and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<RentalHistoryFragment> { }
}
