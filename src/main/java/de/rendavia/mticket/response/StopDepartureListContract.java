/*
 * Dagger Android injector for StopDepartureListFragment, with a nested Factory that Dagger uses to
 * create it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.stopdepartures.StopDepartureListFragment;

public interface StopDepartureListContract extends AndroidInjector<StopDepartureListFragment> {

    interface Factory extends AndroidInjector.Factory<StopDepartureListFragment> {
    }
}
