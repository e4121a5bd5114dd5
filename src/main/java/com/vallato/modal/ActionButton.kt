package com.vallato.modal

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.vallato.analytics.Analytics

/**
 * A button of a modal: the tag handed to the click handler, its text, the analytics of a tap and
 * an optional icon. [PrimaryModalButtonItem] and [SecondaryModalButtonItem] are the two kinds.
 */
abstract class ActionButton(
    open val tag: String,
    open val text: String?,
    open val analyticsInfo: Analytics.Info?,
    @DrawableRes open val iconRes: Int?
) : Parcelable
