/*
 * Member-injection helpers that assign SplashFragment's dependencies directly to its fields, with
 * one static method per field. Method names don't always match the field they write: injectTracker
 * sets networkStateReceiver.
 */
package de.rendavia.mticket.response;

import com.vallato.whitelabel.splash.SplashFragment;

import dagger.Lazy;

import java.util.Set;

public final class SplashFragmentInjector {

    public static void injectRemoteConfigProvider(SplashFragment fragment, AbFlagProvider remoteConfigProvider) {
        fragment.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * The app-wide syncs, like the migrations, are given as a lazy value rather than a resolved set.
     */
    public static void injectSyncs(SplashFragment fragment, Lazy<Set<SuspendTask>> syncs) {
        fragment.syncs = syncs;
    }

    public static void injectGlobalScope(SplashFragment fragment, CoroutineContextOwner globalScope) {
        fragment.globalScope = globalScope;
    }

    public static void injectCoroutineWithIdlingResources(SplashFragment fragment, IdleCounterTracker coroutineWithIdlingResources) {
        fragment.coroutineWithIdlingResources = coroutineWithIdlingResources;
    }

    public static void injectTracker(SplashFragment fragment, NetworkMonitor networkStateReceiver) {
        fragment.networkStateReceiver = networkStateReceiver;
    }

    public static void injectMigrations(SplashFragment fragment, Lazy<Set<Migration>> migrations) {
        // A Dagger Lazy builds the migration set only on its first get call and returns the same
        // set afterwards, so injection itself creates nothing.
        fragment.migrations = migrations;
    }
}
