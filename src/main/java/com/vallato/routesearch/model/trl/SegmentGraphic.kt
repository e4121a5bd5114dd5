/*
 * Pairs an index with an optional badge and an optional icon string; both default to null.
 */
package com.vallato.routesearch.model.trl

import com.vallato.ui.atom.BadgeViewModel

data class SegmentGraphic(
        val index: Int,
        val badge: BadgeViewModel? = null,
        val icon: String? = null
)
