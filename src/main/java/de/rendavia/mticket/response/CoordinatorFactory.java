/*
 * Builds an ActivityCallbacks for injection. Each get() takes one MainActivity,
 * CompositeNavigator, ScreenActions, NotificationStore and NpsFeedbackBanner from their providers
 * and hands them to BindingFactory.INSTANCE.createNotificationsBinding. Nothing is cached here, so
 * each call runs the binding factory again.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.whitelabel.MainActivity;
import dagger.internal.Preconditions;

public final class CoordinatorFactory implements TrackableResult<ActivityCallbacks> {
    private final Provider<MainActivity> activityProvider;
    private final Provider<CompositeNavigator> paymentProvider;
    private final Provider<NpsFeedbackBanner> sessionProvider;
    private final Provider<NotificationStore> tripProvider;
    private final Provider<ScreenActions> walletProvider;

    public CoordinatorFactory(Provider<MainActivity> activityProvider, Provider<CompositeNavigator> paymentProvider, Provider<ScreenActions> walletProvider, Provider<NotificationStore> tripProvider, Provider<NpsFeedbackBanner> sessionProvider) {
        this.activityProvider = activityProvider;
        this.paymentProvider = paymentProvider;
        this.walletProvider = walletProvider;
        this.tripProvider = tripProvider;
        this.sessionProvider = sessionProvider;
    }

    public static CoordinatorFactory create(Provider<MainActivity> activityProvider, Provider<CompositeNavigator> paymentProvider, Provider<ScreenActions> walletProvider, Provider<NotificationStore> tripProvider, Provider<NpsFeedbackBanner> sessionProvider) {
        return new CoordinatorFactory(activityProvider, paymentProvider, walletProvider, tripProvider, sessionProvider);
    }

    /**
     * Parameters follow the constructor's order, not the field names: activity, navigator,
     * ScreenActions, NotificationStore, then banner. A null from the binding factory raises a
     * NullPointerException here.
     */
    public static ActivityCallbacks provide(MainActivity activity, CompositeNavigator profileStore, ScreenActions timeProvider, NotificationStore coordinator, NpsFeedbackBanner message) {
        ActivityCallbacks delegateCoordinator = BindingFactory.INSTANCE.createNotificationsBinding(activity, profileStore, timeProvider, coordinator, message);
        return Preconditions.checkNotNullFromProvides(delegateCoordinator);
    }

    @Override
    public ActivityCallbacks get() {
        // Keep these five calls in the constructor's order, because provide takes its arguments by
        // position and the field names do not describe their types.
        return provide(this.activityProvider.get(), this.paymentProvider.get(), this.walletProvider.get(), this.tripProvider.get(), this.sessionProvider.get());
    }
}
