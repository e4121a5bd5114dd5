/*
 * Static setters that each put one dependency into one of the four fields of
 * SegmentDeparturesFragment. None of the setters checks for null, so a null argument ends up in
 * the field as it is.
 */
package de.rendavia.mticket.response;

import com.vallato.pt.segmentdepartures.SegmentDeparturesFragment;

/**
 * Assigns dependencies straight to the fragment's fields; each call overwrites whatever value was
 * there.
 */
public final class SegmentDeparturesFragmentMembersInjector {
    public static void injectAppImageLoader(SegmentDeparturesFragment instance, AppImageLoader appImageLoader) {
        instance.appImageLoader = appImageLoader;
    }

    public static void injectLocaleProvider(SegmentDeparturesFragment instance, LocaleProvider2 localeProvider) {
        instance.localeProvider = localeProvider;
    }

    public static void injectNetworkStateReceiver(SegmentDeparturesFragment instance, NetworkMonitor networkStateReceiver) {
        instance.networkStateReceiver = networkStateReceiver;
    }

    public static void injectService(SegmentDeparturesFragment instance, ViewModel2 service) {
        instance.service = service;
    }
}
