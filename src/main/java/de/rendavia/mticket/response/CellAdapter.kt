/*
 * Renders a list of notification-style cards, one per Item, with title, body, an optional icon and
 * an optional close button, on top of ItemDiffAdapter. The adapter's overrides forward to
 * CellViewHolder: createViewHolder inflates the card, and bindItem calls bind, which applies
 * everything from the Item. The optional loadImage callback is passed from the adapter into each
 * holder and is needed only when an item carries a remote icon. Text colour is worked out per item
 * from the background's contrast, unless the item gives its own colour.
 */
package de.rendavia.mticket.response

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallato.recycler.adapter.R

class CellAdapter(
    private val loadImage: (
        (url: String, size: Int, target: ImageView) -> Unit
    )? = null
) : ItemDiffAdapter<CellAdapter.Item, CellAdapter.CellViewHolder>(
    CellAdapter.Item::class.java
) {
    /**
     * Only icon, background colour, title and body are compared, so two items that differ only in
     * text colour, callbacks, size or margins still count as the same.
     */
    override fun isSameItem(oldItem: Item, newItem: Item): Boolean {
        return oldItem.icon == newItem.icon &&
                oldItem.cellBackgroundColor == newItem.cellBackgroundColor &&
                oldItem.title == newItem.title &&
                oldItem.body == newItem.body
    }

    override fun bindItem(holder: CellViewHolder, item: Item) {
        holder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): CellViewHolder {
        return CellViewHolder(parent, loadImage)
    }

    /**
     * Each holder keeps the card binding and the adapter's loadImage; bind may be called again for
     * other items as the holder is reused.
     */
    class CellViewHolder(
        val binding: CellNotificationBinding,
        private val loadImage: ((url: String, size: Int, target: ImageView) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflates the card layout without attaching it, because RecyclerView attaches the item
         * view itself.
         */
        constructor(
            parent: ViewGroup,
            loadImage: ((url: String, size: Int, target: ImageView) -> Unit)?
        ) : this(
            CellNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            loadImage
        )

        /**
         * The context and both fallback text colours are resolved once, when the holder is built,
         * not on each bind.
         */
        private val context = itemView.context
        @ColorInt
        private val darkColor = context.getColorCompat(R.color.dark1)
        @ColorInt
        private val lightColor = context.getColorCompat(R.color.light1)

        private fun onBackClick(item: Item, view: View) = item.onCellClick?.invoke()
        private fun onCloseClickHandler(item: Item, view: View) = item.onCloseClick?.invoke()

        @Suppress("CyclomaticComplexMethod")
        fun bind(item: Item) {

            // The light colour wins when it contrasts enough with the background; otherwise the
            // dark colour is used.
            val textColor = if (ContrastChecker.hasSufficientContrast(context, lightColor, item.cellBackgroundColor)) {
                lightColor
            } else {
                darkColor
            }

            // An explicit cellTextColor overrides title and body only; the close icon below is
            // always tinted with the computed textColor.
            binding.title.setTextColor(item.cellTextColor ?: textColor)
            binding.title.text = item.title

            binding.body.setTextColor(item.cellTextColor ?: textColor)
            binding.body.text = item.body

            val cardView = binding.card
            // The card's current corner radius is reused, and 0 is passed as the second argument.
            cardView.setRoundedBackground(item.cellBackgroundColor, 0, cardView.radius)

            // This cast requires the card's parent to give it MarginLayoutParams; any other kind
            // throws ClassCastException here.
            val cardLayoutParam = cardView.layoutParams as ViewGroup.MarginLayoutParams
            // A null height or width leaves the params unchanged, so a reused holder keeps
            // whatever size it last had.
            item.height?.let { cardLayoutParam.height = it }
            item.width?.let { cardLayoutParam.width = it }
            // Unlike size, margins are set on every bind: start and end default to 2dp and top and
            // bottom to 0.
            val startMargin = item.startMargin ?: cardView.context.dpToPx(2)
            val endMargin = item.endMargin ?: cardView.context.dpToPx(2)
            val topMargin = item.topMargin ?: 0
            val bottomMargin = item.bottomMargin ?: 0

            cardLayoutParam.setMargins(
                startMargin,
                topMargin,
                endMargin,
                bottomMargin
            )
            // With no onCellClick the card is disabled; the listener is still attached, and
            // onBackClick does nothing on null.
            cardView.isEnabled = item.onCellClick != null
            cardView.setOnClickListener { onBackClick(item, it) }

            // Asks for a new layout pass, because the changed size and margins take effect only
            // then.
            cardView.requestLayout()

            val closeIcon = binding.closeIcon
            // mutate() gives this icon its own drawable state, so tinting it does not change other
            // users of the same drawable; a missing resource throws.
            val drawable =
                closeIcon.context.getDrawableOrThrow(R.drawable.navigation_quit).mutate()
            DrawableCompat.setTint(drawable, textColor)
            closeIcon.setImageDrawable(drawable)
            closeIcon.setOnClickListener { onCloseClickHandler(item, it) }
            // The close button is shown only when the item has an onCloseClick callback.
            closeIcon.setGone(item.onCloseClick == null)

            val iconCircle = binding.iconCircle

            when (val icon = item.icon) {
                is CellIcon.Remote -> {
                    // A remote icon without a loadImage callback makes bind throw
                    // IllegalStateException.
                    val safeImage = loadImage
                        ?: throw IllegalStateException("LoadImage is required when specifying an icon")
                    // The lambda forwards its second value to loadImage's Int argument, with null
                    // turned into 0.
                    iconCircle.loadIcon(
                        { name, color, target -> safeImage(name, color ?: 0, target) },
                        icon.url,
                        icon.background,
                        icon.tint,
                        false,
                        icon.size
                    )
                }

                is CellIcon.Local -> {
                    iconCircle.setIconImage(icon.iconRes, icon.background, icon.tint)
                }

                is CellIcon.NotificationIcon -> {
                    iconCircle.setIconBackground(icon.resId, icon.size, icon.withBackground)
                }

                else -> {}
            }

            // Any non-null icon makes the circle visible, including one that falls through the
            // empty else branch.
            iconCircle.setVisible(item.icon != null)
        }
    }

    /**
     * onCellClick and onCloseClick have no defaults, so every caller must pass them, even as null;
     * the data-class equality compares those lambdas by reference.
     */
    data class Item(
        val title: String,
        val body: String,
        @ColorInt val cellBackgroundColor: Int,
        val icon: CellIcon?,
        @ColorInt val cellTextColor: Int? = null,
        val onCellClick: (() -> Unit)?,
        val onCloseClick: (() -> Unit)?,
        val width: Int? = null,
        val height: Int? = null,
        val startMargin: Int? = null,
        val endMargin: Int? = null,
        val topMargin: Int? = null,
        val bottomMargin: Int? = null
    ) {
        /** Java callers' form of the default arguments: each set bit of mask takes that argument's default. */
        constructor(
            title: String, body: String, @ColorInt cellBackgroundColor: Int, icon: CellIcon?,
            @ColorInt cellTextColor: Int?, onCellClick: (() -> Unit)?, onCloseClick: (() -> Unit)?,
            width: Int?, height: Int?, startMargin: Int?, endMargin: Int?, topMargin: Int?,
            bottomMargin: Int?, mask: Int, marker: Any?
        ) : this(
            title, body, cellBackgroundColor, icon,
            if (mask and 16 != 0) null else cellTextColor, onCellClick, onCloseClick,
            if (mask and 128 != 0) null else width, if (mask and 256 != 0) null else height,
            if (mask and 512 != 0) null else startMargin, if (mask and 1024 != 0) null else endMargin,
            if (mask and 2048 != 0) null else topMargin, if (mask and 4096 != 0) null else bottomMargin
        )
    }
}
