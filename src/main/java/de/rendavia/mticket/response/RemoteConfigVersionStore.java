/*
 * Remembers, in private shared preferences, the app version code for which remote config was last
 * saved. isUpToDate compares the stored value with the running app's version code, and
 * saveCurrentVersion records that code. clear resets the value to Integer.MIN_VALUE, the same
 * default that is read when nothing is stored, so an unset or cleared store matches no positive
 * version code.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallato.core.model.AppInfo;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;

public final class RemoteConfigVersionStore {
    private final AppInfo appInfo;
    private final SharedPreferences preferences;
    private final ReadWriteProperty remoteConfigVersion;

    /**
     * Property metadata for the delegated int preference; entry 0 is passed to every getValue and
     * setValue call.
     */
    static final KProperty[] PROPERTIES = new KProperty[]{

            ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(RemoteConfigVersionStore.class, "remoteConfigVersion", "getRemoteConfigVersion()I", 0))
    };

    public RemoteConfigVersionStore(Context context, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        this.appInfo = appInfo;
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_remote_config.xml", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
        // Stored under the key remote_config_version, with Integer.MIN_VALUE returned when the key
        // is missing.
        this.remoteConfigVersion = SharedPreferencesDelegatesKt.intPreference(sharedPreferences, "remote_config_version", Integer.MIN_VALUE);
    }

    private int getRemoteConfigVersion() {
        return ((Number) this.remoteConfigVersion.getValue(this, PROPERTIES[0])).intValue();
    }

    private void setRemoteConfigVersion(int version) {
        this.remoteConfigVersion.setValue(this, PROPERTIES[0], Integer.valueOf(version));
    }

    public final void clear() {
        setRemoteConfigVersion(Integer.MIN_VALUE);
    }

    public final boolean isUpToDate() {
        return getRemoteConfigVersion() == this.appInfo.getAppVersionCode();
    }

    public final void saveCurrentVersion() {
        this.setRemoteConfigVersion(this.appInfo.getAppVersionCode());
    }
}
