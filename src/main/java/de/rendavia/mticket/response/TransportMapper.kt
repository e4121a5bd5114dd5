package de.rendavia.mticket.response

import android.graphics.Color
import com.vallato.core.model.Transport

/**
 * The stop icon of a stop's transports, as the stop markers draw it: one transport icon in its
 * colour, or the first two that differ (repeated ids, then repeated icons, are skipped as in
 * buildIngredients).
 */
object TransportMapper {

    @JvmStatic
    fun mapTransports(transports: List<Transport>): IconStopViewModel {
        val distinct = transports.distinctBy { it.id }.distinctBy { it.icon }
        val first = distinct.firstOrNull()
        val second = distinct.getOrNull(1)
        val image = when {
            first == null -> ImageResource.SingleColorIcon(Color.BLACK, "")
            second == null -> ImageResource.SingleColorIcon(ColorUtils.parseColor(first.color), first.icon)
            else -> ImageResource.DoubleColorIcon(
                ColorUtils.parseColor(first.color), first.icon,
                ColorUtils.parseColor(second.color), second.icon
            )
        }
        return IconStopViewModel(image, null, first?.name)
    }
}
