package com.vallato.modal

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.vallato.analytics.Analytics
import kotlinx.parcelize.Parcelize

/**
 * A parcelable action button. isEnabled is a var, so it can change after creation. Because it is
 * in the constructor, it also takes part in equals.
 */
@StabilityInferred(parameters = 0)
@Parcelize
data class PrimaryModalButtonItem(
    override val tag: String,
    override val text: String?,
    override val analyticsInfo: Analytics.Info? = null,
    @DrawableRes override val iconRes: Int? = null,
    val color: Int? = null,
    val contentColor: Int? = null,
    val inverse: Boolean = false,
    val contentDescription: String? = null,
    var isEnabled: Boolean = true,
    val isIconWithOriginalColors: Boolean = false
) : ActionButton(tag, text, analyticsInfo, iconRes)
