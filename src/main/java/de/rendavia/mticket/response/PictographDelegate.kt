/*
 * Builds each pictograph row entirely in code: a vertical LinearLayout with the image above a
 * centered caption. On bind, the caption is set from a PictographItem and the app's image loader
 * puts the picture into the image view.
 */
package de.rendavia.mticket.response

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A manual's pictograph row (onboarding and provider manuals): the picture loaded from [PictographItem.url]
 * with its caption below it.
 */
class PictographDelegate(
    private val appImageLoader: AppImageLoader,
) : AdapterDelegate<PictographDelegate.PictographItem, PictographDelegate.PictographViewHolder>(PictographItem::class.java) {

    data class PictographItem(val url: String, val caption: String)

    /**
     * Rows are matched by URL alone, so a new caption under the same URL counts as the same item.
     */
    override fun isSameItem(oldItem: PictographItem, newItem: PictographItem): Boolean = oldItem.url == newItem.url

    override fun bindItem(viewHolder: PictographViewHolder, item: PictographItem) {
        viewHolder.caption.text = item.caption
        // The image view is recycled between rows, so a load is started again on every bind.
        appImageLoader.loadUrl(item.url).intoView(viewHolder.image)
    }

    override fun createViewHolder(viewGroup: ViewGroup): PictographViewHolder = PictographViewHolder(viewGroup)

    class PictographViewHolder private constructor(
        layout: LinearLayout,
        val image: ImageView,
        val caption: TextView,
    ) : RecyclerView.ViewHolder(layout) {

        // Creates all three views from the parent's context; the private primary constructor takes
        // them so that init can arrange them.
        constructor(parent: ViewGroup) : this(
            LinearLayout(parent.context),
            ImageView(parent.context),
            TextView(parent.context),
        )

        init {
            layout.orientation = LinearLayout.VERTICAL
            layout.gravity = Gravity.CENTER_HORIZONTAL
            // The row spans the list's width and wraps its height. adjustViewBounds keeps the
            // picture's aspect ratio when it is scaled, and the caption spans the row so that its
            // centered gravity centers the text.
            layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            image.adjustViewBounds = true
            layout.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            caption.gravity = Gravity.CENTER_HORIZONTAL
            layout.addView(caption, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
