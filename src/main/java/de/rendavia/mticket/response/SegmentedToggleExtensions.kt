@file:JvmName("SegmentedToggleExtensions")

package de.rendavia.mticket.response

import com.vallato.ui.molecule.SegmentedToggle

/** Hands the index of each tapped segment (0 or 1) of the toggle to [onSelected]. */
fun SegmentedToggle.onTabSelected(onSelected: (Int) -> Unit) {
    onSegmentClickListener = OnSegmentClickListener { index -> onSelected(index) }
}
