package com.vallato.ui.atom

/** Look of a [Label]; the `label_style` attribute gives it by position (0 standard, 1 edge). */
enum class LabelStyle {
    STANDARD,
    EDGE
}
