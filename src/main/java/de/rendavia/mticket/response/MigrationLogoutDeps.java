package de.rendavia.mticket.response;

import com.vallato.pt.stopdepartures.StopTrackListFragment;

/**
 * Binds this dependency type to StopTrackListFragment; the nested builder is its factory.
 */
public interface MigrationLogoutDeps extends Fragment2<StopTrackListFragment> {
    interface MigrationLogoutDepsBuilder extends Fragment2.Factory<StopTrackListFragment> {
    }
}
