/*
 * Handles a settings change. It stores the region, makes the region's time zone the JVM default,
 * clears the remote config and restarts the activity.
 */
package de.rendavia.mticket.response;

import com.vallato.whitelabel.MainActivity;


import java.util.TimeZone;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SettingsChangedHandler extends Lambda<Boolean> implements Function1<ExternalCall.SettingsChanged, Boolean> {
    final AppSettings appSettings;
    final RemoteConfigVersionStore remoteConfigStore;
    final MainActivity activity;

    SettingsChangedHandler(AppSettings s, RemoteConfigVersionStore remoteConfigVersionStore, MainActivity mainactivity) {
        super(1);
        appSettings = s;
        remoteConfigStore = remoteConfigVersionStore;
        activity = mainactivity;
    }

    @Override
    public final Boolean invoke(ExternalCall.SettingsChanged action) {
        Intrinsics.checkNotNullParameter(action, "it");
        this.appSettings.setSelectedRegion(action.getRegion());
        // Changes the default for the whole process. A time-zone ID the JVM does not recognise
        // yields GMT.
        TimeZone.setDefault(TimeZone.getTimeZone(action.getRegion().getTimeZone()));
        this.remoteConfigStore.clear();
        ActivityRestarter.restart(this.activity);
        // Always true, because every call restarts.
        return true;
    }
}
