package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Factory that builds a ReloginHandler from an activity and a navigator, fetching both fresh from
 * their providers on each get.
 */
public final class ActivityPresenterFactory implements TrackableResult<ReloginHandler> {
    private final Provider3<AppCompatActivity> activityProvider;
    private final Provider3<CompositeNavigator> presenterProvider;

    public ActivityPresenterFactory(Provider3<AppCompatActivity> activityProvider, Provider3<CompositeNavigator> presenterProvider) {
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ReloginHandler get() {
        return newInstance(activityProvider.get(), presenterProvider.get());
    }

    public static ActivityPresenterFactory create(Provider3<AppCompatActivity> activityProvider, Provider3<CompositeNavigator> presenterProvider) {
        return new ActivityPresenterFactory(activityProvider, presenterProvider);
    }

    public static ReloginHandler newInstance(AppCompatActivity activity, CompositeNavigator presenter) {
        return new ReloginHandler(activity, presenter);
    }
}
