/*
 * Renders one affected transport per list row as a horizontal strip of badges: a round icon tinted
 * with the transport's color, followed by one small Badge per badge model. The delegate creates
 * holders from CellBadgesBinding and passes the image-loading callback into each bind, so the
 * caller decides how icons are fetched. Rows count as the same item only when their
 * AffectedTransport values are equal.
 */
package de.rendavia.mticket.response

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.pt.R
import com.vallato.pt.disruption.AffectedTransport
import com.vallato.ui.atom.Badge
import com.vallato.ui.atom.BadgeSize
import de.rendavia.mticket.response.toColor as adjust

internal class AffectedTransportAdapter(
    private val loadImage: (url: String, color: Int?, imageView: ImageView) -> Unit
) : AdapterDelegate<AffectedTransportAdapter.Item, AffectedTransportAdapter.AffectedTransportViewHolder>(
    AffectedTransportAdapter.Item::class.java
) {
    data class Item(
        val affectedTransport: AffectedTransport,
        val titleEnabled: Boolean,
    )

    override fun createViewHolder(parent: ViewGroup): AffectedTransportViewHolder =
        AffectedTransportViewHolder(parent)

    override fun bindItem(holder: AffectedTransportViewHolder, item: Item) =
        holder.bind(item, loadImage)

    /**
     * Identity ignores titleEnabled, so two items that differ only in title visibility count as
     * the same row.
     */
    override fun isSameItem(oldItem: Item, newItem: Item): Boolean =
        oldItem.affectedTransport == newItem.affectedTransport

    class AffectedTransportViewHolder(private val binding: CellBadgesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(CellBadgesBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))

        fun bind(
            item: Item,
            loadImage: (url: String, color: Int?, imageView: ImageView) -> Unit
        ) = with(binding) {
            val context = root.context

            title.setVisibleIf(item.titleEnabled)
            // Holders are recycled, and every later step appends views, so without this clear a
            // rebound row would keep the previous item's badges and add new ones after them.
            badgesContainer.removeAllViewsInLayout()

            // Add the affectedTransport badge
            item.affectedTransport.let { affectedTransport ->
                val icon = CellIconBinding.inflate(
                    LayoutInflater.from(context),
                    badgesContainer,
                    false
                )

                // iconId is passed as the URL argument, and the icon image is tinted with the
                // light1 color, not the transport color.
                loadImage(affectedTransport.iconId, context.getColorCompat(R.color.light1), icon.icon)
                (icon.root.background as GradientDrawable).setColor(
                    affectedTransport.color.adjust()
                )
                // The icon is added before the loop, so it always comes first, ahead of the
                // transport's own badges.
                badgesContainer.addView(icon.root)

                // Add the associated badges as other pieces of information
                affectedTransport.badges.forEach { badgeModel ->
                    val badge = Badge(context, size = BadgeSize.SMALL)
                    badge.bind(badgeModel)
                    badgesContainer.addView(badge)
                }
            }
        }
    }
}
