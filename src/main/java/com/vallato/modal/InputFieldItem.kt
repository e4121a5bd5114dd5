/*
 * Parcelable input field settings; text is mutable, lines defaults to three.
 */
package com.vallato.modal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InputFieldItem(
    val hint: String? = null,
    var text: String? = null,
    val lines: Int = 3
) : Parcelable
