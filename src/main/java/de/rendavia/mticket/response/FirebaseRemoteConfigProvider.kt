/*
 * Wraps the Firebase Remote Config singleton as an A/B flag provider. Construction registers fetch
 * settings and defaults, setAbFlagOverride downloads values, and isAbTestingEnabled activates them
 * and notifies listeners. The getters read only activated values, so a fetch has no visible effect
 * until activation runs.
 */
package de.rendavia.mticket.response

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.vallato.core.model.AppInfo
import com.vallato.core.model.isTest
import com.vallato.remoteconfig.flag.FeatureFlag
import com.vallato.remoteconfig.value.ConfigValue
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * [AbFlagProvider] that uses [FirebaseRemoteConfig].
 */
internal class FirebaseRemoteConfigProvider(
    private val configValues: Set<ConfigValue>,
    private val featureFlags: Set<FeatureFlag<*>>,
    private val appInfo: AppInfo,
) : AbFlagProvider {

    private val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Listeners are notified only after a successful activation, on the main dispatcher.
     */
    private val listeners: MutableList<AbFlagProvider.Listener> = mutableListOf()

    init {
        val configSettingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // Only test builds set a minimum fetch interval; other builds keep the library default.
        if (appInfo.isTest()) {
            configSettingsBuilder.setMinimumFetchIntervalInSeconds(3600)
        }

        config.setConfigSettingsAsync(configSettingsBuilder.build())

        // Defaults combine each config value's default with each flag's default name; on a shared
        // key the flag entry wins, since the right side of + overrides.
        val default = configValues.associate { it.key to it.default } +
            featureFlags.associate { it.key to it.default.name }

        config.setDefaultsAsync(default)
    }

    override suspend fun setAbFlagOverride(force: Boolean): Boolean {
        // Cache age for the fetch: force uses 0 to always download, test builds accept 30 seconds,
        // others 3600.
        val maxAgeSeconds = if (force) 0L else if (appInfo.isTest()) 30L else 3600L

        return try {
            config.fetch(maxAgeSeconds).await()
            true
        } catch (e: Throwable) {
            // Throttling is logged as a warning, cancellation is not logged, and any other failure
            // is an error; all of them return false.
            if (e is FetchThrottledException) {
                ErrorReporter.logWarning(e)
            } else if (e !is CancellationException) {
                ErrorReporter.logError("Remote config fetch failed with $e")
            }
            false
        }
    }

    override suspend fun isAbTestingEnabled(): Boolean =
        try {
            // The Boolean from activate is not used; finishing without an exception counts as
            // success.
            config.activate().await()
            true
        } catch (e: Throwable) {
            false
        }.also { successfullyActivated ->
            if (successfullyActivated) {
                withContext(Dispatchers.Main) {
                    listeners.forEach { it.onChanged() }
                }
            }
        }

    override fun getKnownAbFlags(keyPrefix: String): Map<String, String> =
        featureFlags
            .filter { it.key.startsWith(keyPrefix) }
            .associate { it.key to it.value(this).name }

    override fun addListener(listener: AbFlagProvider.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: AbFlagProvider.Listener) {
        listeners.remove(listener)
    }

    // A fetch time of -1 means nothing has been fetched yet
    override fun isAbTestingAvailable(): Boolean =
        config.info.fetchTimeMillis != -1L

    override fun getAllAbFlags(keyPrefix: String): Map<String, String> {
        val firebaseKeys = config.getKeysByPrefix(keyPrefix)
        val firebaseKeysValues = firebaseKeys.associateWith { key -> getStringValue(key) }
        // Known flags are added last, so for a key present in both, the flag's value replaces the
        // raw remote string.
        return firebaseKeysValues + getKnownAbFlags(keyPrefix)
    }

    override fun getStringValue(key: String): String {
        return config.getString(key)
    }
}
