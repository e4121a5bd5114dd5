/*
 * A vehicle marker view built in code. The constructor inflates the pt_vehicle layout into this
 * frame. It then passes a VehicleAnnotation built from its arguments to bind, so the
 * map-annotation drawing path fills the inflated views.
 */
package com.vallato.pt.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import com.vallato.core.model.LatLng
import com.vallato.mapannotation.AnnotationSize
import com.vallato.pt.R
import de.rendavia.mticket.response.VehicleAnnotation
import de.rendavia.mticket.response.bind

class Vehicle(
  context: Context,
  attrs: AttributeSet? = null,
  @AttrRes defStyleAttr: Int = 0,
  color: String = "000000",
  accentColor: String? = null,
  text: String = "",
  icon: String = "",
  angle: Float = 0f,
  loadImage: ((String, Int, ImageView) -> Unit)? = null
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    // This runs before bind so the inflated layout is in place when this view is handed to it.
    LayoutInflater.from(context).inflate(R.layout.pt_vehicle, this)
    // The empty id and 0,0 position only fill required fields. Angle, icon, colours and text come
    // from the arguments, and the size is always LARGE.
    bind(
      VehicleAnnotation(
        "",
        LatLng(0.0, 0.0),
        angle.toDouble(),
        icon,
        color,
        accentColor,
        text,
        AnnotationSize.LARGE
      ), this, loadImage)
  }

}
