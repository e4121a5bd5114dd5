/*
 * Holds a term key with its version; @Keep protects it from shrinking.
 */
package com.vallato.core.util

import androidx.annotation.Keep

@Keep
data class AcceptedTerm(val key: String, val version: String)
