package de.rendavia.mticket.response

import com.vallato.ui.molecule.CellLayoutV2

/** Dividers of list rows. */
object DividerUtils {

    /** The divider under row [index]: inset to the row's body, full width under the last row. */
    @JvmStatic
    fun showBottomDivider(items: List<*>, index: Int): CellLayoutV2.DividerScope =
        if (index == items.lastIndex) CellLayoutV2.DividerScope.FULL else CellLayoutV2.DividerScope.BODY
}
