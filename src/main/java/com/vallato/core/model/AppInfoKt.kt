@file:JvmName("AppInfoKt")

package com.vallato.core.model

// Derives the environment from the host of the wrapper URL.
val AppInfo.wrapperEnv: Environment
    get() = when {
        // Checks run in order, so a URL containing both ".dev." and ".vallato.com" counts as
        // Development, not Production.
        wrapperUrl.contains(".dev.",  ignoreCase = true) -> Environment.Development
        wrapperUrl.contains(".test.", ignoreCase = true) -> Environment.Testing
        wrapperUrl.contains(".vallato.com", ignoreCase = true) -> Environment.Production
        else -> Environment.Development
    }

/**
 * False when the declared environment disagrees with the one inferred from wrapperUrl, including
 * every Espresso build.
 */
fun AppInfo.isEnvironmentTheSame() = environment == wrapperEnv

fun AppInfo.isEspresso(): Boolean = environment == Environment.Espresso

/**
 * Any non-Production environment, Espresso included, counts as test.
 */
fun AppInfo.isTest(): Boolean = environment != Environment.Production
