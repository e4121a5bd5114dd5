package de.rendavia.mticket.response

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.pt.R

/**
 * View holder for a [ChipItem] shown as a stop chip.
 */
class StopChipViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflateView(R.layout.pt_stop_chip)) {

    private fun invokeItemAction(item: ChipItem, view: View) = item.action()

    fun bind(item: ChipItem) = with(itemView) {
        setOnClickListener { invokeItemAction(item, it) }

        // The second value holds the text color, even though it is named overlayColor.
        val (color, overlayColor, text) = with(item.style) {
            val backgroundColor = when (isColored) {
                true -> color.toColor()
                false -> itemView.getColorRes(R.color.dark4)
            }

            val textColor = when {
                // An overlay color that cannot be parsed falls back to light1.
                isColored && overlayColor != null -> overlayColor.toColorOr(context.getColor(R.color.light1))
                // Light text is kept on grey chips, and on colored chips when it is readable
                // against the background. Otherwise dark text is used.
                !isColored || ColorContrast.isReadable(context, context.getColor(R.color.light1), backgroundColor)
                -> context.getColor(R.color.light1)
                else -> context.getColor(R.color.dark1)
            }

            Triple(backgroundColor, textColor, text)
        }

        (findViewById<TextView>(R.id.chip_text).background as GradientDrawable)
            .setColor(color)

        with(findViewById<TextView>(R.id.chip_text)) {
            setTextColor(overlayColor)
            setText(text)
        }

    }

}
