/*
 * Records one term's key, version and acceptance, plus an optional last-action time and version.
 */
package com.vallato.core.util

import androidx.annotation.Keep

@Keep
data class HandledTerm(
    val key: String,
    val version: String,
    val accepted: Boolean,
    val lastActionAtMillis: Long?,
    val lastInteractedVersion: String?
)
