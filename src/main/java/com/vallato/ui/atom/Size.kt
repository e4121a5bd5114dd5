package com.vallato.ui.atom

/** Sizes of the loading spinner and of the spacing around small and medium content. */
enum class Size {
    SMALL,
    MEDIUM,
    LARGE,
    X_LARGE
}
