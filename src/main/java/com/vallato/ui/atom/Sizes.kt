package com.vallato.ui.atom

import de.rendavia.mticket.response.ViewSizes

/** The icon sizes of the design system; the XML attribute icon_size holds the ordinal. */
enum class IconSize {
    XXX_SMALL,
    XX_SMALL,
    X_SMALL,
    SMALL,
    MEDIUM,
    LARGE,
    X_LARGE,
    XX_LARGE,
    WRAP_CONTENT
}

/** Side margins of an icon; the XML attribute icon_margin holds the ordinal. */
enum class MarginSize {
    SMALL,
    MEDIUM,
    LARGE
}

/** The circle sizes of [IconCircle]; the XML attribute icon_circle_size holds the ordinal. */
enum class CircleSize {
    MEDIUM,
    WRAP_CONTENT
}

/** The button sizes; the XML attribute button_size holds the ordinal. */
enum class ButtonSize {
    MEDIUM,
    SMALL
}

/** Sizes of a [Progress] spinner. */
typealias ProgressSize = Size

/** Sizes of images and of their margins ([ViewSizes]); PARENT fills the width it is given. */
enum class ImageSize {
    X_SMALL,
    SMALL,
    MEDIUM,
    LARGE,
    X_LARGE,
    XX_LARGE,
    XXX_LARGE,
    XXXX_LARGE,
    PARENT
}

/** Width to height of an [Image]. */
enum class AspectRatio {
    SQUARE,
    FOUR_BY_THREE,
    THREE_BY_TWO,
    TWO_BY_ONE;

    val value: Float
        get() = ViewSizes.getAspectRatio(this)
}

/** The text appearances, from the smallest to the largest. */
enum class TextType {
    LABEL_SMALL,
    LABEL,
    SUBTITLE,
    BODY,
    TITLE,
    HEADING
}

/** The states of [CheckboxV2]. */
enum class CheckState {
    NotChecked,
    Checked,
    Indeterminate
}

/** The icon after a link's text; the XML attribute link_icon holds the ordinal. */
enum class LinkIcon {
    NONE,
    NAVIGATING,
    EXPANDING,
    COLLAPSING
}
