/*
 * Dagger Android injector for StopTrackListFragment, with a nested factory interface that builds
 * it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.stopdepartures.StopTrackListFragment;

public interface MigrationLogoutDeps extends AndroidInjector<StopTrackListFragment> {
    interface MigrationLogoutDepsBuilder extends AndroidInjector.Factory<StopTrackListFragment> {
    }
}
