package de.rendavia.mticket.response

/** Rounding of pixel values measured as floats. */
object FloatUtils {

    /** The nearest whole number, half values rounded up, still as a float. */
    @JvmStatic
    fun round(value: Float): Float = Math.round(value).toFloat()
}
