package com.vallato.ui.component

/** How a [SegmentView] draws its line: filled, as an outline, or dashed. */
enum class SegmentStyle {
    SOLID,
    HOLLOW,
    DOTTED
}
