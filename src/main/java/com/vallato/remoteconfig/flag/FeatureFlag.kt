/*
 * Maps a provider's string for a key to the enum constant of that name, else the default.
 */
package com.vallato.remoteconfig.flag

class FeatureFlag<T : Enum<out T>>(
        val key: String,
        private val values: List<T>,
        val default: T
) {
    fun value(provider: FeatureFlagProvider): T {
        val providerValue =
                provider.getStringValue(key)
        return valuesByName[providerValue] ?: default
    }

    private val valuesByName = values.associateBy(Enum<*>::name)

    companion object
}
