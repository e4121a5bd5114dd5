@file:JvmName("SegmentIconsKt")

package de.rendavia.mticket.response

import android.graphics.drawable.Drawable
import com.vallato.core.model.DisruptionSeverity

/*
 * The points a route segment's line draws: its caps (a dot, a disruption mark or an icon) and the
 * stops between them.
 */

/** A cap of a segment line: [MajorDisruption], [DisruptionSeverityState], [NoDisruption] or a [LargeCap] icon. */
typealias SegmentIcon = ResponseBase

/** A cap that draws no mark: the line simply ends. */
object NoDisruption : ResponseBase(null)

/** A cap drawn as [drawable], [size] pixels wide and high, or at the drawable's own size. */
fun StandardDisruption(drawable: Drawable, size: Int? = null): LargeCap = LargeCap(drawable, size)

/** Something on a segment line that a disruption may affect. */
interface DisruptionInfo {
    val severity: DisruptionSeverity?
}

/**
 * A stop drawn on a segment line, [x] pixels from the top of the line's view. The holders shift
 * it in place as rows move.
 */
class Subpoint(var x: Int, override val severity: DisruptionSeverity?) : DisruptionInfo {

    /** The same coordinate, under the name the scrolling adapter uses. */
    var offset: Int
        get() = x
        set(value) {
            x = value
        }

    /** The coordinate as the line view draws it. */
    val position: Float
        get() = x.toFloat()
}
