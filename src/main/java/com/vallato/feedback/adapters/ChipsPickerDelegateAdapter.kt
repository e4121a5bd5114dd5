/*
 * Renders a heading, a wrapping set of toggleable chips and a next button as a single list item.
 * The delegate creates one ChipsPickerViewHolder and binds it with the item's chip list. The
 * holder keeps its own copy of the chips, and each tap on a chip rebuilds that list with the
 * tapped chip's selection flipped. The rebuilt list goes back through setChips, which refreshes
 * the inner list and the next button. Pressing next reports the ids of the selected chips.
 */
package com.vallato.feedback.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import de.rendavia.mticket.response.AdapterDelegate
import de.rendavia.mticket.response.ChipItem as Chip
import de.rendavia.mticket.response.FeedbackChipPickBinding

class ChipsPickerDelegateAdapter(
        private val headingText: String,
        private val onNextClick: (selectedChipKeys: List<String>) -> Unit
) : AdapterDelegate<ChipsPickerDelegateAdapter.Item, ChipsPickerDelegateAdapter.ChipsPickerViewHolder>(Item::class.java) {

    /**
     * Items count as the same when their chip lists are equal element by element, selection state
     * included.
     */
    override fun isSameItem(oldItem: Item, newItem: Item) =
            oldItem.chips == newItem.chips

    override fun bindItem(holder: ChipsPickerViewHolder, item: Item) {
        holder.setChips(item.chips)
    }

    override fun createViewHolder(parent: ViewGroup): ChipsPickerViewHolder =
            ChipsPickerViewHolder(parent, headingText, onNextClick)

    data class Item(val chips: List<Chip>)

    class ChipsPickerViewHolder(
            private val binding: FeedbackChipPickBinding,
            private val headingText: String,
            private val onNextClick: (selectedChipKeys: List<String>) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        private var chips = mutableListOf<Chip>()

        // Lays chips out in rows that wrap, centered along each row and across it.
        private val layoutManager = object : FlexboxLayoutManager(context) {
            init {
                // Flexbox direction, wrapping and alignment options
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
            }

            override fun supportsPredictiveItemAnimations() = false
        }

        // A tapped chip is matched by id and title together. For example, with chips [a
        // unselected, b selected], tapping a gives [a selected, b selected].
        private val chipsAdapter = ChipListAdapter { chip ->
            setChips(chips.map { current ->
                if (current.id == chip.id && current.title == chip.title) {
                    // Flips only isSelected and keeps id and title.
                    current.copy(current.id, current.title, !current.isSelected)
                } else {
                    current
                }
            })
        }

        // Inflates the binding without attaching it to the parent, as RecyclerView requires for
        // item views.
        constructor(parent: ViewGroup, headingText: String, onNextClick: (selectedChipKeys: List<String>) -> Unit) : this(
                FeedbackChipPickBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                headingText,
                onNextClick
        )

        init {
            binding.heading.text = headingText

            binding.recyclerView.apply {
                layoutManager = this@ChipsPickerViewHolder.layoutManager
                adapter = chipsAdapter
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            }
        }

        fun setChips(chips: List<Chip>) {
            this.chips = chips.toMutableList()
            chipsAdapter.setItems(this.chips)

            // The button is enabled only while at least one chip is selected. An empty list leaves
            // it disabled.
            binding.nextButton.isEnabled = chips.any { chip -> chip.isSelected }
            binding.nextButton.setOnClickListener {
                // Reads this.chips at click time, so the reported ids reflect the latest toggles,
                // in list order.
                onNextClick(this.chips.filter { it.isSelected }.map { it.id })
            }
        }
    }
}
