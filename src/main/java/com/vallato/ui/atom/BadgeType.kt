package com.vallato.ui.atom

/** Look of a [Badge]: normal, or inverse colours (plain or rounded). Parcelled by name. */
enum class BadgeType {
    NORMAL,
    INVERSE,
    ROUNDED_INVERSE
}
