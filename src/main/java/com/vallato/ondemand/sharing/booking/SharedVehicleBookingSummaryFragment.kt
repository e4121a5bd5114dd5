/*
 * Shows the trip summary for a shared-vehicle booking: a total price or price breakdown, duration,
 * distance, a help and manuals list, a map with the booking's annotations, and an optional
 * post-ride feedback prompt. The booking starts as a fragment argument set by create(). It is
 * replaced by the store's copy on resume and whenever the store changes, and by polled results
 * from the API while its price is missing. Every replacement runs updatePrices, which rebinds the
 * labels, the manuals adapter, the map bounds and the annotations. onViewCreated must assign both
 * adapters before updatePrices runs, and the map controller is only present once the map has been
 * added.
 */
package com.vallato.ondemand.sharing.booking

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.vallato.analytics.Analytics
import com.vallato.core.model.Faq
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.SharingBooking
import com.vallato.core.model.SupportInfo
import com.vallato.core.util.disposableOf
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.feedback.fragments.PostRideFeedbackHeadlessFragment
import com.vallato.modal.ProviderHelpModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.sharing.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.ProviderManualsStore
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.MapCamera as MapFocusController
import de.rendavia.mticket.response.MapCameraPreserver as MapLegalPadding
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.PurchaseBreakdownAdapter as PriceBreakdownAdapter
import de.rendavia.mticket.response.ProviderHelpListener
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.ScreenStyle
import de.rendavia.mticket.response.SharingApi
import de.rendavia.mticket.response.SharingBookingNotifier
import de.rendavia.mticket.response.SharingManualsAdapter
import de.rendavia.mticket.response.ExternalCall as SharingRoute
import de.rendavia.mticket.response.StatusRepository
import de.rendavia.mticket.response.NetworkMonitor as Tracker
import de.rendavia.mticket.response.PriceBreakdownSheetBinding as VehicleSharingFragmentBookingSummaryBinding
import de.rendavia.mticket.response.addItemSpacing
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.applyPaddingForNavigationElevation
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.withBoldStyle as bold
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.bookingAnnotations
import de.rendavia.mticket.response.disposeWith
import de.rendavia.mticket.response.dp
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.formatDistance
import de.rendavia.mticket.response.SharingBookingKt.formatDisplayTime as formatDuration
import de.rendavia.mticket.response.formatPrice
import de.rendavia.mticket.response.gone
import de.rendavia.mticket.response.goneIf
import de.rendavia.mticket.response.isGone
import de.rendavia.mticket.response.isViewAlive
import de.rendavia.mticket.response.joinSpanned
import de.rendavia.mticket.response.layoutBottomSheet
import de.rendavia.mticket.response.observe
import de.rendavia.mticket.response.show
import de.rendavia.mticket.response.showModal
import de.rendavia.mticket.response.startPolling
import de.rendavia.mticket.response.SharingMapper.toVehiclePricing as vehicleImage
import de.rendavia.mticket.response.viewBinding
import de.rendavia.mticket.response.visibleIf
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.fitBounds
import de.rendavia.mticket.response.recenter

class SharedVehicleBookingSummaryFragment : BaseScreenFragment(ScreenStyle.PRIMARY, layoutId = R.layout.vehicle_sharing_fragment_booking_summary), ProviderHelpListener {

    /**
     * The injected dependencies below are lateinit, so each must be assigned before the lifecycle
     * callback that reads it runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var router: ActionRegistry

    lateinit var manualStore: ProviderManualsStore

    lateinit var mapBinding: MapController<Any>

    lateinit var locationProvider: LocationSource

    lateinit var notificationHandler: SharingBookingNotifier

    lateinit var networkStateReceiver: Tracker

    lateinit var bookingStore: StatusRepository

    lateinit var service: SharingApi

    lateinit var annotationManager: AnnotationManager<Any>

    /**
     * Set inside the addMap block and cleared when that block's scope is disposed, so fitBounds
     * and recenter are skipped while the map is not attached.
     */
    private var mapController: MapFocusController? = null

    /**
     * Assigned in onViewCreated and read by updatePrices, so no refresh may run before the view is
     * created.
     */
    private lateinit var adapter: SharingManualsAdapter

    private lateinit var priceAdapter: PriceBreakdownAdapter

    /**
     * Main-looper handler that is passed to startPolling and also holds refreshRunnable.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable { navigator.back() }

    /**
     * Read and written through the argument() delegate; refreshBooking and the poll callback both
     * reassign it.
     */
    private var booking: SharingBooking by argument()

    /**
     * Defaults to true and is set to false once the feedback prompt has been launched for a known
     * feedback id.
     */
    private var showFeedback: Boolean by booleanArgument(defaultValue = true)

    private val binding by viewBinding(VehicleSharingFragmentBookingSummaryBinding::bind)

    // -------------------------------------------------------------------------------------------

    override fun onPause() {
        // Undoes the add in onResume, so this booking id stays in the notifier's set only while
        // the screen is resumed.
        notificationHandler.notifiedBookingIds.remove(booking.id)
        // Drops any pending post of refreshRunnable so a queued back navigation cannot fire after
        // the screen pauses.
        handler.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Pulls the store's current copy right away. The store observer registered next is
        // disposed at ON_PAUSE, so each resume adds exactly one fresh subscription.
        refreshBooking()
        //  Update our screen when the booking updates in the store.
        observe(bookingStore) { refreshBooking() }.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)
        notificationHandler.notifiedBookingIds.add(booking.id)
    }

    override fun onStart() {
        super.onStart()
        // Decided on every onStart; the poll is disposed at ON_STOP, so the next start checks the
        // price again.
        if (booking.price == null) {
            //  While the price is missing, poll the booking every 4 seconds.
            startPolling(handler, networkStateReceiver, 4000L, { service.getBooking(booking.id) }) { result ->
                if (result is Result.Success) this.booking = result.value
                // A failed result keeps the previous booking but still rebinds. The isViewAlive
                // guard stops the callback touching the binding once the view is gone, and passing
                // true also updates the disclaimer label.
                if (isViewAlive(this)) binding.updatePrices(booking, true)
            }.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_STOP)
        }
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)

        // The first callback handles the help tap and the second handles a manuals tap;
        // manualStore is passed through to the adapter.
        adapter = SharingManualsAdapter({
            Analytics.track(AnalyticsEventFactory.tripSummaryHelpTap(
                booking.provider.id,
                booking.vehicle?.name ?: "",
                booking.vehicle?.id ?: "",
            ))
            val provider = booking.provider
            val faq = provider.faq
            val info = provider.supportInfo
            // If both FAQ and support info exist, the help modal offers both; if only one exists,
            // it opens directly as a phone call or a URL; if neither exists, the tap does nothing
            // beyond the analytics event.
            when {
                faq != null && info != null -> {
                    val modal = ProviderHelpModal.create(
                        faq,
                        info,
                        provider.id,
                        booking.vehicle?.id,
                        booking.vehicle?.name,
                    )
                    modal.showModal(childFragmentManager)
                }
                info != null -> navigator.callPhone(info.phoneNumber)
                faq != null  -> navigator.openUrl(faq.webUrl)
            }
        }, { manuals ->
            Analytics.track(AnalyticsEventFactory.tripSummaryManualsTap(
                booking.provider.id,
                booking.vehicle?.id ?: "",
                booking.vehicle?.name ?: "",
            ))
            // Opens the manuals route with the provider id, the tapped manuals, the vehicle's name
            // and id, and the value returned by vehicleImage for this vehicle and provider.
            router.navigate(SharingRoute.Manuals(booking.provider.id, manuals, booking.vehicle?.name, booking.vehicle?.id, vehicleImage(booking.vehicle, booking.provider)))
        }, manualStore)

        // Each disposable added in this block belongs to the map scope, which ends with the view
        // lifecycle or the navigator, and disposing it nulls mapController and restores the
        // padding.
        mapBinding.addMap { mapView ->
            mapController = add(MapFocusController(mapView))
            doOnDispose { mapController = null }
            // Starts from an empty annotation set; updatePrices later installs this booking's
            // annotations.
            annotationManager.setAnnotations(emptyList())
            add(MapLegalPadding.attach(mapView))
            // Widens the map's left legal padding to 16dp while this screen holds the map; the
            // disposable below puts it back to 4dp.
            mapView.legalPaddingLeft = dpToPx(context, 16)
            //  Restore the smaller legal padding once the map is released.
            add(disposableOf { mapView.legalPaddingLeft = dpToPx(context, 4) })
        }.disposeOnOwnerEvent(viewLifecycleOwner).disposeWith(navigator)

        binding.run {
            //  Layout.
            recyclerView.applyPaddingForNavigationElevation(navigation)
            recyclerView.addItemSpacing(context, dp(3))
            recyclerView.adapter = adapter
            priceAdapter = PriceBreakdownAdapter(context)
            priceBreakdownList.adapter = priceAdapter
            priceBreakdownList.addItemSpacing(context, dp(1))
            // Turns off item animations, so the breakdown list does not animate each time a
            // refresh resubmits it.
            priceBreakdownList.itemAnimator = null

            //  Bottom sheet layout.
            layoutBottomSheet(bottomSheet, mapBinding).disposeOnOwnerEvent(viewLifecycleOwner)

            doneButton.setOnClickListener { onBookingTap() }

            //  Feedback
            if (showFeedback) {
                // If the booking has no feedbackId, nothing is shown and showFeedback stays true,
                // so a later view creation can try again.
                postBlockWhenViewReady {
                    booking.feedbackId?.let { id ->
                        PostRideFeedbackHeadlessFragment.show(
                            id,
                            booking.provider.id,
                            booking.id,
                            navigator,
                            ProviderGroupType.SHARING,
                        )
                        showFeedback = false
                    }
                }
            }
        }
    }

    // -------------------------------------------------------------------------------------------

    private fun refreshBooking() {
        // Looks the booking up by id in the store; if the store does not hold it, the current
        // value, possibly from polling, is kept.
        booking = bookingStore.bookings.firstOrNull { it.id == booking.id } ?: booking
        binding.updatePrices(booking)
    }

    /**
     * Rebinds every booking-dependent view. showListener is true only on the polling path, and
     * only then is the disclaimer visibility recomputed.
     */
    private fun VehicleSharingFragmentBookingSummaryBinding.updatePrices(booking: SharingBooking, showListener: Boolean = false) {

        // A breakdown takes precedence: the list is shown and the single total is hidden.
        // Otherwise the total reads as the label followed by the bold formatted price, and it is
        // hidden when formatPrice returns null.
        booking.purchaseBreakdown?.let {
            //  Price breakdown
            priceAdapter.submitBreakdown(it, booking.notes)
            priceBreakdownList.show()
            price.gone()
        } ?: run {
            //  Total price
            price.text = formatPrice(booking.price.toString(), booking.currency)?.let {
                joinSpanned(arrayOf<CharSequence>(requireContext().getString(R.string.VEHICLE_SHARING_TRIP_SUMMARY_TOTAL_LABEL), it.bold()), " ")
            }
            price.goneIf(price.text.isNullOrBlank())
        }
        if (showListener) {
            //  Price disclaimer
            tripSummaryPriceDisclaimerLabel.visibleIf(price.isGone() && priceBreakdownList.isGone())
        }

        // Shown while neither the total nor the breakdown is visible, which means the price is
        // still being calculated.
        priceCalculatingLabel.visibleIf(price.isGone() && priceBreakdownList.isGone())


        //  Duration
        formatDuration(booking)?.let {
            time.text = joinSpanned(arrayOf<CharSequence>(requireContext().getString(R.string.VEHICLE_SHARING_TRIP_SUMMARY_DURATION_LABEL), it.bold()), " ")
        }
        // Hidden whenever the label ends up with no text.
        time.goneIf(time.text.isNullOrBlank())

        //  Distance
        distance.text = booking.distanceMeters?.let {
            joinSpanned(arrayOf<CharSequence>(
                getString(R.string.VEHICLE_SHARING_TRIP_SUMMARY_DISTANCE_LABEL),
                formatDistance(context, it.toInt()).bold()
            ), " ")
        }
        // The distance is converted to an Int of metres before formatting, and the label is hidden
        // when distanceMeters is null.
        distance.goneIf(distance.text.isNullOrBlank())

        //  Actions
        navigationBack.setOnClickListener {
            Analytics.track(AnalyticsEventFactory.tripSummaryCloseTap())
            // The back arrow logs a close tap and then pops the screen, the same way the done
            // button does.
            navigator.back()
        }

        //  Manuals
        adapter.bindBooking(booking)

        //  Map
        mapController?.fitBounds(listOfNotNull(booking.startLocation, booking.finishLocation).takeUnless { it.isEmpty() } ?: listOf(locationProvider.latLng))

        //  Re-center the map once the bottom sheet is laid out.
        bottomSheet.afterLayout {
            // Runs once the bottom sheet has been laid out, after the fitBounds call above. That
            // call frames the start and finish points, or only the one that is known, or the
            // current location when neither is known.
            mapController?.recenter()
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        //  Annotations
        annotationManager.setAnnotations(bookingAnnotations(booking))
    }

    /**
     * Bound to the done button; logs the done tap, then navigates back.
     */
    private fun onBookingTap() {
        Analytics.track(AnalyticsEventFactory.tripSummaryDoneTap())
        navigator.back()
    }

    // -------------------------------------------------------------------------------------------
    //  ProviderHelpListener
    // -------------------------------------------------------------------------------------------

    override fun onSupportInfoClick(supportInfo: SupportInfo) {
        // Called by the help modal shown from the manuals list; starts a call to the provider's
        // support number.
        navigator.callPhone(supportInfo.phoneNumber)
    }

    override fun onFaqClick(faq: Faq) {
        // Called by the help modal; opens the provider's FAQ page.
        navigator.openUrl(faq.webUrl)
    }

    override fun trackingData(): Analytics.Event {
        // Screen event for this booking; a missing vehicle is reported as empty id and name
        // strings.
        return AnalyticsEventFactory.tripSummaryScreen(booking.id, booking.provider.id, booking.vehicle?.id ?: "", booking.vehicle?.name ?: "")
    }

    // -------------------------------------------------------------------------------------------

    companion object {

        /**
         * Writes the booking into the new fragment's arguments before it is attached, while
         * showFeedback keeps its default of true.
         */
        fun create(booking: SharingBooking): Fragment {
            return SharedVehicleBookingSummaryFragment().apply {
                this.booking = booking
            }
        }

    }
    // -------------------------------------------------------------------------------------------
}
