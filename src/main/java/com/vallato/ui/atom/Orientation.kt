package com.vallato.ui.atom

/** Direction in which a [Badge] lays out its stack of colours. */
enum class Orientation {
    HORIZONTAL,
    VERTICAL
}
