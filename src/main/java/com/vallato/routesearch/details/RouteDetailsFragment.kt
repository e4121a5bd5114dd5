/*
 * Shows one route's details as a bottom-sheet list of steps, a graphics column drawn beside it,
 * and a map carrying the route's shapes, stops, vehicles and zones. onViewCreated walks
 * route.segments once and builds the step rows and the column's Segment objects together. A row
 * counter is kept equal to the step list's size, so every Segment's start, end and graphic indexes
 * point at real rows, and StepsAdapterBinder then binds both lists as a pair. Map content sits in
 * three lists plus the live vehicle updater's set, and every change republishes all of them
 * through annotationManager. onResume polls vehicle positions until pause, onMapIdle redraws stop
 * exits for the current zoom, and bindActionButton picks the bottom button.
 */
package com.vallato.routesearch.details

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.Disruption
import com.vallato.core.model.DisruptionSeverity
import com.vallato.core.model.GetActiveTripStepsRequest
import com.vallato.core.model.GetActiveTripStepsResponse
import com.vallato.core.model.OnDemandVehicleResponse
import com.vallato.core.model.Provider
import com.vallato.core.model.Route
import com.vallato.core.model.RouteSegment
import com.vallato.core.model.RouteSegmentMode
import com.vallato.core.model.SharedVehicle
import com.vallato.core.model.TransitVehiclePositionsWithSchedule
import com.vallato.core.model.displayName
import com.vallato.core.model.timeMillis
import com.vallato.core.util.disposeOnOwnerEvent as disposeOn
import com.vallato.core.util.disposeWith
import com.vallato.map.MapView
import com.vallato.mapannotation.AnnotationSize
import com.vallato.mapannotation.model.EntranceType
import com.vallato.mapannotation.model.ProviderVehicleAnnotation
import com.vallato.mapannotation.model.GroupAnnotationType as StationAnnotationType
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import com.vallato.remoteconfig.flag.AB_ActiveTrip
import com.vallato.router.RouteContext
import com.vallato.routesearch.R
import com.vallato.routesearch.model.actionLabel
import com.vallato.routesearch.model.arrivalTimeText
import com.vallato.routesearch.model.endTimeMillis
import com.vallato.routesearch.model.endTimeText
import com.vallato.routesearch.model.iconName
import com.vallato.routesearch.model.isRealtime
import com.vallato.routesearch.model.lockLabel
import com.vallato.routesearch.model.startTimeMillis
import com.vallato.routesearch.model.startTimeText
import com.vallato.routesearch.model.trl.ActionStep
import com.vallato.routesearch.model.trl.PtActionStep
import com.vallato.routesearch.model.trl.PtStep
import com.vallato.routesearch.model.trl.RideHailingStep
import com.vallato.routesearch.model.trl.Segment
import com.vallato.routesearch.model.trl.SegmentGraphic
import com.vallato.routesearch.model.trl.SegmentStyle
import com.vallato.routesearch.model.trl.SegmentWaypoint
import com.vallato.routesearch.model.trl.SegmentWaypointType
import com.vallato.routesearch.model.trl.SharingStep
import com.vallato.routesearch.model.trl.Step
import com.vallato.routesearch.model.trl.WaypointStep
import com.vallato.routesearch.model.waypoint
import com.vallato.routesearch.navigation.ui.ActiveTripFragment
import com.vallato.routesearch.details.vehicleGroup as withCode
import com.vallato.routesearch.details.RouteDetailsKt.segmentActionAt as lockInfoAt
import com.vallato.routesearch.details.SegmentDetails as LockInfo
import de.rendavia.mticket.response.ActiveTripStore
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker as BearingAnnotationBinding
import de.rendavia.mticket.response.MapItemModel as CircleAnnotation
import de.rendavia.mticket.response.RoutePolyline as ColoredShapeAnnotation
import de.rendavia.mticket.response.Destination
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.Result as LoadResult
import de.rendavia.mticket.response.LocationProvider
import de.rendavia.mticket.response.MapController as MapBinding
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.MapCameraController
import de.rendavia.mticket.response.MapListener as MapEventListener
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.NetworkStateReceiver
import de.rendavia.mticket.response.RouteWaypoint as PinAnnotation
import de.rendavia.mticket.response.TripStepsAdapter as RouteDetailsAdapter
import de.rendavia.mticket.response.RouteSearchBadgeBinding
import de.rendavia.mticket.response.RouteSearchFragmentRouteSearchDetailsBinding
import de.rendavia.mticket.response.RouteSearchService
import de.rendavia.mticket.response.ActionRegistry as ScreenRouter
import de.rendavia.mticket.response.ScreenStyle
import de.rendavia.mticket.response.RouteSegmentAdapter as SegmentsAdapter
import de.rendavia.mticket.response.StepSegmentController as StepsAdapterBinder
import de.rendavia.mticket.response.PlatformGateModel as StopExitAnnotation
import de.rendavia.mticket.response.SustainabilityStore
import de.rendavia.mticket.response.TicketsByRouteSearchParamsMapper
import de.rendavia.mticket.response.MinuteConverter as TimeMillis
import de.rendavia.mticket.response.TimeConverter as TimeSeconds
import de.rendavia.mticket.response.TrackStopAnnotation as TransitStopAnnotation
import de.rendavia.mticket.response.VehiclePositionTracker as TransitVehicleAnnotationsUpdater
import de.rendavia.mticket.response.TripService
import de.rendavia.mticket.response.WalkingPathAnnotation as WalkingShapeAnnotation
import de.rendavia.mticket.response.ZoneAnnotation
import de.rendavia.mticket.response.addTo
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.buildTitle as analyticsModes
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.arrivalTimeText
import de.rendavia.mticket.response.decodePolyline as asLatLngsList
import de.rendavia.mticket.response.asMapAnnotation
import de.rendavia.mticket.response.callback
import de.rendavia.mticket.response.color as colorOf
import de.rendavia.mticket.response.departureTimeText
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.elevateOnScroll
import de.rendavia.mticket.response.sourceDetails as findSourceDetails
import de.rendavia.mticket.response.formatMinutes
import de.rendavia.mticket.response.formatTime
import de.rendavia.mticket.response.goneIf
import de.rendavia.mticket.response.hide
import de.rendavia.mticket.response.toLoadFunction as iconLoader
import de.rendavia.mticket.response.isActive
import de.rendavia.mticket.response.isSharedVehicleQrFormat
import de.rendavia.mticket.response.measureWidth
import de.rendavia.mticket.response.modesText
import de.rendavia.mticket.response.orDefault
import de.rendavia.mticket.response.scheduleRefresh as poll
import de.rendavia.mticket.response.savedStateWithDefault as savedState
import de.rendavia.mticket.response.setupBottomSheet
import de.rendavia.mticket.response.show
import de.rendavia.mticket.response.showIf
import de.rendavia.mticket.response.showSafely
import de.rendavia.mticket.response.syncWith
import de.rendavia.mticket.response.toAlternativeBadge
import de.rendavia.mticket.response.toColorInt as toColorIntOrDefault
import de.rendavia.mticket.response.trackingKey
import de.rendavia.mticket.response.vehicleButtonLabel
import de.rendavia.mticket.response.withTransition
import kotlin.math.max
import kotlin.math.min

/**
 * Registers itself as listener on its own map, so map idle events reach onMapIdle. Every lifecycle
 * method reads route and routeContext, so both must be set before the view is created.
 */
class RouteDetailsFragment : BaseScreenFragment(
  ScreenStyle.DEFAULT,
  layoutId = R.layout.route_search_fragment_route_search_details
), MapEventListener {

  companion object {

    /**
     * Fills both argument-backed properties on a fresh instance; an instance made with the bare
     * constructor has no route to show.
     */
    fun create(route: Route, routeContext: RouteContext) = RouteDetailsFragment()
      .also {
        it.route = route
        it.routeContext = routeContext
      }
  }

  private var route: Route by argument()
  private var routeContext: RouteContext by argument()
  /**
   * Starts at 1 and survives state restore. The ride-hailing minus and plus buttons keep it
   * between 1 and the segment's seat count, and it is sent with ride-hailing navigation only when
   * the ride is shared.
   */
  private var passengerCount: Int by savedState(defaultValue = 1)

  /**
   * The lateinit collaborators below must be assigned before onViewCreated runs, because reading
   * an unassigned one throws.
   */
  lateinit var abActiveTrip: AB_ActiveTrip
  lateinit var bearingAnnotationBinding: BearingAnnotationBinding
  lateinit var router: ScreenRouter
  lateinit var sustainabilityStore: SustainabilityStore
  lateinit var ticketsByRouteSearchParamsMapper: TicketsByRouteSearchParamsMapper
  lateinit var mapBinding: MapBinding<Any>
  lateinit var locationProvider: LocationProvider
  lateinit var tripService: TripService
  lateinit var service: RouteSearchService
  lateinit var annotationManager: AnnotationManager<Any>
  lateinit var appImageLoader: AppImageLoader
  lateinit var activeTripStore: ActiveTripStore
  lateinit var networkStateReceiver: NetworkStateReceiver

  /**
   * Set inside the addMap callback and reset to null on dispose only while it still holds that
   * same map, so a newer map is never cleared by an older one's disposal; updateStopAnnotations
   * skips its work while this is null.
   */
  internal var mapView: MapView? = null
  /**
   * Created in onViewCreated once both adapters exist; it is the only place that receives the
   * built step and segment lists.
   */
  private lateinit var adapterBinder: StepsAdapterBinder
  internal var mapController: MapCameraController? = null
  /**
   * Replaced on every onResume and disposed at ON_PAUSE, so live vehicle annotations exist only
   * while the screen is resumed; its callback republishes allAnnotations whenever positions
   * change.
   */
  private var annotationRefresher: TransitVehicleAnnotationsUpdater? = null
  /**
   * Route shapes, stops, vehicles, stations and the from/to pins. updateMapAnnotations only
   * appends, so onViewCreated empties this list before the map is added again.
   */
  private val mapAnnotations: MutableList<Any> = mutableListOf()
  /**
   * Rebuilt from nothing on each call to updateStopAnnotations, because its contents depend on the
   * current zoom.
   */
  private val stopAnnotations: MutableList<Any> = mutableListOf()
  /**
   * Filled at most by one successful response in loadZones; it stays empty when no sharing segment
   * has a vehicle.
   */
  private val zones: MutableList<Any> = mutableListOf()
  private val mainHandler: Handler = Handler(Looper.getMainLooper())

  /**
   * Recomputed on every read, so each setAnnotations call sends the full current set in the order
   * stops, route items, zones, live vehicles; with no updater the last part is empty.
   */
  private val allAnnotations: List<Any>
    get() = stopAnnotations + mapAnnotations + zones + (annotationRefresher?.annotations ?: emptyList())

  override fun trackingData(): Analytics.Event {
    // A route without labelKey is tracked with an empty label rather than null.
    return AnalyticsEvents.routeDetailsScreen(route.id, route.analyticsModes(), route.labelKey ?: "")
  }

  override fun onMapIdle() {
    super.onMapIdle()
    // Exit markers depend on zoom, so they are rebuilt each time the camera settles.
    updateStopAnnotations()
  }

  override fun onResume() {
    super.onResume()

    // Collects the schedules of every transit segment; non-transit segments add nothing, and a
    // route without transit polls with an empty list.
    val schedule = route.segments.flatMap { it.transit?.schedules() ?: emptyList() }
    annotationRefresher = TransitVehicleAnnotationsUpdater(mainHandler) {
      annotationManager.setAnnotations(allAnnotations)
    }.disposeOn(viewLifecycleOwner, Lifecycle.Event.ON_PAUSE)

    // Each Success result is flattened into (position, schedule) pairs before it reaches the
    // updater, so every vehicle keeps the schedule it was reported under. Results of any other
    // kind are ignored and the vehicles stay where they were. The poll is disposed at ON_PAUSE,
    // matching the updater.
    mainHandler.poll(networkStateReceiver,
      load = { service.vehiclePositions(schedule) },
      onResult = { result: LoadResult<List<TransitVehiclePositionsWithSchedule>> ->
        (result as? LoadResult.Success)?.value?.also { positions ->
          annotationRefresher?.updatePositions(
            positions.flatMap { withSchedule ->
              withSchedule.positions.map { it to withSchedule.schedule }
            },
            AnnotationSize.LARGE
          )
        }
      }
    ).disposeOn(viewLifecycleOwner, Lifecycle.Event.ON_PAUSE)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val binding = RouteSearchFragmentRouteSearchDetailsBinding.bind(view)
    // The badge binding is never attached (attachToRoot is false); it only serves to measure badge
    // text widths further down.
    val badgeBinding = RouteSearchBadgeBinding.inflate(
      LayoutInflater.from(context),
      binding.mirrorScrollView,
      false
    )

    val disruption = route.disruption
    // A route without disruption info gives the adapter an empty list.
    val disruptionBinders = disruption?.disruptions ?: emptyList()
    // Becomes null through takeIf when the router cannot open a transit stop list, so the adapter
    // receives no handler for transit steps.
    val publicTransportAlertTapListener = { step: PtStep ->
      Analytics.track(AnalyticsEvents.transitStepTapped(routeContext.resultId, route.id, route.analyticsModes()))
      router.navigationFor(Destination.TransitSegmentStops(step.from, step.to))?.execute()
    }.takeIf {
      router.supports(Destination.TransitSegmentStops::class)
    }
    // Null when ride hailing is not supported. The passenger count is included only for shared
    // rides, matching the main button's ride-hailing action.
    val rideHailingRequestListener = { step: RideHailingStep ->
      Analytics.track(AnalyticsEvents.rideHailingStepTapped())
      router.navigationFor(Destination.RideHailing(
        step.from.waypoint(),
        step.to.waypoint(),
        listOf(step.segment.provider.id),
        if (step.segment.isSharedRide) passengerCount else null
      ))?.execute()
    }.takeIf {
      router.supports(Destination.RideHailing::class)
    }

    val sustainabilityLeaf = route.sustainability.index
    val sourceDetails = sustainabilityStore.findSourceDetails(route.sustainability.informationId)
    // Without source details for the route's informationId, no click action is given to the
    // adapter.
    val sustainabilityClickListener = sourceDetails?.let { details ->
      SustainabilitySourceAction(details, this)
    }
    // A disruption without eventId is tracked with an empty id.
    val disruptionClickListener: (Disruption) -> Unit = { alert ->
      Analytics.track(AnalyticsEvents.disruptionTapped(alert.eventId ?: "", alert.severity.trackingKey()))
      router.handleExternalCall(ExternalCall.ShowDisruption(alert, childFragmentManager))
    }
    // Returns the action for a sharing step's forward button, or null for no button. A known
    // vehicle opens the vehicle screen. Without a vehicle, a start station opens the station's
    // vehicle group. Either branch applies only when the router supports that screen.
    val forwardButtonFactory: (SharingStep) -> (() -> Unit)? = { step ->
      when {
        step.segment.vehicle != null && router.supports(NavigationScreenKeys.ProviderVehicle::class) -> {
          {
            router.navigationFor(
              NavigationScreenKeys.ProviderVehicle(step.segment.provider, step.segment.vehicle!!)
            )?.execute()
          }
        }
        step.segment.vehicle == null && step.segment.startStation != null && router.supports(
          NavigationScreenKeys.ProviderVehicleGroup::class
        ) -> {
          {
            router.navigationFor(NavigationScreenKeys.ProviderVehicleGroup(
              step.segment.provider,
              step.segment.startStation!!.withCode(step.segment)
            ))?.execute()
          }
        }
        else -> null
      }
    }

    // The argument order must match the adapter's constructor; the empty lambda gives that slot an
    // action that does nothing.
    val sheetContentAdapter = RouteDetailsAdapter(
      disruptionBinders,
      disruptionClickListener,
      publicTransportAlertTapListener,
      forwardButtonFactory,
      rideHailingRequestListener,
      { },
      sustainabilityClickListener,
      sustainabilityLeaf
    )

    binding.navigationBack.setOnClickListener {
      Analytics.track(AnalyticsEvents.routeDetailsCloseTapped())
      navigator.pop()
    }

    binding.recyclerView.apply {
      setHasFixedSize(true)
      elevateOnScroll(binding.header)
      adapter = sheetContentAdapter
      layoutManager = object : LinearLayoutManager(context) {
        override fun supportsPredictiveItemAnimations(): Boolean = false
      }
    }

    // The bottom sheet gets a camera refresh and a list scroll stop as its callbacks, and it is
    // disposed with the view.
    setupBottomSheet(
      binding.bottomSheet,
      mapBinding,
      { mapController?.updateCamera() },
      { binding.recyclerView.stopScroll() }
    ).disposeWith(viewLifecycleOwner)

    // The graphics column mirrors the list scroll and maps step indexes to the list's positions,
    // so both must hold the same rows in the same order.
    binding.mirrorScrollView.syncWith(binding.recyclerView)
    // Its row count comes from the list adapter's getAdjustedCount, which keeps both columns the
    // same length.
    val graphicsAdapter = SegmentsAdapter(
      view.context,
      sheetContentAdapter::getAdjustedCount,
      appImageLoader.iconLoader()
    )
    binding.mirrorScrollView.adapter = graphicsAdapter
    adapterBinder = StepsAdapterBinder(sheetContentAdapter, graphicsAdapter)

    // The leaves stay hidden without a sustainability index; the 0 fallback is only used in that
    // hidden state.
    binding.sustainabilityLeaves.showIf(route.sustainability.index != null)
    binding.sustainabilityLeaves.setActiveLeaves(route.sustainability.index ?: 0)

    // Keeps a recreated view from piling a second copy of every route annotation onto the list
    // kept by this fragment instance.
    mapAnnotations.clear()

    // Within this block the map's controllers are added to the map binding, so they are disposed
    // together with it. Route and stop annotations are published once the map exists.
    mapBinding.addMap { map ->
      map.addListener(this@RouteDetailsFragment)
      this@RouteDetailsFragment.mapView = map
      mapController = add(MapCameraController(map, true))
      // Clears the reference only if no newer map has replaced it in the meantime.
      doOnDispose {
        if (this@RouteDetailsFragment.mapView == map) {
          this@RouteDetailsFragment.mapView = null
        }
      }
      add(bearingAnnotationBinding.bind(map))
      updateMapAnnotations()
      updateStopAnnotations()
    }.disposeWith(viewLifecycleOwner).addTo(navigator)

    // Frames the from and to coordinates, when present, together with every point decoded from all
    // segment shapes.
    mapController?.zoomTo(
      listOfNotNull(
        routeContext.from?.location?.coordinate,
        routeContext.to?.location?.coordinate
      ) + route.segments.flatMap { it.shape.asLatLngsList() }
    )

    // Builds the list rows and the graphics column's segments in one pass. mapSegmentStepIndex
    // always equals stepList.size, meaning the row the next step will take. stepIndex instead
    // counts the wait and segment groups. Example: a walk, then a transit leg after a 6-minute
    // gap. Rows 0 to 2 are the start waypoint, the walk action and the arrival; the walk Segment
    // runs from row 0 to row 2. Row 3 is the wait, whose Segment spans rows 2 to 4. Rows 4 to 7
    // are the waypoint, the PtStep, the PtActionStep and the arrival; that Segment spans rows 4 to
    // 7.
    val stepList = mutableListOf<Step>()
    val mapSegmentList = mutableListOf<Segment>()
    var mapSegmentStepIndex = 0
    var stepIndex = 0
    var prevSegmentEndTime: Long? = null
    route.segments.forEachIndexed { segmentIndex, segment ->

      val waitingStep = createWaitStep(stepIndex, segment, prevSegmentEndTime)
      if (waitingStep != null) {
        mapSegmentList.add(
          createWaitSegment(mapSegmentStepIndex)
        )
        stepIndex++
        mapSegmentStepIndex++
        stepList.add(waitingStep)
      }

      val firstSegment = segmentIndex == 0
      // A start waypoint is added before the first segment and after any wait. Otherwise the
      // previous segment's arrival row doubles as this segment's start.
      if (firstSegment || waitingStep != null) {
        stepList.add(createWaypointStep(stepIndex, segment, firstSegment, waitingStep != null))
        mapSegmentStepIndex++
      }

      // Lock details depend on the segment's neighbours, so the whole segment list is passed along
      // with the index.
      val lockInfo = lockInfoAt(segmentIndex, route.segments)

      val steps = createSteps(stepIndex, segment, lockInfo)
      // Inserting at stepList.size is the same as appending.
      stepList.addAll(stepList.size, steps)
      // the segment spans its steps plus the arrival waypoint
      val nextMapSegmentStepIndex = steps.size + mapSegmentStepIndex + 1

      // The next transit segment's waypoint details are shown on this arrival row; without a next
      // transit segment the text is empty.
      val nextSegmentDetails = route.segments.getOrNull(segmentIndex + 1)?.transit?.waypointDetails()
      // When lock details exist, the lock label takes the slot that otherwise carries the next
      // segment's details, and the arrive-at time is not shown.
      val arriveLabel = if (lockInfo is LockInfo.VehicleDetails) {
        WaypointStep(
          stepIndex,
          segment.end.displayName.orEmpty(),
          lockInfo.vehicle.lockLabel(context, lockInfo.destinationName),
          nextSegmentDetails.orEmpty(),
          DisruptionSeverity.NOT_AFFECTED
        )
      } else {
        WaypointStep(
          stepIndex,
          segment.end.displayName.orEmpty(),
          nextSegmentDetails.orEmpty(),
          context.getString(R.string.TRIP_ARRIVE_AT, segment.endTimeText),
          DisruptionSeverity.NOT_AFFECTED
        )
      }
      stepList.add(arriveLabel)

      // The step count passed in covers the segment's steps plus its arrival row, so the Segment
      // ends on that arrival row.
      val mapSegment = createSegment(
        mapSegmentStepIndex,
        nextMapSegmentStepIndex - mapSegmentStepIndex,
        segment,
        lockInfo
      )
      // UNKNOWN segments draw nothing, but their waypoint and arrival rows still count toward the
      // index.
      mapSegment?.also(mapSegmentList::add)

      // Moves past this segment's group; a wait step before the next segment also takes the
      // following index.
      stepIndex++

      prevSegmentEndTime = segment.endTimeMillis

      mapSegmentStepIndex = nextMapSegmentStepIndex
    }

    // Measures the text width of every badge in every segment graphic; graphics without a badge
    // contribute nothing.
    val badgeWidths = mapSegmentList.flatMap { mapSegment ->
      mapSegment.graphics.mapNotNull { graphic ->
        graphic.badge?.let { badgeBinding.badge.measureWidth(it) }
      }
    }
    // The column is as wide as the widest badge, but never narrower than 14dp. For example, badges
    // of 40px and 52px on a screen where 14dp is 42px give 52px.
    val graphicsWidth = max(badgeWidths.maxOrNull() ?: 0, dpToPx(14))

    binding.mirrorScrollView.layoutParams.width = graphicsWidth

    // Both lists and the width are bound together, so the graphic indexes computed above must
    // match rows in stepList.
    adapterBinder.bindStepsAndSegments(stepList, mapSegmentList, graphicsWidth)

    bindActionButton(binding)

    // The header's departure time comes from the route's start time, and the arrival time from its
    // own text helper.
    binding.departureTime.text = context.getString(R.string.TRIP_LEAVE_AT, formatTime(route.startTimeMillis))
    binding.arrivalTime.text = context.getString(R.string.TRIP_ARRIVE_AT, route.arrivalTimeText)
    binding.arrivalTime.realtime = route.isRealtime()
    binding.duration.text = route.duration.text
    binding.duration.realtime = route.isRealtime()
    binding.price.text = route.fare?.total?.text
    // The duration stays hidden when its text is blank, and the price is removed when there is no
    // fare total.
    binding.duration.showIf(binding.duration.text.isNotBlank())
    binding.price.goneIf(binding.price.text.isNullOrBlank())
  }

  /**
   * Builds the graphics column entry for one segment. It starts one row above firstMapStepIndex
   * (the previous arrival or the start waypoint, clamped at 0) and ends on the arrival row. Its
   * mode decides the colour, line style and icon or badge. Returns null for UNKNOWN segments.
   */
  private fun createSegment(
    firstMapStepIndex: Int,
    stepCount: Int,
    segment: RouteSegment,
    lockInfo: LockInfo?
  ): Segment? {
    val start = SegmentWaypoint(
      max(0, firstMapStepIndex - 1),
      SegmentWaypointType.OTHER,
      DisruptionSeverity.NOT_AFFECTED
    )
    // The end marker shows a vehicle lock only when the lock info is VehicleDetails.
    val end = SegmentWaypoint(
      max(0, stepCount + firstMapStepIndex - 1),
      if (lockInfo is LockInfo.VehicleDetails) SegmentWaypointType.LOCK_VEHICLE else SegmentWaypointType.OTHER,
      DisruptionSeverity.NOT_AFFECTED
    )
    return when (segment.mode) {
      // Each mode's `!!` relies on the segment carrying the payload that matches its mode; a
      // missing payload throws.
      RouteSegmentMode.TRANSIT -> segment.transit!!.let {
        Segment(
          it.schedule.color,
          SegmentStyle.SOLID,
          start,
          end,
          listOf(SegmentGraphic(firstMapStepIndex, it.schedule.toScheduleBadge(), null))
        )
      }
      RouteSegmentMode.SHARING -> segment.sharing!!.let {
        Segment(
          it.provider.color,
          SegmentStyle.SOLID,
          start,
          end,
          listOf(SegmentGraphic(firstMapStepIndex, it.provider.toProviderBadge(), null))
        )
      }
      RouteSegmentMode.RIDE_HAILING -> segment.rideHailing!!.let {
        Segment(
          it.provider.color,
          SegmentStyle.SOLID,
          start,
          end,
          listOf(SegmentGraphic(firstMapStepIndex, it.provider.toProviderBadge(), null))
        )
      }
      // Walking has no colour and uses a dotted line with the walk icon on its first row.
      RouteSegmentMode.WALKING -> Segment(
        null,
        SegmentStyle.DOTTED,
        start,
        end,
        listOf(SegmentGraphic(firstMapStepIndex, null, "walk"))
      )
      // With StartLocationDetails, a lock icon goes on the next row, which is where createSteps
      // puts the lock ActionStep for this mode.
      RouteSegmentMode.PERSONAL_VEHICLE -> segment.personalVehicle!!.let {
        Segment(
          null,
          SegmentStyle.DOTTED,
          start,
          end,
          listOfNotNull(
            SegmentGraphic(firstMapStepIndex, null, it.iconName),
            when (lockInfo) {
              is LockInfo.StartLocationDetails -> SegmentGraphic(firstMapStepIndex + 1, null, "route_search_lock")
              else -> null
            }
          )
        )
      }
      RouteSegmentMode.UNKNOWN -> null
    }
  }

  /**
   * Returns the rows between a segment's start waypoint and its arrival. Transit yields 2 rows,
   * sharing and ride hailing 2, walking 1, personal vehicle 1 or 2, and UNKNOWN none. Every row
   * carries the same stepIndex.
   */
  private fun createSteps(
    stepIndex: Int,
    segment: RouteSegment,
    lockInfo: LockInfo?
  ): List<Step> {
    return when (segment.mode) {
      RouteSegmentMode.TRANSIT -> segment.transit!!.let {
        val transport = it.schedule.transport
        val stops = it.stops.map { it.stop }
        val color = it.schedule.color.toColorIntOrDefault()
        // The PtStep needs both a first and a last stop, so a transit segment with fewer than two
        // stops throws instead of building a row.
        if (stops.size < 2) {
          throw IllegalStateException("Public transport connection must have at least two stops!")
        }
        val exactDeparture = it.exactDeparture
        val intervalDeparture = it.intervalDeparture
        // Departure text prefers the exact departure time, then the interval text, then the
        // segment's start time. Tags follow the same order, and the realtime flag is only taken
        // from an exact departure.
        val ptStep = PtStep(
          stepIndex,
          stops.first(),
          stops.last(),
          "${it.schedule.name} ${transport.name}",
          context.getString(R.string.TRACK_DESTINATION_TOWARDS, it.track.destination),
          when {
            exactDeparture != null ->
              context.getString(R.string.TRIP_PUBLIC_TRANSPORT_DEPARTS_AT, formatTime(exactDeparture.timeMillis))
            intervalDeparture != null ->
              intervalDeparture.formatBetween(context)
            else ->
              context.getString(R.string.TRIP_PUBLIC_TRANSPORT_DEPARTS_AT, segment.startTimeText)
          },
          exactDeparture?.isRealtime ?: false,
          color,
          it.alternatives.map { it.schedule.toAlternativeBadge() }.distinct(),
          exactDeparture?.tags ?: intervalDeparture?.tags ?: emptyList()
        )
        val durationMinutes = TimeMillis.toMinutes(segment.endTimeMillis - segment.startTimeMillis)
        // With 5 stops, the 3 stops in between are listed, and the ride text shows 4, the number
        // of stops travelled.
        val intermediateStops = stops.drop(1).dropLast(1)
        listOf(
          ptStep,
          PtActionStep(
            stepIndex,
            context.getString(
              R.string.TRIP_PUBLIC_TRANSPORT_RIDE,
              (intermediateStops.size + 1).toString(),
              formatDuration(durationMinutes)
            ),
            intermediateStops,
            color,
            false
          )
        )
      }
      // A sharing segment yields its provider row followed by a ride-duration action row.
      RouteSegmentMode.SHARING -> segment.sharing!!.let { sharingSegment ->
        listOf(
          SharingStep(stepIndex, sharingSegment),
          ActionStep(stepIndex, onDemandRideText(segment))
        )
      }
      RouteSegmentMode.RIDE_HAILING -> segment.rideHailing!!.let { rideHailing ->
        listOf(
          RideHailingStep(
            stepIndex,
            rideHailing,
            segment.start,
            segment.end
          ),
          ActionStep(stepIndex, onDemandRideText(segment))
        )
      }
      // A walk shorter than one minute, or with an end before its start, is still shown as 1
      // minute.
      RouteSegmentMode.WALKING -> {
        val walkMinutes = TimeMillis.toMinutes(segment.endTimeMillis - segment.startTimeMillis)
        val durationMinutes = if (walkMinutes <= 0) 1 else walkMinutes
        listOf(
          ActionStep(stepIndex, context.getString(R.string.TRIP_WALK, formatDuration(durationMinutes)))
        )
      }
      // Duration here comes from the driving info's seconds rather than from the segment times.
      // Missing seconds count as 0, which is then shown as 1 minute.
      RouteSegmentMode.PERSONAL_VEHICLE -> segment.personalVehicle!!.let { personalVehicle ->
        val drivingMinutes = TimeSeconds.toMinutes(personalVehicle.drivingInfo.seconds?.toInt() ?: 0)
        val durationMinutes = if (drivingMinutes <= 0) 1 else drivingMinutes
        listOfNotNull(
          ActionStep(stepIndex,
            personalVehicle.actionLabel(context, formatDuration(durationMinutes))),
          when (lockInfo) {
            is LockInfo.StartLocationDetails -> ActionStep(stepIndex,
              personalVehicle.lockLabel(context, lockInfo.startName))
            else -> null
          }
        )
      }
      RouteSegmentMode.UNKNOWN -> emptyList()
    }
  }

  @SuppressLint("StringFormatMatches")
  private fun formatDuration(durationMinutes: Int): String {
    // Under an hour uses the minutes formatter. Otherwise the hours and remaining minutes are
    // split: 135 gives "2" and "15".
    return if (durationMinutes < 60) {
      formatMinutes(context, durationMinutes)
    } else {
      context.getString(
        R.string.TRIP_DURATION_HOUR_MIN,
        "${durationMinutes / 60}",
        "${durationMinutes - 60 * (durationMinutes / 60)}"
      )
    }
  }

  /**
   * Same 1-minute floor as walking, applied to the segment's start-to-end time.
   */
  private fun onDemandRideText(segment: RouteSegment): String {
    val rideMinutes = TimeMillis.toMinutes(segment.endTimeMillis - segment.startTimeMillis)
    val durationMinutes = if (rideMinutes <= 0) 1 else rideMinutes
    return getString(R.string.TRIP_ON_DEMAND_RIDE, formatDuration(durationMinutes))
  }

  private fun createLeaveAtText(
    segment: RouteSegment,
    firstSegment: Boolean,
    additionalAlert: Boolean
  ): String {
    // Gives an empty leave-at text only for a non-transit waypoint that follows a wait and is not
    // on the first segment. Otherwise a transit segment uses its exact departure time, when
    // present, and any other segment its start time.
    return if (!firstSegment && additionalAlert && segment.mode != RouteSegmentMode.TRANSIT) {
      ""
    } else {
      val timeText = segment.transit?.exactDeparture?.let { formatTime(it.timeMillis) } ?: segment.startTimeText
      context.getString(R.string.TRIP_LEAVE_AT, timeText)
    }
  }

  private fun createWaitStep(
    stepIndex: Int,
    segment: RouteSegment,
    prevSegmentEndTime: Long?
  ): ActionStep? {
    // Between segments, a gap of 5 minutes or more becomes a wait row. Before the first segment, a
    // wait row appears only when departing now, the segment is not a walk and it starts at least 1
    // minute after nowMillis. For example, an arrival at 10:00 followed by a start at 10:07 gives
    // a 7-minute wait, while a 4-minute gap gives none.
    val waitingTimeMinutes = if (prevSegmentEndTime != null) {
      TimeMillis.toMinutes(segment.startTimeMillis - prevSegmentEndTime)
        .takeIf {
          it >= 5
        }
    } else if (segment.mode != RouteSegmentMode.WALKING &&
        routeContext.isForDepartureNow) {
      TimeMillis.toMinutes(segment.startTimeMillis - routeContext.nowMillis)
        .takeIf {
          it >= 1
        }
    } else {
      null
    }
    return waitingTimeMinutes?.let {
      ActionStep(
        stepIndex,
        context.getString(
          R.string.TRIP_WAIT,
          context.getString(R.string.MINUTES_FORMAT_API, it.toString())
        )
      )
    }
  }

  /**
   * A wait has no line or colour (CLEAR). It starts on the row above the wait and ends on the row
   * after it, the following start waypoint, with the wait icon on the wait row itself.
   */
  private fun createWaitSegment(mapSegmentStepIndex: Int): Segment {
    return Segment(
      null,
      SegmentStyle.CLEAR,
      SegmentWaypoint(
        max(0, mapSegmentStepIndex - 1),
        SegmentWaypointType.OTHER,
        DisruptionSeverity.NOT_AFFECTED
      ),
      SegmentWaypoint(
        mapSegmentStepIndex + 1,
        SegmentWaypointType.OTHER,
        DisruptionSeverity.NOT_AFFECTED
      ),
      listOf(SegmentGraphic(mapSegmentStepIndex, icon = "wait"))
    )
  }

  /**
   * waypointDetails is only present for transit segments; other modes get empty details.
   */
  private fun createWaypointStep(
    stepIndex: Int,
    segment: RouteSegment,
    firstSegment: Boolean,
    additionalAlert: Boolean
  ): WaypointStep {
    return WaypointStep(
      stepIndex,
      segment.start.displayName.orEmpty(),
      segment.transit?.waypointDetails().orEmpty(),
      createLeaveAtText(segment, firstSegment, additionalAlert),
      DisruptionSeverity.NOT_AFFECTED
    )
  }

  private fun bindActionButton(binding: RouteSearchFragmentRouteSearchDetailsBinding) {
    // Hidden first, so every branch that returns early leaves no button showing.
    binding.buttonContainer.hide()

    when {
      // The active-trip button replaces every other action whenever the flag is on and the route
      // passes the transit check.
      abActiveTrip.enabled() && route.anyTransitSegmentNotSkipped() -> {
        binding.button.bindTitle(R.string.ACTIVE_TRIP_START) { }
        binding.button.setOnClickListener {
          binding.button.inProgress = true
          // The progress state is cleared in both callbacks, but only while isActive holds. The
          // returned steps and feedback config are stored in activeTripStore before navigating,
          // whether or not the screen is still active.
          tripService.activeTripSteps(
            GetActiveTripStepsRequest(route, routeContext.resultId, locationProvider.latLng))
            .enqueue(callback(
              success = { response: GetActiveTripStepsResponse ->
                val activeTripSteps = response.activeTripSteps
                Analytics.track(
                  AnalyticsEvents.activeTripStartTapped(
                    activeTripSteps.activeTripId,
                    route.id,
                    activeTripSteps.modesText(),
                    activeTripSteps.steps.firstOrNull().departureTimeText(),
                    activeTripSteps.steps.lastOrNull().arrivalTimeText()
                  )
                )
                activeTripStore.steps = activeTripSteps
                activeTripStore.feedbackConfig = response.feedbackConfig

                if (isActive) {
                  binding.button.inProgress = false
                  navigator.push(ActiveTripFragment.newInstance(activeTripSteps)).build().withTransition().execute()
                }
              },
              failure = { status: Status ->
                if (isActive) {
                  binding.button.inProgress = false
                  val modal = ErrorModal.create(context, status)
                  modal.showSafely(childFragmentManager)
                }
              }
            ))
        }
        binding.buttonContainer.show()
        updateButtonPadding(binding)
      }
      else -> {
        // A route made only of walking segments returns here with the button hidden and no padding
        // change.
        val firstNonWalkSegment = route.segments.firstOrNull { it.mode != RouteSegmentMode.WALKING }
          ?: return

        when (firstNonWalkSegment.mode) {
          RouteSegmentMode.TRANSIT -> {
            // A resource flag picks between tickets matched to this route and the general tickets
            // screen. When the router supports neither, the button stays hidden.
            if (context.resources.getBoolean(R.bool.route_search_show_tickets_to_route)) {
              binding.button.bindTitle(R.string.ROUTE_RESULTS_ACTION_PUBLIC_TRANSPORT_TICKETS_SELECT) { }
              binding.button.setOnClickListener { _ ->
                router.navigationFor(ticketsByRouteSearchParamsMapper.map(route, routeContext))
                  ?.withTransition()
                  ?.execute()
              }
              binding.buttonContainer.show()
            } else if (router.supports(NavigationScreenKeys.ShowTicketsRoute::class)) {
              binding.button.bindTitle(R.string.ROUTE_RESULTS_ACTION_PUBLIC_TRANSPORT_TICKETS) { }
              binding.button.setOnClickListener { _ ->
                router.navigationFor(NavigationScreenKeys.ShowTicketsRoute(true))?.withTransition()?.execute()
              }
              binding.buttonContainer.show()
            } else {
              binding.buttonContainer.hide()
            }
          }
          RouteSegmentMode.SHARING -> {
            val sharingSegment = firstNonWalkSegment.sharing!!
            val vehicle = sharingSegment.vehicle
            val provider = sharingSegment.provider
            val station = sharingSegment.startStation

            // The QR check receives the vehicle's type, or else the start station's type.
            val vehicleType = vehicle?.type ?: station?.vehicleType
            // QR-unlock providers get a scanner button. Otherwise a known vehicle opens its screen
            // and a station opens its group. A segment with neither returns, leaving the button
            // hidden.
            when {
              (vehicle != null || station != null) &&
                provider.isSharedVehicleQrFormat(vehicleType, vehicle?.subtype) -> {
                binding.button.bindTitleText(getString(R.string.VEHICLE_SHARING_SCAN_TO_UNLOCK_BUTTON)) { }
                binding.button.setOnClickListener { _ ->
                  router.navigationFor(Destination.VehicleScanner(this@RouteDetailsFragment))?.execute()
                }
              }
              vehicle != null -> {
                binding.button.bindTitleText(provider.vehicleButtonLabel(context, vehicle)) { }
                binding.button.setOnClickListener { _ ->
                  router.navigationFor(NavigationScreenKeys.ProviderVehicle(provider, vehicle))?.execute()
                }
              }
              station != null -> {
                binding.button.bindTitleText(getString(R.string.ROUTE_RESULTS_ACTION_MORE_INFORMATION)) { }
                binding.button.setOnClickListener { _ ->
                  router.navigationFor(NavigationScreenKeys.ProviderVehicleGroup(
                    provider, station.withCode(sharingSegment)
                  ))?.execute()
                }
              }
              else -> return
            }
            binding.buttonContainer.show()
          }
          RouteSegmentMode.RIDE_HAILING -> {
            if (!router.supports(Destination.RideHailing::class)) {
              return
            }
            val rideHailingSegment = firstNonWalkSegment.rideHailing!!
            // Without a seat count, the passenger count is capped at 6.
            val maxSeats = (rideHailingSegment.seatCount ?: 6)

            // The passenger picker is shown only for shared rides, but the count is set up in both
            // cases.
            binding.passengerCountContainer.showIf(rideHailingSegment.isSharedRide)

            binding.passengersCount.text = passengerCount.toString()
            updatePassengerButtons(binding, passengerCount, maxSeats)
            binding.minusButton.setOnClickListener {
              // Each tap keeps the count between 1 and maxSeats before updating the label and the
              // buttons.
              passengerCount = max(passengerCount.orDefault(0) - 1, 1)
              binding.passengersCount.text = passengerCount.toString()
              updatePassengerButtons(binding, passengerCount, maxSeats)
            }
            binding.plusButton.setOnClickListener {
              passengerCount = min(passengerCount.orDefault(0) + 1, maxSeats)
              binding.passengersCount.text = passengerCount.toString()
              updatePassengerButtons(binding, passengerCount, maxSeats)
            }

            binding.button.bindTitle(R.string.ROUTE_RESULTS_RIDE_HAILING_ACTION) { }
            binding.button.setOnClickListener { _ ->
              router.navigationFor(Destination.RideHailing(
                firstNonWalkSegment.start.waypoint(),
                firstNonWalkSegment.end.waypoint(),
                listOf(rideHailingSegment.provider.id),
                if (rideHailingSegment.isSharedRide) passengerCount else null
              ))?.execute()
            }
            binding.buttonContainer.show()
          }
          else -> {}
        }

        updateButtonPadding(binding)
      }
    }
  }

  private fun updatePassengerButtons(
    binding: RouteSearchFragmentRouteSearchDetailsBinding,
    passengerCount: Int,
    maxSeats: Int
  ) {
    // The minus button is disabled at 1 and the plus button at maxSeats; any other count enables
    // both. Disabled buttons are drawn at 0.35 alpha.
    when (passengerCount) {
      1 -> {
        binding.plusButton.alpha = 1f
        binding.plusButton.isEnabled = true
        binding.minusButton.alpha = 0.35f
        binding.minusButton.isEnabled = false
      }
      maxSeats -> {
        binding.plusButton.alpha = 0.35f
        binding.plusButton.isEnabled = false
        binding.minusButton.alpha = 1f
        binding.minusButton.isEnabled = true
      }
      else -> {
        binding.plusButton.alpha = 1f
        binding.plusButton.isEnabled = true
        binding.minusButton.alpha = 1f
        binding.minusButton.isEnabled = true
      }
    }
  }

  private fun updateButtonPadding(binding: RouteSearchFragmentRouteSearchDetailsBinding) {
    // Once the button container has been laid out, its height is added to the list's bottom
    // padding, so the last rows can scroll above the container. The change is made only while the
    // screen is active.
    binding.buttonContainer.afterLayout {
      if (this@RouteDetailsFragment.isActive) {
        binding.recyclerView.also {
          it.setPadding(
            it.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            binding.recyclerView.paddingBottom + height
          )
        }
      }
    }
  }

  /**
   * Rebuilt after every map idle. Only the first and last stop of each transit segment contribute
   * their exits, marked as entrances and exits respectively.
   */
  private fun updateStopAnnotations() {
    stopAnnotations.clear()

    val transit = route.segments
      .filter { it.mode == RouteSegmentMode.TRANSIT }

    // Without a map or a known zoom, no exits are added, but the annotations are still
    // republished.
    transit.mapNotNull { it.transit }.forEach { transitSegment ->
      val map = mapView ?: return@forEach
      val mapZoom = map.getZoom() ?: return@forEach

      // below this zoom level exits are drawn as plain dots
      stopAnnotations.addAll(
        (transitSegment
          .stops
          .firstOrNull()
          ?.stop
          ?.exits ?: emptyList())
          .map {
            when {
              // Below zoom 14.5, exits are drawn as small circles in the primary2 colour; at 14.5
              // or above they become entrance or exit markers.
              14.5f > mapZoom -> CircleAnnotation(
                it.location,
                context.colorOf(R.color.primary2),
                3f
              )
              else -> StopExitAnnotation(EntranceType.ENTRANCE, it.location)
            }
          }
      )

      stopAnnotations.addAll(
        (transitSegment
          .stops
          .lastOrNull()
          ?.stop
          ?.exits ?: emptyList())
          .map {
            when {
              14.5f > mapZoom -> CircleAnnotation(
                it.location,
                context.colorOf(R.color.primary2),
                3f
              )
              else -> StopExitAnnotation(EntranceType.EXIT, it.location)
            }
          }
      )
    }

    // Publishes the full combined set, so route items and vehicles stay on the map alongside the
    // new exit markers.
    annotationManager.setAnnotations(allAnnotations)
  }

  /**
   * Appends one shape per segment, plus stops, vehicles and stations where the mode has them, and
   * then the from and to pins. Because it only appends, its list must be emptied before a new view
   * calls it again.
   */
  private fun updateMapAnnotations() {
    // Walks the segments from last to first, so the last segment's items come first in the list.
    val segments = route.segments.reversed()
    segments.forEach { segment ->
      when (segment.mode) {
        RouteSegmentMode.TRANSIT -> segment.transit!!.let {
          mapAnnotations.add(
            ColoredShapeAnnotation(it.schedule.color, segment.shape)
          )

          it.stops.forEach { stopFullInfoWrapper ->
            mapAnnotations.add(TransitStopAnnotation(
              stopFullInfoWrapper.stop, it.schedule, it.track
            ))
          }
        }
        RouteSegmentMode.SHARING -> segment.sharing!!.let {
          // Zones are requested only for a sharing segment that has a vehicle; the shape and
          // markers are added either way.
          it.vehicle?.let { vehicle ->
            loadZones(it.provider, vehicle)
          }
          mapAnnotations.add(ColoredShapeAnnotation(it.provider.color, segment.shape))
          it.vehicle?.also { vehicle ->
            mapAnnotations.add(
              ProviderVehicleAnnotation(it.provider, vehicle, null, false)
            )
          }
          // The start station is added with the default annotation type and the end station as
          // parking spots.
          it.startStation?.also { station ->
            mapAnnotations.add(station.withCode(it).asMapAnnotation(it.provider, false))
          }
          it.endStation?.also { station ->
            mapAnnotations.add(
              station.withCode(it).asMapAnnotation(
                it.provider,
                false,
                annotationType = StationAnnotationType.PARKING_SPOTS
              )
            )
          }
        }
        // Ride hailing has no provider colour here, so its shape is drawn with the fixed colour
        // string.
        RouteSegmentMode.RIDE_HAILING -> segment.rideHailing!!.let {
          mapAnnotations.add(
            ColoredShapeAnnotation("000000", segment.shape)
          )
        }
        // Walking and personal vehicle segments share the same black walking-path style.
        RouteSegmentMode.WALKING -> segment.walking!!.let {
          mapAnnotations.add(
            WalkingShapeAnnotation(segment.shape, Color.BLACK)
          )
        }
        RouteSegmentMode.PERSONAL_VEHICLE -> segment.personalVehicle!!.let {
          mapAnnotations.add(
            WalkingShapeAnnotation(segment.shape, Color.BLACK)
          )
        }
        else -> {}
      }
    }

    // The pins are added after all segment items, so they end up last in this list.
    routeContext.from?.location?.coordinate?.let {
      mapAnnotations.add(PinAnnotation(R.drawable.general_map_from, it))
    }

    routeContext.to?.location?.coordinate?.let {
      mapAnnotations.add(PinAnnotation(R.drawable.general_map_to, it))
    }

    annotationManager.setAnnotations(allAnnotations)
  }

  /**
   * Zones are shared for the whole screen. Once any zone is stored, later calls return at once;
   * until a response fills the list, each call sends a new request.
   */
  private fun loadZones(provider: Provider, sharedVehicle: SharedVehicle) {
    // A response with no zones leaves the list empty, so a later call requests again.
    if (zones.isNotEmpty()) {
      return
    }
    // Only the success case is handled, so a failed request leaves the map without zones. The
    // zones are always stored, but the map is republished only while the screen is active.
    service.onDemandVehicle(provider.id, sharedVehicle.id)
      .enqueue(callback(success = { response: OnDemandVehicleResponse ->
        zones.addAll(response.zones.map {
          ZoneAnnotation(it)
        })
        if (isActive) {
          annotationManager.setAnnotations(allAnnotations)
        }
      }))
  }
}
