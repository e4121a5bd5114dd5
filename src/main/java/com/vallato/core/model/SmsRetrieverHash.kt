/*
 * Wraps one hash string; it is neither Parcelable nor annotated for JSON.
 */
package com.vallato.core.model

data class SmsRetrieverHash(
    val hash: String
)
