/*
 * Base type for config entries: a lookup key plus its default value as a string.
 */
package com.vallato.remoteconfig.value

sealed class ConfigValue(val key: String, val default: String)
