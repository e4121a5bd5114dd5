package com.vallato.modal

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.vallato.analytics.Analytics
import kotlin.jvm.internal.DefaultConstructorMarker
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
    override val analyticsInfo: Analytics.Info?,
    @DrawableRes override val iconRes: Int?,
    val color: Int?,
    val contentColor: Int?,
    val inverse: Boolean,
    val contentDescription: String?,
    var isEnabled: Boolean,
    val isIconWithOriginalColors: Boolean
) : ActionButton(tag, text, analyticsInfo, iconRes) {

    /**
     * The defaults are given here. The modals name the tag id, identifier, destinationId or
     * testId, the text title, name, label or titleText, the color bgColor and the content color
     * buttonTextColor.
     */
    constructor(
        tag: String? = null,
        text: String? = null,
        analyticsInfo: Analytics.Info? = null,
        @DrawableRes iconRes: Int? = null,
        color: Int? = null,
        contentColor: Int? = null,
        inverse: Boolean = false,
        contentDescription: String? = null,
        isEnabled: Boolean = true,
        isIconWithOriginalColors: Boolean = false,
        id: String? = null,
        identifier: String? = null,
        destinationId: String? = null,
        testId: String? = null,
        title: String? = null,
        name: String? = null,
        label: String? = null,
        titleText: String? = null,
        bgColor: Int? = null,
        buttonTextColor: Int? = null,
    ) : this(
        tag ?: id ?: identifier ?: destinationId ?: testId.orEmpty(),
        text ?: title ?: name ?: label ?: titleText,
        analyticsInfo,
        iconRes,
        color ?: bgColor,
        contentColor ?: buttonTextColor,
        inverse,
        contentDescription,
        isEnabled,
        isIconWithOriginalColors
    )

    /**
     * For the Java callers, which pass every parameter and a mask: a set bit (1 shl position)
     * gives the parameter at that position its default.
     */
    constructor(
        tag: String,
        text: String?,
        analyticsInfo: Analytics.Info?,
        iconRes: Int?,
        color: Int?,
        contentColor: Int?,
        inverse: Boolean,
        contentDescription: String?,
        isEnabled: Boolean,
        isIconWithOriginalColors: Boolean,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        tag,
        text,
        analyticsInfo.takeIf { mask and 4 == 0 },
        iconRes.takeIf { mask and 8 == 0 },
        color.takeIf { mask and 16 == 0 },
        contentColor.takeIf { mask and 32 == 0 },
        inverse && mask and 64 == 0,
        contentDescription.takeIf { mask and 128 == 0 },
        isEnabled || mask and 256 != 0,
        isIconWithOriginalColors && mask and 512 == 0
    )
}
