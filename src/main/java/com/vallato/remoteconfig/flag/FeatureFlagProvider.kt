package com.vallato.remoteconfig.flag

/**
 * Provides generic information about feature flags I.e. some form of remote config.
 */
interface FeatureFlagProvider {
    /**
     * Returns raw text that FeatureFlag matches against enum constant names.
     */
    fun getStringValue(key: String): String
}
