/*
 * Shows the summary of one rental booking: trip duration, distance, a single total or a price
 * breakdown, a help and manuals list, and a map behind a bottom sheet. onViewCreated builds the
 * two adapters, the map and the list wiring, and may post a one-time feedback prompt. onResume
 * then re-reads the booking from the booking cache and binds it into the views, and it does so
 * again on every cache change until the next pause. bindSummary uses both adapters, so it relies
 * on onViewCreated having run before onResume.
 */
package com.vallato.ondemand.rental.booking.summary

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.vallato.analytics.Analytics
import com.vallato.core.model.Faq
import com.vallato.core.model.ManualSection
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.RentalBooking
import com.vallato.core.model.SupportInfo
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.core.util.onceDisposable
import com.vallato.feedback.fragments.PostRideFeedbackHeadlessFragment
import com.vallato.map.MapView
import com.vallato.modal.ProviderHelpModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.rental.R
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.CityManager
import de.rendavia.mticket.response.CityMapCamera
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.HasAnalytics
import de.rendavia.mticket.response.MapCameraPreserver
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.ScreenStyle as NavDirection
import de.rendavia.mticket.response.PurchaseBreakdownAdapter as PriceBreakdownAdapter
import de.rendavia.mticket.response.ProviderManualsStore
import de.rendavia.mticket.response.RentalBookingCache
import de.rendavia.mticket.response.ManualsAdapter as RentalBookingSummaryAdapter
import de.rendavia.mticket.response.PriceListBottomSheetBinding as VehicleRentalFragmentBookingSummaryBinding
import de.rendavia.mticket.response.addItemSpacing
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.assertNoError
import de.rendavia.mticket.response.attachBottomSheet
import de.rendavia.mticket.response.bindRecyclerElevation
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.dpToPxFor
import de.rendavia.mticket.response.formatDistance
import de.rendavia.mticket.response.formatPrice
import de.rendavia.mticket.response.formatTimeUntilStart
import de.rendavia.mticket.response.goneIf
import de.rendavia.mticket.response.hide
import de.rendavia.mticket.response.joinNonBlank
import de.rendavia.mticket.response.mergePricing
import de.rendavia.mticket.response.show
import de.rendavia.mticket.response.showIf
import de.rendavia.mticket.response.showModal
import de.rendavia.mticket.response.onBookingsChanged as subscribe
import de.rendavia.mticket.response.toSpannable
import de.rendavia.mticket.response.viewBinding
import de.rendavia.mticket.response.addMap

class RentalBookingSummaryFragment : BaseScreenFragment(
  NavDirection.PRESENTATION,
  layoutId = R.layout.vehicle_rental_fragment_booking_summary
), HasAnalytics {

  companion object Factory {
    /**
     * Sets the booking through the argument delegate on a new instance, before the fragment is
     * attached.
     */
    fun create(booking: RentalBooking): Fragment {
      return RentalBookingSummaryFragment().apply { this.booking = booking }
    }
  }

  private var booking: RentalBooking by argument()
  /**
   * Defaults to true and is cleared once a feedback prompt has been shown, so the prompt is not
   * posted again.
   */
  private var showFeedback: Boolean by booleanArgument(defaultValue = true)

  lateinit var cityManager: CityManager
  lateinit var annotationManager: AnnotationManager<Any>
  lateinit var mapBinding: MapController<Any>
  /**
   * Non-null only while the map is added; the addMap dispose block resets it to null, so the
   * bottom-sheet reset callback then does nothing.
   */
  private var mapController: CityMapCamera? = null

  lateinit var manualStore: ProviderManualsStore
  private lateinit var adapter: RentalBookingSummaryAdapter
  private lateinit var priceAdapter: PriceBreakdownAdapter
  lateinit var bookingStore: RentalBookingCache

  private val handler = Handler(Looper.getMainLooper())
  private val refreshRunnable = Runnable { navigator.dismiss() }
  lateinit var router: ActionRegistry

  private val binding by viewBinding(VehicleRentalFragmentBookingSummaryBinding::bind)

  /**
   * Fills each label only when its value can be formatted, then hides the label if its text is
   * still blank. A label that was skipped keeps whatever text it had before.
   */
  private fun VehicleRentalFragmentBookingSummaryBinding.bindSummary(booking: RentalBooking) {
    formatTimeUntilStart(booking, context)?.toSpannable()?.let { duration ->
      time.text = joinNonBlank(
        arrayOf(
          context!!.getString(R.string.VEHICLE_SHARING_TRIP_SUMMARY_DURATION_LABEL),
          duration.toSpannable()
        ),
        " "
      )
    }
    time.goneIf(time.text.isNullOrBlank())
    // A null distance counts as 0, so the label is not rebuilt. For example, 1500 is passed on as
    // the Int 1500 for formatting.
    val distanceMeters = booking.distanceMeters ?: 0L
    if (distanceMeters > 0L) {
      distance.text = joinNonBlank(
        arrayOf(
          getString(R.string.VEHICLE_SHARING_TRIP_SUMMARY_DISTANCE_LABEL),
          formatDistance(context, distanceMeters.toInt()).toSpannable()
        ),
        " "
      )
    }
    distance.goneIf(distance.text.isNullOrBlank())
    // Shown only when isPriceFinal is explicitly false; a null value hides the note.
    note.showIf(booking.isPriceFinal == false)
    doneButton.setOnClickListener {
      Analytics.track(AnalyticsEventFactory.rentalSummaryDoneTapped())
      navigator.dismiss()
    }
    adapter.showBooking(booking)
    // A breakdown, when present, replaces the single total line: the list is shown and the price
    // view is hidden.
    booking.purchaseBreakdown?.let {
      priceAdapter.submitBreakdown(it, booking.notes)
      priceList.show()
      price.hide()
    } ?: run {
      val totalPrice = booking.price ?: 0
      price.text = formatPrice(booking.price.toString(), booking.currency)?.let {
        joinNonBlank(
          arrayOf(
            context!!.getString(R.string.VEHICLE_SHARING_TRIP_SUMMARY_TOTAL_LABEL),
            it.toSpannable()
          ),
          " "
        )
      }
      // Hidden when the formatted text is blank, or when the total is 0 and not yet final. For
      // example, a null price gives totalPrice 0, so a non-final booking hides the line, while a
      // final booking with price 0 still shows it.
      price.goneIf(price.text.isNullOrBlank() || (totalPrice == 0 && booking.isPriceFinal == false))
    }
  }

  private fun refreshBooking() {
    // Takes the newest copy with the same id from the cache and keeps the current booking if the
    // cache no longer holds it.
    booking = bookingStore.bookings.firstOrNull { it.id == booking.id } ?: booking
    binding.bindSummary(booking)
  }

  override fun onFaqSelected(faq: Faq) {
    navigator.navToUrl(faq.webUrl)
  }

  override fun onCallSupport(supportInfo: SupportInfo) {
    navigator.navToPath(supportInfo.phoneNumber)
  }

  override fun trackingData(): Analytics.Event =
    AnalyticsEventFactory.rentalSummaryScreen(
      booking.id,
      booking.provider.id,
      booking.vehicle?.id ?: "",
      booking.vehicle?.name ?: "",
      booking.mode.value
    )

  override fun onResume() {
    super.onResume()
    refreshBooking()
    // The subscription is disposed at ON_PAUSE, so each resume adds exactly one live subscription
    // and never stacks duplicates.
    bookingStore.subscribe { refreshBooking() }.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)
  }

  override fun onPause() {
    handler.removeCallbacks(refreshRunnable)
    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The first callback handles the help row and the second handles the manuals row; both read
    // the booking field at tap time, so they see the latest refreshed copy.
    adapter =
        RentalBookingSummaryAdapter(
          {
            Analytics.track(
              AnalyticsEventFactory.rentalSummaryHelpTapped(
                booking.provider.id,
                booking.vehicle?.name ?: "",
                booking.vehicle?.id ?: ""
              )
            )
            val provider = booking.provider
            val faq = provider.faq
            val supportInfo = provider.supportInfo
            // When the provider has both FAQ and support info, a help modal opens. With only
            // support info, the phone number opens; with only an FAQ, its URL opens. With neither,
            // the tap is only tracked.
            if (faq != null && supportInfo != null) {
              ProviderHelpModal.create(
                faq,
                supportInfo,
                provider.id,
                booking.vehicle?.id,
                booking.vehicle?.name
              ).showModal(childFragmentManager)
            } else if (supportInfo != null) {
              navigator.navToPath(supportInfo.phoneNumber)
            } else if (faq != null) {
              navigator.navToUrl(faq.webUrl)
            }
          },
          { manuals: List<ManualSection> ->
            Analytics.track(
              AnalyticsEventFactory.rentalSummaryManualsTapped(
                booking.provider.id,
                booking.vehicle?.id ?: "",
                booking.vehicle?.name ?: ""
              )
            )
            // Packs the provider, the tapped manuals, the vehicle identity and the merged vehicle
            // and provider pricing into one call handed to the router.
            val externalCall = ExternalCall.Manuals(
              booking.provider.id,
              manuals,
              booking.vehicle?.name,
              booking.vehicle?.id,
              mergePricing(booking.vehicle, booking.provider)
            )
            router.navigate(externalCall)
          },
          manualStore
        )
    priceAdapter = PriceBreakdownAdapter(context)
    // Every disposable added here is tied to the view lifecycle through disposeOnOwnerEvent, so
    // the camera, the camera preserver and the padding change are undone when the view goes away.
    mapBinding.addMap { mapView: MapView ->
      mapController = add(CityMapCamera(mapView, cityManager.cities, cityManager.currentCity))
      onDispose {
        mapController = null
      }

      annotationManager.setAnnotations(emptyList())
      add(MapCameraPreserver.attach(mapView))
      // Uses 16 dp of legal padding while this screen owns the map, and the onceDisposable puts it
      // back to 4 dp on disposal.
      mapView.legalPaddingLeft = dpToPx(context, 16)
      add(onceDisposable {
        mapView.legalPaddingLeft = dpToPx(context, 4)
      })
    }.disposeOnOwnerEvent(viewLifecycleOwner).assertNoError(navigator)
    binding.apply {
      recyclerView.apply {
        bindRecyclerElevation(navigation)
        addItemSpacing(context, dpToPxFor(this, 3))
        adapter = this@RentalBookingSummaryFragment.adapter
      }
      priceList.apply {
        bindRecyclerElevation(navigation)
        addItemSpacing(context, dpToPxFor(this, 1))
        adapter = this@RentalBookingSummaryFragment.priceAdapter
        // The breakdown is resubmitted on every refresh, and with no item animator those updates
        // are not animated.
        itemAnimator = null
      }
      // When the bottom sheet asks for it, the map camera returns to its initial position; the
      // call does nothing if the map is already disposed.
      bottomSheet.attachBottomSheet(mapBinding, {
        mapController?.resetToInitialCamera()
      }).disposeOnOwnerEvent(viewLifecycleOwner)
      navigationBack.setOnClickListener {
        Analytics.track(AnalyticsEventFactory.rentalSummaryCloseTapped())
        navigator.dismiss()
      }
    }
    if (showFeedback) {
      // The flag is cleared only after a feedback id was found and the prompt was shown. A booking
      // without a feedback id leaves the flag set, so the check runs again the next time the view
      // is created.
      postBlockWhenViewReady {
        booking.feedbackId?.let {
          PostRideFeedbackHeadlessFragment.show(
            it,
            booking.provider.id,
            booking.id,
            navigator,
            ProviderGroupType.RENTAL
          )
          showFeedback = false
        }
      }
    }
  }
}
