/*
 * Mirrors the rows of an attached RecyclerView with a separate set of views that an adapter
 * creates and binds, and keeps them scrolling in step. Assigning an adapter triggers refresh,
 * which rebuilds one child per adapter index tagged with its position; onMeasure binds each child
 * and onLayout places it at its layout-params offset. After attachRecyclerView, each RecyclerView
 * scroll adds dy to this view's scrollY, and each RecyclerView draw pass snapshots its visible
 * rows into childInfos. computeItemPlacement reads that snapshot to report or estimate where an
 * adapter position sits.
 */
package com.vallato.ui.component

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import de.rendavia.mticket.response.ItemPlacement
import de.rendavia.mticket.response.MirrorScrollAdapter
import de.rendavia.mticket.response.Refreshable
import de.rendavia.mticket.response.ViewHolderParams
import de.rendavia.mticket.response.ViewParamsEstimate
import de.rendavia.mticket.response.children

class MirrorScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), Refreshable {

    private var recyclerView: RecyclerView? = null

    /**
     * Reused in every onLayout pass so that placing children allocates no new Rect objects.
     */
    private val scratchRect: Rect = Rect()
    private val resultRect: Rect = Rect()

    /**
     * Snapshot of the RecyclerView's visible rows from its last draw pass; it is replaced as a
     * whole, never edited in place.
     */
    private var childInfos: List<ViewHolderParams> = emptyList()

    /**
     * Assigning the same adapter again does nothing; a new one detaches the old adapter first,
     * then attaches itself, then rebuilds all children.
     */
    var adapter: MirrorScrollAdapter? = null
        set(value) {
            if (value != field) {
                field?.onItemDetached(this)
                field = value
                value?.onItemAttached(this)
                // invalidate previous references
                refresh()
            }
        }

    /**
     * Without an attached RecyclerView the snapshot is cleared, so computeItemPlacement returns
     * null until rows exist.
     */
    private fun collectChildInfo() {

        val recyclerView = this.recyclerView ?: run {
            childInfos = emptyList()
            requestLayout()
            return
        }

        // Views with NO_POSITION have no adapter index, so they are dropped before mapping.
        childInfos = recyclerView.children.filter { recyclerView.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
            .map {
                val position = recyclerView.getChildAdapterPosition(it)
                // Adding scrollY turns a row's top in RecyclerView coordinates into this view's
                // content coordinates, e.g. top 40 with scrollY 300 gives offset 340.
                val offset = it.top + scrollY
                val height = it.height
                val viewHolder = recyclerView.getChildViewHolder(it)

                ViewHolderParams(position, offset, height, viewHolder)
            }

        requestLayout()
    }

    /**
     * Every child is discarded and recreated, one per index from 0 to count - 1; a count of 0
     * yields an empty range and no children.
     */
    override fun refresh() {
        removeAllViews()

        val adapter = this@MirrorScrollView.adapter ?: return

        (0..(adapter.count - 1)).forEach { i ->
            val view = adapter.createView(this, i)

            // Params that are missing or of a foreign type are replaced so that the cast in
            // onMeasure and onLayout always succeeds.
            val layoutParams = when {
                null == view.layoutParams -> this@MirrorScrollView.generateDefaultLayoutParams()
                !checkLayoutParams(view.layoutParams) -> this@MirrorScrollView.generateLayoutParams(view.layoutParams)
                else -> view.layoutParams as LayoutParams
            }

            layoutParams.position = i

            addView(view, layoutParams)
        }
    }

    /**
     * Requires the RecyclerView's itemAnimator to be a DefaultItemAnimator; otherwise the cast at
     * the end throws.
     */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        this@MirrorScrollView.recyclerView = recyclerView

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollContentBy(dy)
            }
        })

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                // Runs on every RecyclerView draw, so the snapshot and a relayout follow each
                // frame.
                collectChildInfo()
            }
        })


        // Disable change animations so that updated items keep their views.
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    /**
     * Returns the snapshot entry for a visible position; for a position outside the visible range
     * it extrapolates with the integer average row height, and for an unknown position between
     * visible ones it returns null.
     */
    fun computeItemPlacement(position: Int): ItemPlacement? {
        if (childInfos.isEmpty()) return null
        // lookup placement coordinates based on child info params
        val pos = childInfos.firstOrNull { it.position == position }
        if (pos != null) return pos

        val avgHeight = childInfos.sumBy { it.height } / childInfos.size

        // try to estimate view placement works well Ok for fixed sized heights
        val first = childInfos.minByOrNull { it.position }
        val last = childInfos.maxByOrNull { it.position }
        val offset = when {
            // Rows 5..8 at offsets 500..800 with height 100: position 2 gives 500 - 3 * 100 = 200.
            first != null && position < first.position -> first.offset - (first.position - position) * avgHeight
            // Same rows: position 10 gives 800 + 100 + (10 - 8 - 1) * 100 = 1000.
            last != null && position > last.position -> (last.offset + last.height) + (position - last.position - 1) * avgHeight
            else -> return null
        }

        return ViewParamsEstimate(
            position,
            offset,
            avgHeight
        )
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams()
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * The branches look alike, but each smart cast selects a different constructor: a
     * MirrorScrollView params copy keeps position, offset and gravity, margin params keep margins,
     * and anything else keeps only width and height.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LayoutParams {
        val generated = when (lp) {
            is LayoutParams -> LayoutParams(lp)
            is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
            else -> LayoutParams(lp)
        }

        return generated
    }

    /**
     * Setting scrollY shifts all children together, so a 30-pixel RecyclerView scroll moves this
     * content by the same 30 pixels.
     */
    fun scrollContentBy(dy: Int) {
        scrollY += dy
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.filter { it.visibility != View.GONE }
            .forEach { v ->
                val params = v.layoutParams as LayoutParams

                val childWidth = v.measuredWidth
                val childHeight = v.measuredHeight

                scratchRect.setEmpty()
                scratchRect.left = paddingLeft
                // Children are not stacked by measured size; each is placed at its own offset
                // below the top padding, so children can overlap.
                scratchRect.top = paddingTop + params.offset
                scratchRect.right = r - l - paddingRight
                scratchRect.bottom = paddingTop + params.offset + childHeight

                // Places a box of the child's measured size inside the full-width slot according
                // to its gravity.
                Gravity.apply(params.resolvedGravity, childWidth, childHeight, scratchRect, resultRect)

                scratchRect.apply {
                    left += params.leftMargin
                    top += params.topMargin
                    right -= params.rightMargin
                    bottom -= params.bottomMargin
                }

                // Fits the gravity result against the margin-reduced slot before it is used as the
                // child's bounds.
                Gravity.applyDisplay(View.LAYOUT_DIRECTION_LTR, scratchRect, resultRect)

                v.layout(resultRect.left, resultRect.top, resultRect.right, resultRect.bottom)
            }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0
        var childState = 0

        // Children are bound just before measuring, so their size reflects the adapter's current
        // data for that position.
        children.filter { it.visibility != View.GONE }
            .forEach { v ->
                val params = v.layoutParams as LayoutParams

                // bind new data before measure
                adapter?.bindView(this, v, params.position)

                measureChildWithMargins(
                    v,
                    widthMeasureSpec,
                    0,
                    heightMeasureSpec,
                    0
                )

                maxWidth = maxOf(maxWidth, v.measuredWidth + params.leftMargin + params.rightMargin)

                // Height is the tallest child, not a sum, matching the offset-based placement in
                // onLayout.
                maxHeight = maxOf(
                    maxHeight,
                    v.measuredHeight + params.topMargin + params.bottomMargin
                )

                childState = View.combineMeasuredStates(childState, v.measuredState)
            }

        maxHeight = maxOf(maxHeight, suggestedMinimumHeight)
        maxWidth = maxOf(maxWidth, suggestedMinimumWidth)

        setMeasuredDimension(
            View.resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
            View.resolveSizeAndState(maxHeight, heightMeasureSpec, childState shl View.MEASURED_HEIGHT_STATE_SHIFT)
        )
    }

    class LayoutParams : FrameLayout.LayoutParams {

        var position: Int = RecyclerView.NO_POSITION
        var offset: Int = 0

        val resolvedGravity: Int
            get() {
                // -1 is FrameLayout's unset gravity; it falls back to top-start, the same as the
                // default constructor.
                return if (-1 == this.gravity) Gravity.TOP or Gravity.START else this.gravity
            }

        constructor(
            c: Context,
            attrs: AttributeSet
        ) : super(c, attrs)

        constructor(
            width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            gravity: Int = Gravity.TOP or Gravity.START
        ) : super(width, height, gravity)

        constructor(source: ViewGroup.MarginLayoutParams) : super(source)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        /**
         * The parent copy constructor needs API 19; position and offset are copied here as they
         * are not part of FrameLayout's params.
         */
        @TargetApi(Build.VERSION_CODES.KITKAT)
        constructor(source: LayoutParams) : super(source) {
            this.position = source.position
            this.offset = source.offset
            this.gravity = source.gravity
        }
    }
}
