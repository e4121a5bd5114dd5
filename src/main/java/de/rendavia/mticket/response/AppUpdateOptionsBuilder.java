/*
 * Builder for Play Core AppUpdateOptions that stores both settings as boxed values, so an unset
 * one stays null; build() checks both and either creates an AppUpdateOptionsImpl or throws.
 */
package de.rendavia.mticket.response;

import com.google.android.play.core.appupdate.AppUpdateOptions;

final class AppUpdateOptionsBuilder extends AppUpdateOptions.Builder {
    /**
     * Null until setAllowAssetPackDeletion is called; build() treats null as missing.
     */
    private Boolean allowAssetPackDeletion;
    private Integer appUpdateType;

    @Override
    public final AppUpdateOptions build() {
        Integer num = this.appUpdateType;
        String str = "";
        // Each unset property name is appended with a leading space; with neither set, the message
        // ends in " appUpdateType allowAssetPackDeletion".
        if (num == null) {
            str = "".concat(" appUpdateType");
        }
        if (this.allowAssetPackDeletion == null) {
            str = String.valueOf(str).concat(" allowAssetPackDeletion");
        }
        // An empty accumulated string means both values were set.
        if (str.isEmpty()) {
            return new AppUpdateOptionsImpl(this.appUpdateType, this.allowAssetPackDeletion);
        }
        throw new IllegalStateException(str.length() != 0 ? "Missing required properties:".concat(str) : new String("Missing required properties:"));
    }

    @Override
    public final AppUpdateOptions.Builder setAllowAssetPackDeletion(boolean z) {
        this.allowAssetPackDeletion = Boolean.valueOf(z);
        return this;
    }

    public final AppUpdateOptions.Builder setAppUpdateType(int i) {
        this.appUpdateType = Integer.valueOf(i);
        return this;
    }
}
