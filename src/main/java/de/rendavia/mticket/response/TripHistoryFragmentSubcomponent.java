/*
 * Lets the dagger-android injector build, through the nested Factory, a subcomponent that injects
 * a TripHistoryFragment's members.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.history.TripHistoryFragment;

/**
 * Injection subcomponent for TripHistoryFragment.
 */
public interface TripHistoryFragmentSubcomponent extends AndroidInjector<TripHistoryFragment> {

    interface Factory extends AndroidInjector.Factory<TripHistoryFragment> { }
}
