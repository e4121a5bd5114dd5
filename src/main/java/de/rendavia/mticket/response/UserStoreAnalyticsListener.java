/*
 * Listens to a user store and tracks a logout analytics event on each logout. User changes and
 * logins fall through to the listener interface's default implementations. No event arrives until
 * registerWithUserStore adds this listener to the store passed to the constructor.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.User;

@StabilityInferred(parameters = 0)
public final class UserStoreAnalyticsListener implements UserStoreListener {
    private final UserSession userStore;

    public UserStoreAnalyticsListener(UserSession userSession) {
        Intrinsics.checkNotNullParameter(userSession, "userStore");
        this.userStore = userSession;
    }

    @Override
    public void onUserChanged(User user) {
        UserStoreListener.DefaultImpls.onUserChanged(this, user);
    }

    @Override
    public void onLogin() {
        UserStoreListener.DefaultImpls.onLogin(this);
    }

    public final void registerWithUserStore() {
        this.userStore.addListener(this);
    }

    @Override
    public void onLogout() {
        Analytics.INSTANCE.track(AnalyticsEventFactory.INSTANCE.createUserLogoutEvent());
    }
}
