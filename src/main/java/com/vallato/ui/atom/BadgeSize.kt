package com.vallato.ui.atom

/** Size of a [Badge]; the `badge_size` attribute gives it by position (0 small, 1 medium, 2 large). */
enum class BadgeSize {
    SMALL,
    MEDIUM,
    LARGE
}
