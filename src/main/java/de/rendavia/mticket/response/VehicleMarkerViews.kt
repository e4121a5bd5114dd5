@file:JvmName("VehicleMarkerViews")

package de.rendavia.mticket.response

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallato.pt.R

/**
 * Fills an inflated pt_vehicle layout from [annotation]: the disc takes the schedule colour, the
 * number and the icon the accent colour, and the heading mark turns to the vehicle's bearing.
 * [loadImage] loads the icon; without it the icon view is left empty.
 */
fun bind(annotation: VehicleAnnotation, view: View, loadImage: ((String, Int, ImageView) -> Unit)?) {
    val color = ColorUtils.parseColor(annotation.color)
    val accentColor = ColorUtils.parseColor(annotation.accentColor, view.context.getColor(R.color.light1))
    (view.findViewById<View>(R.id.vehicle_background).background.mutate() as GradientDrawable).setColor(color)
    view.findViewById<ImageView>(R.id.vehicle_bearing).rotation = annotation.angle.toFloat()
    view.findViewById<TextView>(R.id.vehicle_number).apply {
        text = annotation.name
        setTextColor(accentColor)
    }
    loadImage?.invoke(annotation.icon, accentColor, view.findViewById(R.id.vehicle_icon))
}
