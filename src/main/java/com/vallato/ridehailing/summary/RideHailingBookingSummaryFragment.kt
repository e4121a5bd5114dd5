/*
 * Shows the summary screen for a ride-hailing booking: price, total trip time, pickup and drop-off
 * text, a list bound through the adapter, and map markers with a route. onViewCreated wires the
 * list, the bottom sheet and the map. onResume reloads the booking from the booking store, binds
 * it, sets the header title and registers the fragment as a listener, and onPause unregisters it.
 * The map view and map presenter exist only between the map's add callback and its dispose
 * callback, so route drawing through the presenter is skipped while they are null.
 */
package com.vallato.ridehailing.summary

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallato.analytics.Analytics
import com.vallato.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.RideHailingBooking
import com.vallato.core.model.RideHailingBookingCancelReason
import com.vallato.core.model.RideHailingBookingStatus
import com.vallato.core.util.disposeOn
import com.vallato.feedback.fragments.PostRideFeedbackHeadlessFragment
import com.vallato.map.MapView
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ridehailing.R
import com.vallato.routesearch.model.waypoint
import com.vallato.ui.atom.Button
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.BookingDisplayListener
import de.rendavia.mticket.response.BookingStore
import de.rendavia.mticket.response.FaqAdapter as BookingSummaryAdapter
import de.rendavia.mticket.response.BookingIdHolder as ListenerBookingStore
import de.rendavia.mticket.response.MapController
import com.vallato.mapannotation.model.MapMarker
import de.rendavia.mticket.response.RouteOverlay as MapPresenter
import de.rendavia.mticket.response.RouteSegment
import de.rendavia.mticket.response.WaypointFormatter
import de.rendavia.mticket.response.argumentOf
import de.rendavia.mticket.response.bindBottomSheetToMap
import de.rendavia.mticket.response.booleanArgumentOf
import de.rendavia.mticket.response.configure
import de.rendavia.mticket.response.formattedPrice
import de.rendavia.mticket.response.formattedTotalTripTime
import de.rendavia.mticket.response.getRouteSegments
import de.rendavia.mticket.response.hideIf
import de.rendavia.mticket.response.highlight
import de.rendavia.mticket.response.onLayout
import de.rendavia.mticket.response.setDrawable
import de.rendavia.mticket.response.NavigationTransitions.animate as setupTextTransition
import de.rendavia.mticket.response.show
import de.rendavia.mticket.response.updatePadding
import de.rendavia.mticket.response.addMap

/**
 * Supplies the current booking's id as bookingId and rebinds on refreshBooking while it is
 * registered with the booking store.
 */
class RideHailingBookingSummaryFragment : BaseScreenFragment(
    layoutId = R.layout.ride_hailing_fragment_booking_summary
), ListenerBookingStore, BookingDisplayListener {

    /**
     * Kept in the fragment arguments through the delegate; create sets it first, and onResume and
     * refreshBooking replace it with the store's copy.
     */
    private var booking by argumentOf<RideHailingBooking>()
    /**
     * Cleared after the feedback screen is shown once; stays true when the booking has no
     * feedbackId.
     */
    private var showFeedback by booleanArgumentOf(default = true)

    /**
     * Assigned in onViewCreated and read in bindBooking's layout callback, so bindBooking must not
     * run before onViewCreated.
     */
    private lateinit var behavior: AnchorBottomSheetBehavior<*>
    /**
     * Non-null only between the addMap callback and its dispose block.
     */
    private var mapView: MapView? = null

    /**
     * Must be assigned before onResume, which reads it at once.
     */
    lateinit var bookingStore: BookingStore

    lateinit var mapBinding: MapController<Any?>

    /**
     * Must be assigned before bindBooking or the map's add callback, which both set annotations on
     * it.
     */
    lateinit var annotationManager: AnnotationManager<Any?>

    private lateinit var adapter: BookingSummaryAdapter

    private var mapPresenter: MapPresenter? = null

    /**
     * Created on first use in bindBooking, when the fragment has a context.
     */
    private val waypointFormatter: WaypointFormatter by lazy {
        WaypointFormatter(context)
    }

    override val bookingId: String get() = booking.id

    /**
     * Needs the view to exist, since every lookup uses view!!; a null formatted price or trip time
     * leaves the text null, and hideIf hides that view.
     */
    private fun bindBooking(booking: RideHailingBooking) {
        view!!.findViewById<TextView>(R.id.price).text = booking.formattedPrice?.let {
            context.getString(R.string.RIDE_HAILING_TRIP_SUMMARY_TOTAL_PRICE,
                    it).highlight(it)
        }
        view!!.findViewById<View>(R.id.price).hideIf(view!!.findViewById<TextView>(R.id.price).text.isNullOrBlank())

        view!!.findViewById<TextView>(R.id.time).text = booking.formattedTotalTripTime?.let {
            context.getString(R.string.RIDE_HAILING_TRIP_SUMMARY_TOTAL_TIME,
                    it).highlight(it)
        }
        view!!.findViewById<View>(R.id.time).hideIf(view!!.findViewById<TextView>(R.id.time).text.isNullOrBlank())

        view!!.findViewById<Button>(R.id.button).setOnClickListener {
            Analytics.track(AnalyticsEventFactory.summaryButtonClicked())
            navigator.back()
        }
        view!!.findViewById<View>(R.id.button_container).show()

        // Pickup wins over start and drop-off over end; with pickup null and start set, start is
        // used for both the text and the marker.
        val waypointFrom = booking.pickup ?: booking.start
        val waypointTo = booking.dropoff ?: booking.end

        // Falls back to an empty string when there is no waypoint or it yields no waypoint value.
        view!!.findViewById<TextView>(R.id.from_text).text = waypointFrom?.waypoint()?.let {
            waypointFormatter.fromText(it)
        } ?: ""
        view!!.findViewById<TextView>(R.id.from_text).setDrawable(R.drawable.route_search_from_s)
        view!!.findViewById<TextView>(R.id.to_text).text = waypointTo?.waypoint()?.let {
            waypointFormatter.toText(it)
        } ?: ""
        view!!.findViewById<TextView>(R.id.to_text).setDrawable(R.drawable.route_search_to_s)

        adapter.bind(booking)

        // listOfNotNull drops missing parts: with only a pickup, just one marker is set and no
        // route segment.
        annotationManager.setAnnotations(listOfNotNull(
                waypointFrom?.let {
                    MapMarker(
                            coordinate = it.coordinate,
                            drawableRes = R.drawable.general_map_from
                    )
                },
                waypointTo?.let {
                    MapMarker(
                            coordinate = it.coordinate,
                            drawableRes = R.drawable.general_map_to
                    )
                },
                if (waypointFrom != null && waypointTo != null)
                    RouteSegment(start = waypointFrom.coordinate,
                            end = waypointTo.coordinate)
                else null
        ))

        // Deferred to the bottom sheet's layout pass; if the map presenter has not been added yet,
        // no route is drawn from here.
        view!!.findViewById<LinearLayout>(R.id.bottom_sheet).onLayout {
            mapPresenter?.showRoute(booking.getRouteSegments())
            // The route is refocused only when the sheet is collapsed. In other states the camera
            // is left where the user placed it.
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) mapPresenter?.focusRoute()
        }
    }

    /**
     * If the store no longer holds a booking with this id, the current booking and the screen stay
     * as they are.
     */
    override fun refreshBooking() {
        bookingStore.bookings.find { it.id == booking.id }?.let {
            booking = it
            bindBooking(it)
        }
    }

    /**
     * Reads the booking, so it depends on booking having been set through create.
     */
    override fun getAnalytics() = AnalyticsEventFactory.summaryScreen(providerId = booking.provider.id,
            bookingId = booking.id,
            productName = booking.productDisplayName)

    /**
     * Unregistered before super.onPause, so no refresh reaches the screen while it is paused.
     */
    override fun onPause() {
        bookingStore.removeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Falls back to the argument booking when the store has no entry with the same id.
        booking = bookingStore.bookings.find { it.id == booking.id } ?: booking
        booking.let(this::bindBooking)
        booking.also { booking ->
            view!!.findViewById<TextView>(R.id.header_title).setText(when (booking.status) {
                // A cancellation with no status info or another reason uses the general cancelled
                // title.
                RideHailingBookingStatus.CANCELLED -> when (booking.statusInfo?.cancelReason) {
                    RideHailingBookingCancelReason.DRIVER -> R.string.RIDE_HAILING_RIDE_DRIVER_CANCELLED_TRIP
                    RideHailingBookingCancelReason.NO_SHOW -> R.string.RIDEHAILING_NO_SHOW_AT_PICKUP_POINT
                    else -> R.string.RIDE_HAILING_TRIP_SUMMARY_TRIP_CANCELED
                }
                RideHailingBookingStatus.NO_DRIVERS_AVAILABLE -> R.string.RIDE_HAILING_ERROR_TEXT_NO_DRIVERS_AVAILABLE
                else -> R.string.RIDE_HAILING_TRIP_SUMMARY_TRIP_FINISHED
            })
        }
        // Registered last, after the first bind, so refreshes start from an already bound screen.
        bookingStore.addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A list click tracks the event first, then opens the item's web page with its label as
        // title.
        adapter = BookingSummaryAdapter(context) { faq ->
            Analytics.track(AnalyticsEventFactory.faqClicked(providerId = booking.provider.id, url = "", productName = booking.productDisplayName))
            navigator.openWebPage(faq.webUrl, faq.label)
        }

        view.findViewById<RecyclerView>(R.id.recycler_view).configure(context, 0)
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // Keeps the list scrollable above the button container
        val listBasePaddingBottom = view.findViewById<RecyclerView>(R.id.recycler_view).paddingBottom
        view.findViewById<LinearLayout>(R.id.button_container).onLayout {
            // Each layout pass of the button container sets the bottom padding to the list's
            // original padding plus the container height, so the last list item can scroll clear
            // of the buttons.
            this.view!!.findViewById<RecyclerView>(R.id.recycler_view).updatePadding(
                    bottom = listBasePaddingBottom + it.height
            )
        }.disposeOn(viewLifecycleOwner)
        // On each layout pass, the map's bottom padding is set to the height of the navigation
        // content, and the text transition is attached again to the header and the from and to
        // texts.
        view.findViewById<FrameLayout>(R.id.navigation_content).onLayout {
            mapView?.setVerticalPadding(pxBottom = it.height)
            setupTextTransition(
                    this.view!!.findViewById<ViewGroup>(R.id.navigation_content),
                    this.view!!.findViewById<ViewGroup>(R.id.text_container),
                    this.view!!.findViewById<View>(R.id.from_text),
                    this.view!!.findViewById<View>(R.id.to_text)
            )
        }.disposeOn(viewLifecycleOwner)

        // Must come before anything that calls bindBooking, whose layout callback reads
        // behavior.state.
        behavior = AnchorBottomSheetBehavior.from(view.findViewById<LinearLayout>(R.id.bottom_sheet))
        // The sheet-to-map binding is disposed with the view lifecycle, as are the layout
        // listeners above.
        bindBottomSheetToMap(view.findViewById<View>(R.id.bottom_sheet), mapBinding).disposeOn(viewLifecycleOwner)

        // The callback stores the map view, adds a presenter to it, registers cleanup and clears
        // the annotations; bindBooking sets them again on its next call.
        mapBinding.addMap {
            this@RideHailingBookingSummaryFragment.mapView = it

            mapPresenter = add(MapPresenter(it))

            // Resets the bottom padding and drops the map references when the map is disposed, so
            // later layout callbacks see null and do nothing.
            onDispose {
                it.setVerticalPadding(pxBottom = 0)
                this@RideHailingBookingSummaryFragment.mapView = null
                mapPresenter = null
            }

            annotationManager.setAnnotations(emptyList())
        }.disposeOn(viewLifecycleOwner)

        view.findViewById<Navigation>(R.id.navigation).also { navigation ->
            navigation.setNavigationOnClickListener { navigator.back() }
        }
        view.findViewById<Navigation>(R.id.header).also { navigation ->
            navigation.titleEnabled = false
        }

        // Checked on every view creation; showFeedback turns false only after the feedback screen
        // has been shown.
        if (showFeedback) {
            postBlockWhenViewReady {
                // Runs once the view is ready, and only for bookings that have a feedbackId.
                booking.feedbackId?.let {
                    PostRideFeedbackHeadlessFragment.show(
                            feedbackId = it,
                            providerId = booking.provider.id,
                            bookingId = booking.id,
                            navigator = navigator,
                            providerGroup = ProviderGroupType.HAILING)
                    showFeedback = false
                }
            }
        }
    }

    companion object {

        /**
         * The only shown way to set the booking argument; booking and bookingId are read in most
         * lifecycle methods and are not guarded.
         */
        fun create(booking: RideHailingBooking): Fragment = RideHailingBookingSummaryFragment().apply {
            this.booking = booking
        }
    }
}
