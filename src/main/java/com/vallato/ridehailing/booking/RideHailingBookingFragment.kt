/*
 * Shows one active ride-hailing booking: the pickup and dropoff text, a status header, a driver
 * list, map markers and a cancel link. When the booking is finished or awaiting payment
 * confirmation, it switches to the summary or price screen instead. The booking starts from the
 * fragment arguments and is re-read from bookingStore in onResume and in refreshBooking, the store
 * listener callback. Each render ends in updateRouteOverlay, which pushes markers to
 * annotationManager and map points to the map presenter. While resumed and online, a walking route
 * from the device to the pickup is fetched repeatedly into route and redrawn, and everything
 * started in onResume is stopped in onPause.
 */
package com.vallato.ridehailing.booking

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallato.analytics.Analytics
import com.vallato.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import com.vallato.core.model.DirectionsResponse
import com.vallato.core.model.Path
import com.vallato.core.model.RideHailingBooking
import com.vallato.core.model.RideHailingBookingStatus
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.locationsearch.LocationSearchFragment
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.map.MapView
import com.vallato.modal.ErrorModal
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ridehailing.R
import com.vallato.ridehailing.payment.RideHailingPriceFragment
import com.vallato.ridehailing.summary.RideHailingBookingSummaryFragment
import com.vallato.routesearch.model.waypoint
import com.vallato.ui.atom.Link
import com.vallato.ui.molecule.CellLayoutV2
import com.vallato.ui.molecule.NavigationEmpty
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.WithTrackingData as AnalyticsTrackable
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.BookingActions
import de.rendavia.mticket.response.RideHailingDriverAdapter as BookingAdapter
import de.rendavia.mticket.response.BookingIdHolder
import de.rendavia.mticket.response.BookingStore
import de.rendavia.mticket.response.DirectionsService
import de.rendavia.mticket.response.LocationSearchResultListener
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.MapController
import com.vallato.mapannotation.model.MapMarker
import de.rendavia.mticket.response.RouteOverlay as MapPresenter
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.WalkingPathAnnotation
import de.rendavia.mticket.response.BookingDisplayListener as Refreshable
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.RideHailingBookingController
import de.rendavia.mticket.response.WalkingAnnotation
import de.rendavia.mticket.response.WaypointFormatter
import de.rendavia.mticket.response.disposeWithNavigator as addTo
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindMapToSheet
import de.rendavia.mticket.response.NavigationTransitions.animate as bindTextContainer
import de.rendavia.mticket.response.canUpdateUi
import de.rendavia.mticket.response.createCarAnnotation
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.doOnPreDraw
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.fetchRoute
import de.rendavia.mticket.response.getColorCompat
import de.rendavia.mticket.response.getErrorMessageRes
import de.rendavia.mticket.response.getMapPoints
import de.rendavia.mticket.response.getStatusText
import de.rendavia.mticket.response.hasPaymentConfirmation
import de.rendavia.mticket.response.isFinished
import de.rendavia.mticket.response.isInOperationArea
import de.rendavia.mticket.response.isInProgress
import de.rendavia.mticket.response.nearestPoint
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.refreshWhileOnline
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setPadding
import de.rendavia.mticket.response.setStartDrawable
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.toLatLngs
import de.rendavia.mticket.response.addMap

class RideHailingBookingFragment :
    BaseScreenFragment(layoutId = R.layout.ride_hailing_fragment_booking),
    BookingActions,
    LocationSearchResultListener,
    AnalyticsTrackable,
    BookingIdHolder,
    Refreshable {

    /**
     * Key used by refreshBooking and onResume to find this booking in bookingStore; create sets it
     * together with booking.
     */
    override var bookingId: String by argument()

    /**
     * Main-thread handler: screen changes and the delayed exit are posted here, so they run after
     * the current call returns, and onPause can cancel them.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Latest walking route to the pickup, set by the onResume refresh; null when the fetch failed
     * or the route is under 30 seconds, which removes the walking line from the map.
     */
    private var route: Path? = null
    /**
     * Reassigned by refreshBooking and onResume, so it always holds the last copy found in the
     * store; updateRouteOverlay and the click handlers read this field.
     */
    private var booking: RideHailingBooking by parcelableArgument()

    /**
     * These dependencies are assigned from outside before the view is created; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bookingManager: RideHailingBookingController
    lateinit var bookingStore: BookingStore
    lateinit var directionsService: DirectionsService
    lateinit var mapBinding: MapController<Any>
    lateinit var bearingAnnotationBinding: BearingTracker
    lateinit var annotationManager: AnnotationManager<Any>
    lateinit var locationProvider: LocationSource
    lateinit var networkStateReceiver: NetworkMonitor
    lateinit var appImageLoader: AppImageLoader

    /**
     * Assigned in onViewCreated and read in the pre-draw callback of updateRouteOverlay, so
     * showBooking must not run before onViewCreated.
     */
    private lateinit var behavior: AnchorBottomSheetBehavior<*>
    private lateinit var adapter: BookingAdapter
    /**
     * Lazy, so the context is read on first use, after the fragment is attached, not at
     * construction.
     */
    private val waypointFormatter by lazy { WaypointFormatter(context) }
    /**
     * Non-null only while the map added in onViewCreated is alive; the map's dispose block sets it
     * back to null.
     */
    private var mapView: MapView? = null
    /**
     * The last modal opened by showProgress; hideProgress and onPause dismiss it.
     */
    private var progressModal: ProgressModal? = null
    /**
     * Map presenter created in the addMap block and cleared with mapView; updateRouteOverlay calls
     * it through ?. so a render without a map does nothing here.
     */
    private var mapAnnotation: MapPresenter? = null

    /**
     * Scheduled by refreshBooking when the booking is missing from the store; popAll leaves the
     * whole navigator stack, not just this screen.
     */
    private val navigateBackRunnable = Runnable {
        navigator.popAll()
    }

    /**
     * Kept as a field so removeCallbacks can match the same instance and drop an earlier post.
     */
    private val summaryRunnable = Runnable {
        showSummaryScreen()
    }

    private val priceRunnable = Runnable {
        showPriceScreen()
    }

    /**
     * Built on every access from the current booking, so the event reflects the latest refreshed
     * copy.
     */
    override val trackingData: Analytics.Event
        get() = AnalyticsEventFactory.rideHailingBookingScreen(
            booking.provider.id,
            booking.id,
            booking.productDisplayName
        )

    /**
     * A finished booking goes to the summary before the payment check, so it never reaches the
     * price screen; both branches return before any view is touched.
     */
    private fun showBooking(booking: RideHailingBooking) {
        if (booking.isFinished()) {
            postSummaryScreen()
            return
        }

        if (booking.hasPaymentConfirmation) {
            postPriceScreen()
            return
        }

        val actionColor = getColorCompat(context, R.color.primary2)
        requireView().findViewById<NavigationEmpty>(R.id.navigation_back).color = actionColor

        // Pickup falls back to start and dropoff to end; if both are null, or waypoint() yields
        // null, the text becomes empty.
        val pickup = booking.pickup ?: booking.start
        val dropoff = booking.dropoff ?: booking.end

        requireView().findViewById<TextView>(R.id.from_text).text =
            pickup?.waypoint()?.let {
                waypointFormatter.formatFrom(it)
            } ?: ""
        requireView().findViewById<TextView>(R.id.from_text)
            .setStartDrawable(R.drawable.route_search_from_s)

        requireView().findViewById<TextView>(R.id.to_text).text =
            dropoff?.waypoint()?.let {
                waypointFormatter.formatTo(it)
            } ?: ""
        requireView().findViewById<TextView>(R.id.to_text)
            .setStartDrawable(R.drawable.route_search_to_s)

        // Only REQUESTING, DRIVER_ARRIVED and RIDING have a header title; any other status gives
        // null, and setGoneIf then hides the header.
        val headerTitle = when (booking.status) {
            RideHailingBookingStatus.REQUESTING ->
                getString(R.string.RIDE_HAILING_SELECTED_REQUEST_PROGRESS)
            RideHailingBookingStatus.DRIVER_ARRIVED ->
                getString(R.string.RIDE_HAILING_BOOKING_DRIVER_HAS_ARRIVED)
            RideHailingBookingStatus.RIDING ->
                getString(R.string.RIDE_HAILING_RIDE_IN_PROGRESS)
            else -> null
        }

        val bottomSheetHeader = requireView().findViewById<View>(R.id.bottom_sheet_header)
        bottomSheetHeader.setGoneIf(headerTitle.isNullOrBlank())
        requireView().findViewById<TextView>(R.id.bottom_sheet_header_title).text = headerTitle
        adapter.bindBooking(booking)
        requireView().findViewById<CellLayoutV2>(R.id.footer).setBackgroundColor(actionColor)
        requireView().findViewById<View>(R.id.footer).setVisible()
        requireView().findViewById<TextView>(R.id.booking_status).text = booking.getStatusText(context)
        // Cancelling is offered only while requesting or while the driver is arriving or has
        // arrived. The link opens a confirmation modal, and the cancel request itself runs in
        // onCancelConfirmed. Other statuses clear the listener so that a tap on the hidden link
        // cannot act on a later status.
        when (booking.status) {
            RideHailingBookingStatus.REQUESTING,
            RideHailingBookingStatus.DRIVER_ARRIVED,
            RideHailingBookingStatus.DRIVER_ARRIVING -> {
                requireView().findViewById<Link>(R.id.link).setText(R.string.ACTION_CANCEL)

                requireView().findViewById<Link>(R.id.link).setOnClickListener {
                    Analytics.track(AnalyticsEventFactory.rideHailingCancelClicked())
                    showIfSafe(ConfirmCancelModal.create(context, booking), childFragmentManager)
                }
                requireView().findViewById<View>(R.id.link).setVisible()
            }
            else -> {
                requireView().findViewById<Link>(R.id.link).setOnClickListener(null)
                requireView().findViewById<View>(R.id.link).setGone()
            }
        }
        // Reads the booking field, not the parameter; every caller assigns the field before
        // calling showBooking.
        updateRouteOverlay()
    }

    private fun updateRouteOverlay() {
        // The route result in onResume arrives asynchronously, so the method returns early once
        // the view can no longer be updated.
        if (!canUpdateUi()) return
        val pickup = booking.pickup ?: booking.start
        val dropoff = booking.dropoff ?: booking.end

        val route = route
        // With a route and a booking in progress, this yields the route line plus a walking
        // annotation at the route point nearest the device, labelled with the route's duration.
        // That second entry is null when there is no location or no nearest point. In every other
        // case the list is empty.
        val routeModels = when {
            route != null && booking.isInProgress() -> listOf(
                route.toLatLngs(),
                locationProvider.latLng?.let { latLng ->
                    route.nearestPoint(latLng)?.let {
                        WalkingAnnotation(
                            it,
                            route.duration.text
                        )
                    }
                }
            )
            else -> null
        }.orEmpty()

        val mapPickup = pickup?.let {
            MapMarker(
                coordinate = it.coordinate,
                drawableRes = R.drawable.general_map_to_with_shadowx32
            )
        }
        val mapDropoff = dropoff?.let {
            MapMarker(
                coordinate = it.coordinate,
                drawableRes = R.drawable.general_map_to_with_shadowx32
            )
        }
        val vehicleAnnotation = booking.createCarAnnotation()
        val overlay = booking.polyline?.let { WalkingPathAnnotation(it, Color.BLACK) }
        // A missing pickup, dropoff, vehicle or polyline is left out.
        annotationManager.setAnnotations((routeModels + listOf(mapPickup, mapDropoff, vehicleAnnotation, overlay)).filterNotNull())

        // On each pre-draw pass of the bottom sheet, the map presenter gets the booking's map
        // points, which include the device location when known. Each listener is disposed on the
        // view lifecycle owner's event.
        val bottomSheetDrawDisposable = requireView().findViewById<FrameLayout>(R.id.bottom_sheet).doOnPreDraw {
            mapAnnotation?.update(booking.getMapPoints(locationProvider.latLng))
            // When the sheet is collapsed, the map presenter is reset after being updated.
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                mapAnnotation?.reset()
            }
        }
        bottomSheetDrawDisposable.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    /**
     * replaceCurrent plus clearStack removes this screen and the back stack, so Back does not
     * return to a booking that has moved on.
     */
    private fun showPriceScreen() {
        navigator.navigateTo(RideHailingPriceFragment.newInstance(booking)).replaceCurrent().clearStack().execute()
    }

    /**
     * Removing before posting keeps at most one pending price navigation, even if showBooking runs
     * several times before the queue is processed.
     */
    private fun postPriceScreen() {
        handler.removeCallbacks(priceRunnable)
        handler.post(priceRunnable)
    }

    private fun showSummaryScreen() {
        navigator.navigateTo(RideHailingBookingSummaryFragment.create(booking)).replaceCurrent().clearStack().execute()
    }

    private fun postSummaryScreen() {
        handler.removeCallbacks(summaryRunnable)
        handler.post(summaryRunnable)
    }

    /**
     * Called from asynchronous request callbacks, so it re-enables the link and closes the modal
     * only while the UI can still be updated.
     */
    private fun hideProgress() {
        if (canUpdateUi()) {
            requireView().findViewById<Link>(R.id.link).isEnabled = true
            progressModal?.dismissIfAdded()
        }
    }

    /**
     * The link is disabled so the action cannot be started twice while a request is pending. If
     * ProgressModal.create returns null, no modal appears, but the link stays disabled until
     * hideProgress.
     */
    private fun showProgress(@StringRes messageRes: Int) {
        requireView().findViewById<Link>(R.id.link).isEnabled = false
        val modal = ProgressModal.create(getString(messageRes))
        progressModal = modal
        if (modal != null) {
            showIfSafe(modal, childFragmentManager)
        }
    }

    /**
     * Runs after the user confirms in the cancel modal. The progress modal opens first. On success
     * it is only closed. On failure it is closed and an error modal shows the message mapped from
     * the status.
     */
    override fun onCancelConfirmed() {
        showProgress(R.string.RIDE_HAILING_REQUESTED_CANCEL_TRIP_PROGRESS)
        bookingManager.cancelBooking(
            booking.id,
            booking.provider.id,
            {
                hideProgress()
            },
            { status ->
                hideProgress()
                if (canUpdateUi()) {
                    ErrorModal.showForStatus(
                        fragmentManager = childFragmentManager,
                        context = context,
                        status = status,
                        messageResId = status.getErrorMessageRes()
                    )
                }
            }
        )
    }

    /**
     * Does nothing when there is no driver or no phone number; onSmsDriver below follows the same
     * rule for the SMS number.
     */
    override fun onCallDriver() {
        booking.driver?.phoneNumber?.let { navigator.call(it) }
    }

    override fun onSmsDriver() {
        booking.driver?.smsNumber?.let { navigator.sendSms(it) }
    }

    /**
     * Only destination results are handled. The search screen is popped first, then the new
     * location is checked against the booking's operation area before the dropoff update is sent.
     */
    override fun onLocationSearchResult(inputType: LocationSearchInput.Type, output: LocationSearchOutput) {
        if (inputType != LocationSearchInput.Type.TO) return

        navigator.popBackTo(RideHailingBookingFragment::class)

        if (booking.operationRestrictions.isInOperationArea(output.location.coordinate)) {
            showProgress(R.string.RIDE_HAILING_REQUESTED_DESTINATION_UPDATE_PROGRESS)
            bookingManager.updateDropoff(
                booking.id,
                booking.provider.id,
                output.location,
                {
                    hideProgress()
                },
                { status ->
                    hideProgress()
                    if (canUpdateUi()) {
                        ErrorModal.showForStatus(
                            fragmentManager = childFragmentManager,
                            context = context,
                            status = status,
                            messageResId = R.string.RIDE_HAILING_REQUESTED_DESTINATION_UPDATE_FAILURE
                        )
                    }
                }
            )
        } else {
            // Outside the area, no request is sent; an error modal names the product in its title.
            hideProgress()
            val justification = getString(R.string.RIDE_HAILING_BOOKING_OPERATION_AREA_ERROR_TITLE, booking.productDisplayName)
            showIfSafe(
                ErrorModal.createWithTitle(
                    justification,
                    getString(R.string.RIDE_HAILING_BOOKING_OPERATION_AREA_ERROR_BODY)
                ),
                childFragmentManager
            )
        }
    }

    /**
     * Called by bookingStore as a listener. When the booking is found, any pending exit is
     * cancelled and the screen redraws. When it is missing, the screen leaves after 10000 ms,
     * which is 10 seconds. removeCallbacks drops every pending post of navigateBackRunnable, so
     * repeated misses are all cancelled by a later hit.
     */
    override fun refreshBooking() {
        val fetchedBooking = bookingStore.bookings.find { it.id == bookingId }
        if (fetchedBooking != null) {
            handler.removeCallbacks(navigateBackRunnable)
            booking = fetchedBooking
            showBooking(fetchedBooking)
        } else {
            scheduleNavigateBack(10000)
        }
    }

    // Leaves the screen after the delay unless the callback is removed in onPause or when the
    // booking is found again (refreshBooking).
    private fun scheduleNavigateBack(delayMs: Long) {
        handler.postDelayed(navigateBackRunnable, delayMs)
    }

    /**
     * Stops what onResume started. It closes the progress modal, cancels a pending exit or summary
     * navigation, and unregisters from the store before the superclass pause.
     */
    override fun onPause() {
        progressModal?.dismiss()
        handler.removeCallbacks(navigateBackRunnable)
        handler.removeCallbacks(summaryRunnable)

        bookingStore.removeListener(this)
        super.onPause()
    }

    /**
     * Prefers the store's copy and falls back to the argument's booking. It renders before
     * registering the listener, so the first draw does not wait for a store update.
     */
    override fun onResume() {
        super.onResume()
        val updatedBooking = bookingStore.bookings.find { it.id == bookingId } ?: booking
        booking = updatedBooking
        showBooking(booking)

        bookingStore.addListener(this)

        // The request returns null, so no route is fetched, when there is no location, the booking
        // is not in progress, or there is no pickup or start coordinate. The result is kept only
        // on Success with a duration of at least 30 seconds; a 25-second route gives null. The
        // refresh is disposed on ON_PAUSE and restarts on the next resume.
        handler.refreshWhileOnline(
            networkStateReceiver,
            request = {
                val location = locationProvider.latLng
                if (location != null && booking.isInProgress()) {
                    // The pickup coordinate is preferred, with start as the fallback.
                    val to = booking.pickup?.coordinate ?: booking.start?.coordinate
                    if (to != null) {
                        fetchRoute(directionsService, location, to)
                    } else {
                        null
                    }
                } else {
                    null
                }
            },
            onResult = { result ->
                this.route = (result as? Result.Success<DirectionsResponse>)?.value?.path
                    ?.takeIf { it.duration.seconds >= 30 }
                updateRouteOverlay()
            }
        ).disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets three callbacks: contacting the driver, opening an FAQ link, and
        // loading an image into a target view.
        adapter = BookingAdapter(
            context,
            {
                Analytics.track(
                    AnalyticsEventFactory.rideHailingContactDriverClicked(booking.provider.id)
                )
                val phone = it.phoneNumber
                val sms = it.smsNumber

                // With both numbers, a modal lets the user choose. With one, it is used directly.
                // With none, only the analytics event is sent.
                if (phone != null && sms != null) {
                    showIfSafe(
                        ContactDriverModal.create(context, booking.provider.id),
                        childFragmentManager
                    )
                } else if (phone != null) {
                    navigator.call(phone)
                } else if (sms != null) {
                    navigator.sendSms(sms)
                }
            },
            {
                Analytics.track(
                    AnalyticsEventFactory.rideHailingFaqClicked(
                        booking.provider.id,
                        "",
                        booking.productDisplayName
                    )
                )
                navigator.navToUrl(
                    it.webUrl,
                    it.label
                )
            },
            { image, _, target ->
                appImageLoader
                    .loadUrl(image)
                    .fadeIn()
                    .centerCrop()
                    .roundedCorners(dpToPx(context, 6))
                    .intoView(target)
            }
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@RideHailingBookingFragment.context)
            setHasFixedSize(true)
            (itemAnimator as DefaultItemAnimator).apply {
                supportsChangeAnimations = false
            }
            adapter = this@RideHailingBookingFragment.adapter
        }

        // Adds the footer's height to the list's current bottom padding so the last rows can
        // scroll clear of the footer.
        requireView().findViewById<CellLayoutV2>(R.id.footer).doOnPreDraw {
            requireView().findViewById<View>(R.id.recycler_view).setPadding(
                bottom = requireView().findViewById<RecyclerView>(R.id.recycler_view).paddingBottom + it.height
            )
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        // Gives the map a bottom padding equal to the navigation content's height, then binds the
        // from and to text views to their containers.
        requireView().findViewById<FrameLayout>(R.id.navigation_content).doOnPreDraw {
            mapView?.setVerticalPadding(pxBottom = it.height)

            bindTextContainer(
                requireView().findViewById<ViewGroup>(R.id.navigation_content),
                requireView().findViewById<ViewGroup>(R.id.text_container),
                requireView().findViewById<View>(R.id.from_text),
                requireView().findViewById<View>(R.id.to_text)
            )
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        // Must be set here, before onResume's showBooking, because the pre-draw callback in
        // updateRouteOverlay reads it.
        behavior = AnchorBottomSheetBehavior.from(requireView().findViewById<View>(R.id.bottom_sheet))

        bindMapToSheet(requireView().findViewById<View>(R.id.bottom_sheet), mapBinding)
            .disposeOnOwnerEvent(viewLifecycleOwner)
        // When the map is added, it and its presenter are stored, and cleanup is registered that
        // resets the padding and clears both fields. The bearing tracker is then bound and the
        // annotations are cleared. The binding is disposed with the view lifecycle and also tied
        // to the navigator.
        mapBinding.addMap { map ->
            mapView = map
            mapAnnotation = add(MapPresenter(map))
            doOnDispose {
                map.setVerticalPadding(pxBottom = 0)
                mapView = null
                mapAnnotation = null
            }
            add(bearingAnnotationBinding.bind(map))
            annotationManager.setAnnotations(emptyList())
        }.disposeOnOwnerEvent(viewLifecycleOwner).addTo(navigator)

        // The destination opens the location search; its result comes back to onLocationSearchResult.
        requireView().findViewById<TextView>(R.id.to_text).setOnClickListener {
            // The search is prefilled with the current dropoff (or end) and limited to the
            // booking's operation zones, when present.
            val input = LocationSearchInput(LocationSearchInput.Type.TO, R.string.RIDE_HAILING_OPTIONS_DESTINATION, booking.dropoff ?: booking.end, booking.operationRestrictions?.zones)
            navigator.push(LocationSearchFragment.newInstance(this, input)).execute()
        }

        // Back leaves the whole flow via popAll, not just this screen.
        requireView().findViewById<NavigationEmpty>(R.id.navigation_back).setOnClickListener {
            Analytics.track(AnalyticsEventFactory.rideHailingBookingBackClicked())
            navigator.popAll()
        }
    }

    companion object Factory {
        /**
         * Sets both the booking and its id, which refreshBooking and onResume need for the store
         * lookup; newInstance delegates here.
         */
        fun create(booking: RideHailingBooking) = RideHailingBookingFragment().apply {
            this.booking = booking
            this.bookingId = booking.id
        }

        fun newInstance(booking: RideHailingBooking) = create(booking)
    }
}
