package de.rendavia.mticket.response

/**
 * How far a pager has scrolled towards its next page, as a fraction of the page width that
 * [pageWidth] reads at each call; 0 when the pager has no width yet.
 */
class ScrollCalculator(private val pageWidth: () -> Int) {

    fun calculate(offsetPixels: Int): Float {
        val width = pageWidth()
        return if (width <= 0) 0f else (offsetPixels.toFloat() / width).coerceIn(0f, 1f)
    }
}
