/*
 * RecyclerView holder that shows a transit stop's name, an optional disruption-severity icon and a
 * per-row bottom margin. The secondary constructor inflates the row layout without attaching it to
 * the parent, and bind resets the text, icon and margin for each reused row.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DisruptionViewHolder(private val binding: RouteDetailActionPtStopBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    private val context: Context = itemView.context

    internal constructor(parent: ViewGroup) : this(
        RouteDetailActionPtStopBinding.bind(
            RouteDetailActionPtStopBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ).root
        )
    )

    fun bind(model: PublicTransportStopViewModel) {
        binding.name.setText(model.name)

        TextViewDrawables.setDrawables(
            binding.name, null, null,
            model.disruption?.let { DisruptionSeverityColors.getColorRes(it) }?.let { getDrawable(context, it) },
            null)

        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).let {
            // Zero is set explicitly because a recycled view would otherwise keep the 2 dp margin
            // of an earlier row.
            it.bottomMargin = if (model.isMarginEnabled) context.dpToPx(2) else 0
        }
    }

}
