/*
 * Static setters that write collaborators straight into the public fields of an App instance, one
 * field per method: analytics dispatcher, visibility tracker, log-out listener, session tracker,
 * user property tracker and worker factory provider. None checks for null, and calling a setter
 * again simply replaces the value stored earlier.
 */
package de.rendavia.mticket.response;

import com.vallato.whitelabel.App;

public final class AppDependencyInjector {
    public static void setAnalyticsDispatcher(App instance, AnalyticsDispatcher analyticsDispatcher) {
        instance.analyticsDispatcher = analyticsDispatcher;
    }

    public static void setLifecycleManager(App instance, ActivityVisibilityTracker lifecycleManager) {
        instance.lifecycleManager = lifecycleManager;
    }

    public static void setLogOutTracker(App instance, UserStoreAnalyticsListener logOutTracker) {
        instance.logOutTracker = logOutTracker;
    }

    public static void setSessionTracker(App instance, SessionTracker sessionTracker) {
        instance.sessionTracker = sessionTracker;
    }

    public static void setUserPropertyTracker(App instance, UserPropertyTracker userPropertyTracker) {
        instance.userPropertyTracker = userPropertyTracker;
    }

    public static void setWorkerFactory(App instance, WorkerFactoryProvider workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
