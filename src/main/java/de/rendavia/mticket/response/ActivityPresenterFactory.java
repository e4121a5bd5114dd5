/*
 * Builds ReloginHandler instances from an AppCompatActivity and a CompositeNavigator supplied
 * through javax.inject providers. get() resolves both providers at call time and hands the results
 * to newInstance, so every call yields a new handler. The static create and newInstance methods
 * build the factory or a handler directly, without going through get().
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityPresenterFactory implements TrackableResult<ReloginHandler> {
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<CompositeNavigator> presenterProvider;

    public ActivityPresenterFactory(Provider<AppCompatActivity> activityProvider, Provider<CompositeNavigator> presenterProvider) {
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ReloginHandler get() {
        return newInstance(activityProvider.get(), presenterProvider.get());
    }

    public static ActivityPresenterFactory create(Provider<AppCompatActivity> activityProvider, Provider<CompositeNavigator> presenterProvider) {
        return new ActivityPresenterFactory(activityProvider, presenterProvider);
    }

    public static ReloginHandler newInstance(AppCompatActivity activity, CompositeNavigator presenter) {
        return new ReloginHandler(activity, presenter);
    }
}
