/*
 * Static helpers that assign StopDepartureListFragment's fields, one per dependency. Several names
 * differ from the field they set: injectPresenter sets appImageLoader, injectViewModel sets
 * departuresService, injectNavigator sets localeProvider and injectTracker sets
 * networkStateReceiver.
 */
package de.rendavia.mticket.response;

import com.vallato.pt.stopdepartures.StopDepartureListFragment;

public final class StopDepartureListFragmentInjector {
    public static void injectPresenter(StopDepartureListFragment stopDepartureListFragment, AppImageLoader appImageLoader) {
        stopDepartureListFragment.appImageLoader = appImageLoader;
    }

    public static void injectViewModel(StopDepartureListFragment stopDepartureListFragment, ViewModel2 viewModel2) {
        stopDepartureListFragment.departuresService = viewModel2;
    }

    public static void injectNavigator(StopDepartureListFragment stopDepartureListFragment, LocaleProvider2 localeProvider2) {
        stopDepartureListFragment.localeProvider = localeProvider2;
    }

    public static void injectTracker(StopDepartureListFragment stopDepartureListFragment, NetworkMonitor networkStateMonitor) {
        stopDepartureListFragment.networkStateReceiver = networkStateMonitor;
    }
}
