/*
 * Shows ticket products as rows in a RecyclerView, each with a name, a price, an optional info
 * button and a nested list of property items that is visible only while the row is selected.
 * submitItems diffs the current list against the new one, first by id and then by contents,
 * replaces the backing list and dispatches the changes so only affected rows rebind.
 * onBindViewHolder hands each model and its position to the view holder, which wires the click
 * callbacks and applies the selection styling. Long clicks are wired only when a boolean resource
 * flag is set.
 */
package de.rendavia.mticket.response

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.tickets.R

class TicketProductGroupAdapter(
    private val onGroupProductClicked: (String, String, String, Int) -> Unit,
    private val onGroupProductLongClicked: (String, String, Int) -> Unit,
) : RecyclerView.Adapter<TicketProductGroupAdapter.TicketProductViewHolder>() {
    /**
     * Backing list for every row; only submitItems changes it, and item count and binding both
     * read from it.
     */
    private val products = mutableListOf<TicketProductUIModel>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TicketProductViewHolder {
        return TicketProductViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: TicketProductViewHolder,
        position: Int,
    ) {
        val product = products[position]
        holder.bind(product, position)
    }

    fun submitItems(newItems: List<TicketProductUIModel>) {
        // The callback's old list is this same products list rather than a copy, so the diff must
        // be calculated before the list is cleared and refilled.
        val diffCallback = ProductDiffCallback(products, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        products.clear()
        products.addAll(newItems)
        // Dispatching after the swap means the notified rows bind against the new contents; for
        // example old [A, B] and new [B, C] yields a removal of A and an insertion of C.
        diffResult.dispatchUpdatesTo(this)
    }

    inner class ProductDiffCallback(
        private val oldList: List<TicketProductUIModel>,
        private val newList: List<TicketProductUIModel>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Rows are matched by id, so a product that keeps its id but changes its name is reported
         * as a change rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ) = oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Name, price, selection and properties are compared, so a change to any of them rebinds
            // the row.
            return oldItem.isSelected == newItem.isSelected &&
                oldItem.name == newItem.name &&
                oldItem.formattedPrice == newItem.formattedPrice &&
                listsEqual(
                    list = oldItem.propertyItems,
                    otherList = newItem.propertyItems,
                )
        }

        // Element-wise comparison by position
        private fun <T> listsEqual(
            list: List<T>,
            otherList: List<T>,
        ): Boolean {
            // Lists of different length differ at once; lists of equal length must match at every
            // index, so [x, y] and [y, x] are not equal.
            if (list.size != otherList.size) {
                return false
            }
            list.forEachIndexed { index, item ->
                if (otherList[index] != item) {
                    return false
                }
            }
            return true
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Each holder creates one properties adapter and reuses it on every later bind.
     */
    inner class TicketProductViewHolder(private val ticketsSpecificRouteTicketSearchItemBinding: TicketSearchItemBinding) : RecyclerView.ViewHolder(ticketsSpecificRouteTicketSearchItemBinding.root) {
        private val propertiesAdapter = ItemListAdapter()
        constructor(parent: ViewGroup) : this(TicketSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        fun bind(
            ticketProductUIModel: TicketProductUIModel,
            position: Int,
        ) {
            with(ticketsSpecificRouteTicketSearchItemBinding) {
                // The position reported is the one passed to bind, together with the product's id,
                // original name and formatted price.
                root.setOnClickListener {
                    onGroupProductClicked(
                        ticketProductUIModel.id,
                        ticketProductUIModel.originalName,
                        ticketProductUIModel.formattedPrice,
                        position,
                    )
                }
                // The long-click listener is attached only when the tickets_product_debug_enabled
                // boolean resource is true.
                if (root.context.resources.getBoolean(R.bool.tickets_product_debug_enabled)) {
                    root.setOnLongClickListener {
                        onGroupProductLongClicked(
                            ticketProductUIModel.id,
                            ticketProductUIModel.formattedPrice,
                            position,
                        )
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        true
                    }
                }

                ticketName.text = ticketProductUIModel.name
                ticketPrice.text = ticketProductUIModel.formattedPrice
                with(infoButtonContainer) {
                    visibleIf(ticketProductUIModel.infoButtonData != null)
                    // Without info button data the gravity falls back to Gravity.START.
                    gravity = ticketProductUIModel.infoButtonData?.gravity ?: Gravity.START
                }
                infoButton.setOnClickListener {
                    // A tap does nothing when the model has no info button data or no click
                    // handler.
                    ticketProductUIModel.infoButtonData?.onClick?.invoke()
                }

                // Padding is set on every bind, selected or not, because holders are recycled and
                // would otherwise keep the previous row's value.
                cardViewContainer.applyPadding(
                    bottom = if (ticketProductUIModel.isSelected) cardViewContainer.context.dpToPx(4) else 0,
                )

                with(ticketProperties) {
                    adapter = propertiesAdapter
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    layoutManager = LinearLayoutManager(root.context)
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                }

                // Properties are submitted even for unselected rows, which hide the list in
                // applySelection.
                propertiesAdapter.submitItems(ticketProductUIModel.propertyItems)
                applySelection(ticketProductUIModel.isSelected)
            }
        }

        private fun applySelection(isSelected: Boolean) {
            with(ticketsSpecificRouteTicketSearchItemBinding) {
                if (isSelected) {
                    cardViewContainer.background = ContextCompat.getDrawable(
                        /* context = */ cardViewContainer.context,
                        /* id = */ R.drawable.tickets_selected_cardview_border,
                    )
                    // Selected rows get the bordered background, the selected name margins and a
                    // visible property list.
                    applyNameMargins(isSelected = true)
                    ticketProperties.visible()
                } else {
                    // Clearing the background and hiding the properties undoes any selected
                    // styling left from an earlier bind.
                    cardViewContainer.background = null
                    ticketProperties.gone()
                    applyNameMargins(isSelected = false)
                }
            }
        }

        private fun applyNameMargins(isSelected: Boolean) {
            with(ticketsSpecificRouteTicketSearchItemBinding.ticketName) {
                (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The start margin is always 6 dp, while the top margin is 2 dp when selected
                    // and reset to 0 otherwise.
                    marginStart = dpToPx(6)
                    topMargin = if (isSelected) dpToPx(2) else 0
                }
            }
        }
    }
}
