/*
 * Parcelable content of an input modal: title, optional subtitle and icon, one input field, action
 * button.
 */
package com.vallato.modal

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InputModalData (
    val title: String,
    val subtitle: CharSequence? = null,
    @DrawableRes val icon: Int? = null,
    val inputFieldItem: InputFieldItem,
    val actionButton: PrimaryModalButtonItem
) : Parcelable
