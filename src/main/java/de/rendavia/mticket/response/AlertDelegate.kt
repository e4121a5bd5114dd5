/*
 * Renders alert cards as one delegate of a delegating RecyclerView adapter. createViewHolder
 * inflates the alert row, and bindItem passes each Item with the image loader to ViewHolder.bind,
 * which sets margins, padding, background, texts, icon and listeners. Row identity rests on the
 * title alone.
 */
package de.rendavia.mticket.response

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.vallato.routesearch.R

/**
 * A list row that shows an alert card: an optional icon, a title, a message and a close button,
 * on a filled and bordered background.
 */
class AlertDelegate(
    private val loadImage: (String?, Int, ImageView) -> Unit,
) : AdapterDelegate<AlertDelegate.Item, AlertDelegate.ViewHolder>(Item::class.java) {

    data class Item(
        val title: String,
        val message: String,
        @ColorInt val background: Int,
        val icon: String?,
        @ColorInt val border: Int,
        val onAction: () -> Unit,
        val onClose: (() -> Unit)?,
        val verticalMargin: Int,
        val gridPadding: Int,
        val buttonPadding: Int,
    )

    /**
     * Two alerts with the same title count as the same row, so a changed message or colour updates
     * that row instead of replacing it.
     */
    override fun isSameItem(oldItem: Item, newItem: Item): Boolean = oldItem.title == newItem.title

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.route_search_item_alert, parent, false))

    override fun bindItem(holder: ViewHolder, item: Item) {
        holder.bind(item, loadImage)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.alert_icon)
        private val title: TextView = view.findViewById(R.id.alert_title)
        private val message: TextView = view.findViewById(R.id.alert_message)
        private val close: TextView = view.findViewById(R.id.alert_close)

        fun bind(item: Item, loadImage: (String?, Int, ImageView) -> Unit) {
            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = item.verticalMargin
                it.bottomMargin = item.verticalMargin
                itemView.layoutParams = it
            }
            itemView.setPadding(item.gridPadding, item.gridPadding, item.gridPadding, item.gridPadding)
            itemView.background = GradientDrawable().apply {
                setColor(item.background)
                // The border is one dp wide, converted to pixels for the screen's density.
                setStroke(itemView.dpToPx(1), item.border)
            }
            // The whole card reacts to a tap, not only its text.
            itemView.setOnClickListener { item.onAction() }
            // Visibility is set both ways on each bind because holders are recycled and would
            // otherwise keep a previous alert's icon.
            icon.visibility = if (item.icon == null) View.GONE else View.VISIBLE
            // loadImage gets the icon string, 0 and the target view; a null icon loads nothing and
            // leaves the view hidden.
            item.icon?.let { loadImage(it, 0, icon) }
            title.text = item.title
            message.text = item.message
            close.setPadding(item.buttonPadding, item.buttonPadding, item.buttonPadding, item.buttonPadding)
            // A null onClose hides the close button; its listener is still set but then does
            // nothing.
            close.visibility = if (item.onClose == null) View.GONE else View.VISIBLE
            close.setOnClickListener { item.onClose?.invoke() }
        }
    }
}
