/*
 * Binds a stop chip so that a click runs the item's action, and colours the chip's text and its
 * background drawable from the item's style. Selected chips take the style colour, while
 * unselected ones use the fixed dark4 background.
 */
package de.rendavia.mticket.response

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.pt.R

/**
 * View holder for a [StopChipItem] shown as a stop chip.
 */
class StopChipViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflateView(R.layout.pt_stop_chip)) {

    private fun invokeItemAction(item: StopChipItem, view: View) = item.action()

    fun bind(item: StopChipItem) = with(itemView) {
        setOnClickListener { invokeItemAction(item, it) }

        // The destructured color is the background and overlayColor is the text colour.
        val (color, overlayColor, text) = with(item.style) {
            val backgroundColor = when (isSelected) {
                true -> color.toColor()
                false -> itemView.getColorRes(R.color.dark4)
            }

            // A selected chip with its own text colour uses it. Otherwise light1 is used, unless
            // the chip is selected and light1 is unreadable on its background, in which case dark1
            // is used.
            val textColor = when {
                isSelected && this.textColor != null -> this.textColor.toColorOr(context.getColor(R.color.light1))
                !isSelected || ColorContrast.isReadable(context, context.getColor(R.color.light1), backgroundColor)
                -> context.getColor(R.color.light1)
                else -> context.getColor(R.color.dark1)
            }

            Triple(backgroundColor, textColor, shortName)
        }

        (findViewById<TextView>(R.id.chip_text).background as GradientDrawable)
            .setColor(color)

        with(findViewById<TextView>(R.id.chip_text)) {
            setTextColor(overlayColor)
            setText(text)
        }

    }

}
