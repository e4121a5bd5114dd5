/*
 * Shows one route-search tab per TabItem in a RecyclerView row through the AdapterDelegate base,
 * which calls createViewHolder and then bindItem for each row. The holder binds the row's
 * background, icon, title, subtitle and sustainability leaves from the item. Image loading and
 * click handling come from the two functions passed to the adapter, which are handed on to every
 * holder. A click reports only the tab's id.
 */
package com.vallato.routesearch.search

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.routesearch.R
import de.rendavia.mticket.response.AdapterDelegate
import de.rendavia.mticket.response.ImageNameFactory
import de.rendavia.mticket.response.RouteSearchItemTabBinding
import de.rendavia.mticket.response.TabItem
import de.rendavia.mticket.response.getColorCompat
import de.rendavia.mticket.response.getDrawableOrThrow
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.setVisibleIf as setVisibleOrGone
import de.rendavia.mticket.response.withAlpha

internal class TabAdapter(
  private val loadImage: (String, Int?, ImageView) -> Unit,
  private val onClick: (String) -> Unit
) : AdapterDelegate<TabItem, TabAdapter.TabViewHolder>(TabItem::class.java) {

  /**
   * Two tabs count as the same item when their ids match, whatever their title, active state or
   * other fields.
   */
  override fun isSameItem(oldItem: TabItem, newItem: TabItem): Boolean =
    oldItem.id == newItem.id

  override fun bindItem(holder: TabViewHolder, item: TabItem) {
    holder.bind(item)
  }

  override fun createViewHolder(parent: ViewGroup): TabViewHolder =
    TabViewHolder(parent, loadImage, onClick)

  class TabViewHolder(
    private val binding: RouteSearchItemTabBinding,
    private val loadImage: (String, Int?, ImageView) -> Unit,
    private val onClick: (String) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = itemView.context

    // Inflates the row with attachToRoot set to false, because RecyclerView attaches item views
    // itself.
    constructor(
      parent: ViewGroup,
      loadImage: (String, Int?, ImageView) -> Unit,
      onClick: (String) -> Unit
    ) : this(
      RouteSearchItemTabBinding.bind(
        RouteSearchItemTabBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ).root
      ), loadImage, onClick
    )


    fun bind(tab: TabItem) {
      if (tab.isActive) {
        // mutate() gives this row its own drawable state, so recoloring it leaves other drawables
        // from the same resource unchanged.
        val drawable = context
          .getDrawableOrThrow(R.drawable.route_search_tab_active_bg)
          .mutate() as LayerDrawable
        (drawable.getDrawable(1) as GradientDrawable)
          .setColor(
            ColorStateList.valueOf(
              context.getColorCompat(R.color.primary2).withAlpha(0.9f)
            )
          )
        binding.tabBackground.background = drawable
      } else {
        binding.tabBackground.setBackgroundResource(R.drawable.route_search_tab_inactive_bg)
      }

      binding.accessibilityIcon.setVisibleOrGone(tab.isAccessible)

      // The icon name is turned into a size-M image URL, and null is passed as the loader's second
      // argument.
      val iconUrl = ImageNameFactory.imageUrl(tab.icon, ImageNameFactory.Size.M)
      loadImage(iconUrl, null, binding.icon)
      binding.icon.contentDescription = tab.name

      // A missing title or subtitle is shown as "--" instead of empty text.
      binding.title.text = tab.title ?: "--"

      binding.subtitle.text = tab.subtitle ?: "--"

      val sustainabilityIndex = tab.sustainability?.index
      // A known index wins over showEmptySustainability, so a tab with index 3 and the flag set
      // shows three full-opacity leaves.
      when {
        sustainabilityIndex != null -> {
          // Alpha is reset to 1 because a recycled row may still carry the 0.4 dimming from an
          // earlier tab.
          binding.sustainabilityLeaves.alpha = 1f
          binding.sustainabilityLeaves.setActiveLeaves(sustainabilityIndex)
          binding.sustainabilityLeaves.setVisible()
        }

        // No index known: show dimmed, empty leaves
        tab.showEmptySustainability -> {
          binding.sustainabilityLeaves.alpha = .4f
          binding.sustainabilityLeaves.setActiveLeaves(0)
          binding.sustainabilityLeaves.setVisible()
        }

        else -> {
          binding.sustainabilityLeaves.setGone()
        }
      }

      // The listener is set again on every bind, so a recycled row reports the id of the tab it
      // now shows.
      binding.root.setOnClickListener { onClick(tab.id) }
    }
  }
}
