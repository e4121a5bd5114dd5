package de.rendavia.mticket.response

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.Transport
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Helpers of the stop departures screen, over the Java helpers that exist.

/** Loads a stop icon (an [ImageResource]) at the given pixel size into the view. */
val AppImageLoader.smallIconLoader: (ImageResource, Int, ImageView) -> Unit
    get() = ImageLoadersKt.toTypedImageLoader(this)

/** The stop icon of these transports. */
fun List<Transport>.toDepartureSummaryMapModel(): IconStopViewModel = TransportMapper.mapTransports(this)

/** The font scale class of the context's configuration. */
fun textSizeScale(context: Context?): FontScale = requireNotNull(context).textSizeScale

fun Fragment.dpToPx(dp: Int): Int = dpToPx(requireContext(), dp)

/** Spaces the items of a horizontal list by [paddingPx] (two spacing units when null). */
fun RecyclerView.addRecyclerDecorator(context: Context?, paddingPx: Int? = null) {
    addItemDecoration(HorizontalSpacingItemDecoration(requireNotNull(context), paddingPx))
}

/**
 * An Int kept in this fragment's arguments (key: the property name), so it survives view and
 * fragment recreation; any object may delegate to it.
 */
fun Fragment.intProperty(key: String? = null, initialValue: Int = 0): ReadWriteProperty<Any?, Int> =
    object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int =
            arguments?.getInt(key ?: property.name, initialValue) ?: initialValue

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            val arguments = arguments ?: android.os.Bundle().also { arguments = it }
            arguments.putInt(key ?: property.name, value)
        }
    }
