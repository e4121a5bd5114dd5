/*
 * Parses a config key's JSON string into a typed object with a Moshi adapter and falls back to a
 * default. The default is also serialized to JSON to fill in the base class.
 */
package com.vallato.remoteconfig.value

import com.squareup.moshi.JsonAdapter
import de.rendavia.mticket.response.ErrorReporter

open class JsonValue<T>(
        key: String,
        private val defaultObject: T,
        private val adapter: JsonAdapter<T>
) : ConfigValue(key = key, default = adapter.toJson(defaultObject)) {

    /**
     * A blank string, a parse failure (reported first) and JSON that parses to null all return
     * defaultObject.
     */
    fun value(provider: ConfigValueProvider): T {
        val stringValue = provider.getStringValue(key)
        return when {
            stringValue.isNotBlank() -> {
                try {
                    adapter.fromJson(stringValue)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    null
                }
            }
            else -> null
        } ?: defaultObject
    }
}
