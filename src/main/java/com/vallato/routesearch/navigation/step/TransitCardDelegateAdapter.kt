/*
 * Renders one transit step of an active trip as a recycler card. The delegate creates and binds
 * view holders. Each holder owns a StepsAdapter and a SegmentScrollAdapter, shown side by side in
 * scroll-coupled lists. On bind, steps and a segment are built from the item data using the
 * holder's current expanded flag, and StepListBinder fills both adapters. A user toggle is written
 * back to that flag and reported outward, so the holder's next bind keeps the state.
 */
package com.vallato.routesearch.navigation.step

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.ActiveTripStepTransit
import com.vallato.routesearch.R
import com.vallato.routesearch.details.toScheduleBadge as scheduleBadge
import com.vallato.routesearch.model.getMinutes
import de.rendavia.mticket.response.ActiveTripCardTransitBinding
import de.rendavia.mticket.response.AdapterDelegate
import de.rendavia.mticket.response.RouteSearchBadgeBinding as BadgeBinding
import de.rendavia.mticket.response.BadgeStyler
import de.rendavia.mticket.response.TripStepBinder
import de.rendavia.mticket.response.DimensionUtils
import de.rendavia.mticket.response.TripIndicatorViews as IndicatorBinder
import de.rendavia.mticket.response.IndicatorData
import de.rendavia.mticket.response.SegmentScrollAdapter
import de.rendavia.mticket.response.StepsAdapter
import de.rendavia.mticket.response.TransitSegmentMapper
import de.rendavia.mticket.response.syncWith as bindMirrorScroll
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.setGoneIf

internal class TransitCardDelegateAdapter(
  private val loadImage: (String, Int, ImageView) -> Unit,
  private val onExpandToggled: (Boolean) -> Unit
) : AdapterDelegate<TransitCardDelegateAdapter.ViewItem, TransitCardDelegateAdapter.ViewHolder>(ViewItem::class.java) {

  data class ViewItem(
      val title: String,
      val data: ActiveTripStepTransit,
      val indicatorData: IndicatorData
  )

  override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent, loadImage, onExpandToggled)

  /**
   * Only path shapes are compared, so a changed title, duration or indicator on the same shape
   * counts as the same item.
   */
  override fun isSameItem(oldItem: ViewItem, newItem: ViewItem): Boolean =
      oldItem.data.path.shape == newItem.data.path.shape

  override fun bindItem(holder: ViewHolder, item: ViewItem) {
    holder.bind(item)
  }

  internal class ViewHolder(
    private val binding: ActiveTripCardTransitBinding,
    loadImage: (String, Int, ImageView) -> Unit,
    onExpandToggled: (Boolean) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    constructor(
      parent: ViewGroup,
      loadImage: (String, Int, ImageView) -> Unit,
      onExpandToggled: (Boolean) -> Unit
    ) : this(
        ActiveTripCardTransitBinding.bind(
            ActiveTripCardTransitBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .root
        ),
        loadImage,
        onExpandToggled
    )

    /**
     * Held per holder, not per item. It starts collapsed, and only the StepListBinder toggle
     * callback changes it.
     */
    private var expanded = false

    private val context = itemView.context

    private val stepsAdapter = StepsAdapter()
    private val segmentsAdapter = SegmentScrollAdapter(context, loadImage)

    private val stepListBinder = StepListBinder(stepsAdapter, segmentsAdapter) {
      expanded = it
      onExpandToggled(expanded)
    }

    /**
     * Inflated without being attached and used only to measure the schedule badge.
     */
    private val badgeBinding = BadgeBinding.inflate(
        LayoutInflater.from(context),
        binding.mirrorScrollView,
        false
    )

    init {
      TripStepBinder.bindBottomSheetBehavior(TripStepBinder.createBottomSheetBehavior(binding.bottomSheet))

      binding.run {
        recyclerView.run {
          bindRecyclerElevationTo(headingContainer)
          adapter = stepsAdapter
          layoutManager = object : LinearLayoutManager(context) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
          }
        }
        mirrorScrollView.run {
          // Couples this view's scrolling with the steps list so the segment column stays aligned
          // with its steps.
          bindMirrorScroll(binding.recyclerView)
          adapter = segmentsAdapter
        }
      }
    }

    fun bind(item: ViewItem) = with(binding) {
      title.text = item.title
      // Null when the step has no duration; otherwise the minutes are formatted through
      // MINUTES_FORMAT.
      duration.text = item.data.duration
          ?.let { getMinutes(it) }
          ?.let {
            context.getString(R.string.MINUTES_FORMAT, it.toString())
          }
      duration.setGoneIf(item.data.duration == null)

      val steps = TransitSegmentMapper.toItems(item.data, context, expanded)
      // Built with the same step count and expanded flag as the steps, so both adapters describe
      // the same rows.
      val segment = TransitSegmentMapper.toSegment(item.data, steps.size, 1, expanded)
      val badgeData = item.data.schedule.scheduleBadge()
      // Takes the larger of the measured badge and 14 dp. A narrow badge still gets the 14 dp
      // floor, while a wide one sets the width.
      val badgeWidth = maxOf(
          BadgeStyler.measure(badgeBinding.badge, badgeData),
          DimensionUtils.dp(context, 14)
      )
      mirrorScrollView.layoutParams.width = badgeWidth
      // The same width sizes the mirror column and goes to the steps adapter, so both columns
      // agree.
      stepListBinder.bind(steps, segment, badgeWidth, item.data.stepFraction)
      IndicatorBinder.bindIndicators(indicatorContainer, item.indicatorData)
    }
  }
}
