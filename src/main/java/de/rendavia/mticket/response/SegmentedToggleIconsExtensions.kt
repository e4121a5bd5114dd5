@file:JvmName("SegmentedToggleIconsExtensions")

package de.rendavia.mticket.response

import com.vallato.ui.molecule.SegmentedToggleIcons

/** Hands the index of each tapped tab (0 or 1) of the toggle to [onSelected]. */
fun SegmentedToggleIcons.onTabSelected(onSelected: (Int) -> Unit) {
    setOnSegmentClickListener { index -> onSelected(index) }
}
