/*
 * Binds a filter item to a chip view. The click runs the item's action, the chip background is
 * tinted from the item's state, and an icon is loaded only when the caller supplies a loader.
 */
package de.rendavia.mticket.response

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.FilterItem
import com.vallato.pt.R
import com.vallato.ui.atom.Icon

class FilterChipViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateView(R.layout.pt_chip)) {

    fun bind(item: FilterItem2, loadIcon: ((String?, Int?, ImageView) -> Unit)?) {
        with(itemView) {
            setOnClickListener { item.onClick() }
            // The layout's background must be a GradientDrawable, or this cast throws a
            // ClassCastException.
            val drawable = background as GradientDrawable
            if (item.ptFilterItem.isEnabled) {
                drawable.setColor(item.ptFilterItem.filterItem.color.parseColor())
            } else {
                // Disabled items ignore their own color and always get the dark4 tint.
                drawable.setColor(getColorRes(R.color.dark4))
            }

            if (loadIcon != null) {
                val icon = resolveIcon(item.ptFilterItem.filterItem)
                val accentColor = item.ptFilterItem.filterItem.accentColor.parseColor()

                // The loader receives the icon name at medium size, the parsed accent color and
                // the Icon view.
                findViewById<Icon>(R.id.icon).also { loadIcon.invoke(icon, accentColor, it) }
            }

            contentDescription = item.ptFilterItem.filterItem.name
        }
    }

    private fun resolveIcon(item: FilterItem): String = ImageNameFactory.companion.transportImageName(item.icon, ImageNameFactory.ImageSize.M)
}
