/*
 * Handles a login change: it logs the user out, stores the new wrapper URL and restarts the
 * activity.
 */
package de.rendavia.mticket.response;

import com.vallato.whitelabel.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoginChangedHandler extends Lambda<Boolean> implements Function1<ExternalCall.LoginChanged, Boolean> {
    final UserSession userStore;
    final AppSettings appSettings;
    final MainActivity activity;

    LoginChangedHandler(UserSession usersession, AppSettings s, MainActivity mainactivity) {
        super(1);
        userStore = usersession;
        appSettings = s;
        activity = mainactivity;
    }

    @Override
    public final Boolean invoke(ExternalCall.LoginChanged action) {
        Intrinsics.checkNotNullParameter(action, "it");
        this.userStore.logout();
        this.appSettings.setWrapperUrl(action.getWrapperUrl());
        ActivityRestarter.restart(this.activity);
        // Always true, because every call restarts.
        return true;
    }
}
