package com.vallato.ui.molecule

/**
 * Padding styles of [CellLayoutV2]: STANDARD and CENTERED put the same padding on all sides
 * (cellPadding), CUSTOM keeps the padding given in XML. The XML attribute cell_style holds the
 * ordinal.
 */
enum class CellLayoutStyle {
    STANDARD,
    CENTERED,
    CUSTOM
}
