/*
 * Back-stack entry data: both screen names and an optional return entry id.
 */
package com.vallato.navigator

import androidx.annotation.Keep

@Keep
data class BackStackKey(
    val targetEntryIdOnNavigateBack: Int?,
    val previousScreenName: String,
    val targetScreenName: String
)
