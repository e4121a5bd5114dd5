package com.vallato.ui.molecule

/** Padding style of a cell in the list models; CellLayout applies the CellLayoutStyle of the same name. */
enum class SpacingStyle {
    STANDARD,
    CENTERED
}
