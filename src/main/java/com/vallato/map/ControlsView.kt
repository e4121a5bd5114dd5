/*
 * Inflates the map controls layout into this LinearLayout and forwards clicks on the
 * current-location card to `listener`. While `listener` is null, clicks are ignored.
 */
package com.vallato.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView
import de.rendavia.mticket.response.MapControlListener

class ControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var listener: MapControlListener? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.map_controls_view, this, true)
        findViewById<CardView>(R.id.current_location).setOnClickListener {
            listener?.onAction()
        }
    }
}
