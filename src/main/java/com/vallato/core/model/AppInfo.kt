/*
 * Immutable value holding an app's identity, version, wrapper URLs, environment and
 * account-feature flags.
 */
package com.vallato.core.model

data class AppInfo (
    val packageId: String,
    val deepLinkSchema: String,
    val appName: String,
    val appVersionCode: Int,
    val wrapperUrl: String,
    val wrapperUrls: List<String>,
    val environment: Environment,
    val userAccountSupported: Boolean,
    val accountDeletionSupported: Boolean,
)
