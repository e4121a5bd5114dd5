/*
 * Supplies the raw string stored under a config key, which JsonValue then parses.
 */
package com.vallato.remoteconfig.value

interface ConfigValueProvider {

    fun getStringValue(key: String): String
}
