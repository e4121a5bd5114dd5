package de.rendavia.mticket.response

import androidx.annotation.ColorInt
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A row of plain text in the list adapters (TextItemDelegate, SimpleTextDelegate). [key] tells
 * rows apart when the text alone does not; [textColor] null keeps the layout's colour and
 * [topPadding] null (pixels) its padding; [startIndent] and [endIndent] (pixels) are added to the
 * layout's side padding.
 *
 * The constructors carry no default values: the Java callers reach the defaults through the two
 * mask constructors below (bit n set: parameter n + 1 takes its default).
 */
class TextItem(
    val text: CharSequence?,
    @ColorInt val textColor: Int?,
    val bold: Boolean,
    val key: String?,
    val topPadding: Int?,
    val startIndent: Int,
    val endIndent: Int,
    val centered: Boolean,
    val selectable: Boolean,
) {

    /** A text row with everything else at its default. */
    constructor(text: CharSequence?) : this(text, null, false, null, null, 0, 0, false, false)

    constructor(
        text: CharSequence?,
        textColor: Int?,
        bold: Boolean,
        key: String?,
        topPadding: Int?,
        startIndent: Int,
        endIndent: Int,
        centered: Boolean,
        selectable: Boolean,
        mask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0) null else text,
        if (mask and 2 != 0) null else textColor,
        if (mask and 4 != 0) false else bold,
        if (mask and 8 != 0) null else key,
        if (mask and 16 != 0) null else topPadding,
        if (mask and 32 != 0) 0 else startIndent,
        if (mask and 64 != 0) 0 else endIndent,
        if (mask and 128 != 0) false else centered,
        if (mask and 256 != 0) false else selectable,
    )

    /** The short form: text, colour, key, top padding and start indent. */
    constructor(
        text: CharSequence?,
        textColor: Int?,
        key: String?,
        topPadding: Int?,
        bold: Boolean?,
        startIndent: Int,
        mask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0) null else text,
        if (mask and 2 != 0) null else textColor,
        if (mask and 16 != 0) false else bold ?: false,
        if (mask and 4 != 0) null else key,
        if (mask and 8 != 0) null else topPadding,
        if (mask and 32 != 0) 0 else startIndent,
        0,
        false,
        false,
    )
}
