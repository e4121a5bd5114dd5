/*
 * Holds an app update type and an asset-pack-deletion flag as an immutable AppUpdateOptions value,
 * with value-based equals, hashCode and toString.
 */
package de.rendavia.mticket.response;

import com.google.android.play.core.appupdate.AppUpdateOptions;

final class AppUpdateOptionsImpl extends AppUpdateOptions {
    private final int appUpdateType;
    private final boolean allowAssetPackDeletion;

    AppUpdateOptionsImpl(final int appUpdateType, final boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean allowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final int appUpdateType() {
        return this.appUpdateType;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AppUpdateOptions, not just this class, and compares through the accessors,
        // so equal settings compare equal across implementations.
        if (o instanceof AppUpdateOptions) {
            final AppUpdateOptions appUpdateOptions = (AppUpdateOptions) o;
            return this.appUpdateType == appUpdateOptions.appUpdateType() && this.allowAssetPackDeletion == appUpdateOptions.allowAssetPackDeletion();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the type with the constant 1000003, with int multiplication wrapping on overflow,
        // then XORs in 1231 for true or 1237 for false, the same values Boolean.hashCode uses.
        return ((this.appUpdateType ^ 1000003) * 1000003) ^ (true != this.allowAssetPackDeletion ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        final int appUpdateType = this.appUpdateType;
        final boolean allowAssetPackDeletion = this.allowAssetPackDeletion;
        // 73 is only the builder's starting capacity; longer output still grows the buffer.
        final StringBuilder sb = new StringBuilder(73);
        sb.append("AppUpdateOptions{appUpdateType=");
        sb.append(appUpdateType);
        sb.append(", allowAssetPackDeletion=");
        sb.append(allowAssetPackDeletion);
        sb.append("}");
        return sb.toString();
    }
}
