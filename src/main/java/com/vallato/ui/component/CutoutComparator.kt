/*
 * Orders cutouts by their top coordinate, smallest first, so they can be walked down the line.
 */
package com.vallato.ui.component

import de.rendavia.mticket.response.Cutout

class CutoutComparator : Comparator<Cutout> {
    override fun compare(o1: Cutout, o2: Cutout): Int = compareValues(o1.top, o2.top)
}
