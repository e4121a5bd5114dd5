/*
 * Renders a list of tabs as one horizontal RecyclerView row inside an adapter-delegate list. The
 * row's scroll position and a one-time hint animation are tracked in a State object that the
 * adapter does not keep itself: each read calls restoreState and falls back to a default, and each
 * change writes a copied State through saveState. The view holder reports the scroll position once
 * scrolling settles and reports drags to the host. On bind it either restores the saved position
 * or scrolls to the selected tab, and it may then play the hint animation that slides the row back
 * from a shifted offset.
 */
package com.vallato.routesearch.search

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.rendavia.mticket.response.AdapterDelegate
import de.rendavia.mticket.response.RouteSearchItemTabsBinding as RouteSearchTabsBinding
import de.rendavia.mticket.response.TabItem
import de.rendavia.mticket.response.dpToPx

class RouteSearchTabsDelegateAdapter(
    private val restoreState: () -> Parcelable?,
    private val saveState: (Parcelable) -> Unit,
    private val loadImage: (imageUrl: String?, placeholderResId: Int, imageView: ImageView) -> Unit,
    private val onClick: (String) -> Unit,
    private val animateToHintTabScroll: () -> Boolean,
    private val onUserInitiatedTabScroll: () -> Unit,
    private val selectedTabId: String?
) : AdapterDelegate<RouteSearchTabsDelegateAdapter.Item, RouteSearchTabsDelegateAdapter.TabsViewHolder>(Item::class.java) {

    /**
     * animatedToHintTabScroll records that the hint animation has already played;
     * layoutManagerScrollState is the saved instance state of the row's LinearLayoutManager.
     */
    data class State(
        val animatedToHintTabScroll: Boolean = false,
        val layoutManagerScrollState: Parcelable? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = StateCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written as an int flag followed by the nested parcelable, in the same order that
         * StateCreator reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (animatedToHintTabScroll) 1 else 0)
            dest.writeParcelable(layoutManagerScrollState, flags)
        }

        private class StateCreator : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel): State {
                return State(
                    animatedToHintTabScroll = source.readInt() != 0,
                    layoutManagerScrollState = source.readParcelable(State::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Evaluated again on every access. Anything restoreState returns that is not a State,
     * including null, yields a default State with no saved scroll and the hint not yet played.
     */
    private val state: State
        get() = restoreState() as? State ?: State()

    private fun setState(state: State) {
        saveState(state)
    }

    override fun isSameItem(oldItem: Item, item: Item): Boolean {
        // Rows count as the same item when their tab ids match in order, so tabs [a, b] and [b, a]
        // are different items.
        return oldItem.tabs.map { it.id } == item.tabs.map { it.id }
    }

    /**
     * The callbacks read state when they run, not when they are created, so each update copies the
     * latest stored State and changes one field. The hint gate needs both the host's request and
     * an unset stored flag, so the animation plays at most once for as long as the stored State
     * lasts.
     */
    override fun createViewHolder(parent: ViewGroup) =
        TabsViewHolder(
            parent,
            loadImage,
            onClick,
            onScrollStateUpdated = {
                // Save layoutManager instance state.
                setState(state.copy(layoutManagerScrollState = it))
            },
            animateToHintTabScroll = { animateToHintTabScroll() && !state.animatedToHintTabScroll },
            onUserInitiatedTabScroll = onUserInitiatedTabScroll,
            onAnimatedToHintTabScroll = {
                setState(state.copy(animatedToHintTabScroll = true))
            },
            selectedTabId = selectedTabId
        )

    override fun bindItem(holder: TabsViewHolder, item: Item) {
        holder.bind(item, state)
    }

    /**
     * Stops any hint animation left over from an earlier bind, so it does not keep repositioning
     * the row after reattachment.
     */
    override fun onViewAttached(holder: TabsViewHolder) {
        holder.cancelAnimation()
    }

    data class Item(val tabs: List<TabItem>)

    class TabsViewHolder(
        private val binding: RouteSearchTabsBinding,
        loadImage: (imageUrl: String?, placeholderResId: Int, imageView: ImageView) -> Unit,
        onClick: (String) -> Unit,
        onScrollStateUpdated: (Parcelable?) -> Unit,
        private val animateToHintTabScroll: () -> Boolean,
        onUserInitiatedTabScroll: () -> Unit,
        private val onAnimatedToHintTabScroll: () -> Unit,
        private val selectedTabId: String?
    ) : RecyclerView.ViewHolder(binding.root) {

        class TabsScrollListener(
            private val onUserInitiatedTabScroll: () -> Unit,
            private val onScrollStateUpdated: (Parcelable?) -> Unit,
            private val holder: TabsViewHolder
        ) : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                with(holder) {
                    when (newState) {
                        // IDLE means scrolling has settled, so the final position is saved.
                        // DRAGGING means a touch drag has started and is reported as
                        // user-initiated. SETTLING is ignored.
                        RecyclerView.SCROLL_STATE_IDLE -> onScrollStateUpdated(layoutManager.onSaveInstanceState())
                        RecyclerView.SCROLL_STATE_DRAGGING -> onUserInitiatedTabScroll()
                    }
                }
            }
        }

        private var animator: Animator? = null
        /**
         * Built once per holder and attached in init; both the scroll listener and bind read and
         * set positions through this instance.
         */
        private val layoutManager = LinearLayoutManager(itemView.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        private val tabsAdapter: RegionListAdapter = RegionListAdapter(loadImage, onClick)

        private val hintOffsetPx: Int = itemView.dpToPx(HINT_OFFSET_DP)
        private val scrollOffsetPx: Int = itemView.dpToPx(SCROLL_OFFSET_DP)

        /**
         * Inflates the row without attaching it to parent, because the RecyclerView adds the
         * holder's view itself.
         */
        constructor(
            parent: ViewGroup,
            loadImage: (imageUrl: String?, placeholderResId: Int, imageView: ImageView) -> Unit,
            onClick: (String) -> Unit,
            onScrollStateUpdated: (Parcelable?) -> Unit,
            animateToHintTabScroll: () -> Boolean,
            onUserInitiatedTabScroll: () -> Unit,
            onAnimatedToHintTabScroll: () -> Unit,
            selectedTabId: String?
        ) : this(
            RouteSearchTabsBinding.bind(
                RouteSearchTabsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            ),
            loadImage,
            onClick,
            onScrollStateUpdated,
            animateToHintTabScroll,
            onUserInitiatedTabScroll,
            onAnimatedToHintTabScroll,
            selectedTabId
        )

        init {
            binding.recyclerView.apply {
                this.layoutManager = this@TabsViewHolder.layoutManager
                adapter = tabsAdapter

                addOnScrollListener(
                    TabsScrollListener(
                        onUserInitiatedTabScroll,
                        onScrollStateUpdated,
                        this@TabsViewHolder
                    )
                )
            }
        }

        /**
         * Example with a 15 dp hint at density 2: the offset is 30 px, so item 0 first jumps to
         * -30. After 350 ms the value animates from 30 to 0 over 500 ms, and each update places
         * item 0 at minus the current value.
         */
        private fun animateHintScroll() {
            // instantly scroll it out of the view
            layoutManager.scrollToPositionWithOffset(0, -hintOffsetPx)

            // then animate back to normal offset
            animator = ValueAnimator.ofInt(hintOffsetPx, 0).apply {
                addUpdateListener(::onHintAnimationUpdate)
                startDelay = 350L
                duration = 500L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }

        private fun onHintAnimationUpdate(animator: ValueAnimator) {
            val hintOffset = animator.animatedValue as Int
            layoutManager.scrollToPositionWithOffset(0, -hintOffset)
        }

        fun bind(viewState: Item, state: State) {
            with(binding) {
                // set items
                tabsAdapter.setItems(viewState.tabs)

                // restore previous scroll state if available
                state.layoutManagerScrollState?.let {
                    // A saved layout state takes priority, and the selected tab is looked up only
                    // when none exists. For example, tabs [x, y, z] with selectedTabId z scroll to
                    // index 2, placed 40 dp from the start edge. An unknown id leaves the position
                    // unchanged.
                    binding.recyclerView.layoutManager?.onRestoreInstanceState(it)
                } ?: selectedTabId?.let { tabID ->
                    viewState.tabs
                        .map { it.id }
                        .indexOfFirst { it == tabID }
                        .takeIf { it != -1 }
                        ?.let { index ->
                            layoutManager.scrollToPositionWithOffset(index, scrollOffsetPx)
                        }
                }

                // animate hint scroll
                animator?.cancel()
                // The cancel just above stops an animation from a previous bind. The flag is
                // stored before the animation starts, so later binds skip it.
                if (animateToHintTabScroll()) {
                    onAnimatedToHintTabScroll()
                    animateHintScroll()
                }
            }
        }

        fun cancelAnimation() {
            animator?.cancel()
        }

    }

    companion object {
        private const val HINT_OFFSET_DP = 15

        private const val SCROLL_OFFSET_DP = 40
    }
}
