/*
 * Builds a new AssetUpdateSettings on every get() call. getInstance returns the provider kept in
 * AssetUpdateSettingsProviderHolder.instance.
 */
package de.rendavia.mticket.response;

public final class AssetUpdateSettingsProvider implements Provider4 {
    @Override
    public final Object get() {
        return createAssetUpdateSettings();
    }

    public static AssetUpdateSettingsProvider getInstance() {
        return AssetUpdateSettingsProviderHolder.instance;
    }

    public static AssetUpdateSettings createAssetUpdateSettings() {
        return new AssetUpdateSettings();
    }
}
