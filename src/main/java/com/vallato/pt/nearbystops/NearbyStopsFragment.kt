/*
 * Shows the stops near the user's location, with their departures, as a list driven by a
 * StateMachine. The view callbacks, location updates and refresh results each send a
 * NearbyStopsEvent to the machine. The single observer in onViewCreated turns each new state into
 * work. It redraws the adapter when the ui changes, starts or stops a repeating fetch when
 * loadStops flips, and carries out any effect. lastLocation and lastLocationTime are shared
 * between onResume and the location callback to throttle refreshes.
 */
package com.vallato.pt.nearbystops

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallato.analytics.Analytics
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposeAfter
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.navigator.BaseScreenFragment
import com.vallato.pt.R
import com.vallato.pt.search.SearchFragment
import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment
import com.vallato.pt.times.TimesContext
import com.vallato.pt.times.TimesFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.ErrorMessageWithAction as EmptyWithAction
import de.rendavia.mticket.response.ErrorMessages
import de.rendavia.mticket.response.ErrorWithAction
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.NearbyStopsAdapter2 as NearbyStopsAdapter
import de.rendavia.mticket.response.NearbyStopsEffect
import de.rendavia.mticket.response.NearbyStopsEvent
import de.rendavia.mticket.response.NearbyStopsService
import de.rendavia.mticket.response.NearbyStopsState
import de.rendavia.mticket.response.NearbyStopsUi
import com.vallato.pt.nearbystops.NearbyStopsState as ErrorType
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.NonInstantiableBase
import de.rendavia.mticket.response.StopPickerListener as ParentListener
import de.rendavia.mticket.response.ResponseCall
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.booleanState
import de.rendavia.mticket.response.getScreenWidth
import de.rendavia.mticket.response.inflateView
import de.rendavia.mticket.response.intState
import de.rendavia.mticket.response.nullableStringState
import de.rendavia.mticket.response.observeLocationUpdates
import de.rendavia.mticket.response.scheduleNetworkRefresh
import de.rendavia.mticket.response.toImageViewLoader
import de.rendavia.mticket.response.toTypedImageLoader
import kotlinx.android.synthetic.main.pt_fragment_nearby_stops.*
import de.rendavia.mticket.response.send

/**
 * Fragment displaying a list of nearby stops.
 *
 * Uses a [StateMachine] to manage state.
 */
class NearbyStopsFragment : BaseScreenFragment() {
  /**
   * These delegated properties are set by newInstance before the fragment is attached and are read
   * in onViewCreated and the effect handling.
   */
  private var screenTitle: String? by nullableStringState()
  private var isStopPicker by booleanState()
  @get:StringRes
  private var searchInputHint by intState()

  /**
   * Set in onResume and by accepted location updates, and used as the reference point for the 50 m
   * movement check.
   */
  private var lastLocation: Location? = null
  private var locationSubscription: Disposable? = null

  lateinit var locationProvider: LocationSource

  lateinit var service: NearbyStopsService

  lateinit var appImageLoader: AppImageLoader

  lateinit var networkStateReceiver: NetworkMonitor

  /**
   * Epoch time of the last accepted location update; starting at 0 lets the first update pass the
   * 10 s interval check.
   */
  private var lastLocationTime = 0L

  /**
   * Lazy because the initial state reads locationProvider, which is lateinit and must be assigned
   * before the first access.
   */
  private val stateStore by lazy {
    StateMachine(initialState = NearbyStopsState(locationProvider.latLng != null, isStopPicker))
  }
  /**
   * Null when the target fragment is not a ParentListener, in which case a picked stop is not
   * reported anywhere.
   */
  private val parentListener by lazy { targetFragmentCompat as? ParentListener }

  private val mainHandler = Handler(Looper.getMainLooper())

  override fun getAnalytics() = AnalyticsEventFactory.trackNearbyStopsScreen()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = container?.inflateView(R.layout.pt_fragment_nearby_stops)

  override fun onResume() {
    super.onResume()
    // Seeds the movement check; while lastLocation is null, movedSinceLast is false and every
    // location update is ignored.
    lastLocation = locationProvider.lastLocation
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    navigation.inflateMenu(R.menu.pt_nearby_stops)
    navigation.setOnMenuItemIdClickListener(R.id.action_search) {
      Analytics.track(AnalyticsEventFactory.trackNearbyStopsSearch())
      // The search menu action is routed through the state machine, which answers with the
      // LocationDisabled effect that opens SearchFragment.
      stateStore.send(NearbyStopsEvent.LocationDisabled)
    }
    navigation.setNavigationOnClickListener {
      navigator.goBack()
    }
    header_title.text = screenTitle ?: getString(R.string.OFFLINE_NEARBY_STOPS_SECTION_NAME)
    val appImageLoaderLegacy = appImageLoader.toImageViewLoader()
    appImageLoaderLegacy(
      "nearby",
      Color.BLACK, header_icon
    )

    recycler_view.setHasFixedSize(true)
    // Predictive item animations are turned off for this list.
    recycler_view.layoutManager = object : LinearLayoutManager(context) {
      override fun supportsPredictiveItemAnimations(): Boolean {
        return false
      }
    }
    // Both click callbacks track an analytics event first and then hand the clicked data to the
    // state machine; navigation happens only later, as an effect.
    val adapter = NearbyStopsAdapter(recycler_view, appImageLoader.toTypedImageLoader(),
      appImageLoader.toImageViewLoader(),
      onDepartureClick = { stop, schedule, track ->
        Analytics.track(AnalyticsEventFactory.trackStationScheduleTrack(stop.id, schedule.id, track.id))
        stateStore.send(NearbyStopsEvent.LocationUpdated(stop, schedule, track))
      },
      onStopClick = { stopWithSchedules ->
        Analytics.track(AnalyticsEventFactory.trackNearbyStopsStop(stopWithSchedules.stop.id))
        stateStore.send(NearbyStopsEvent.StopSelected(stopWithSchedules))
      })
    recycler_view.adapter = adapter

    locationProvider.observeLocationUpdates { newLocation ->
      // Refresh only after moving at least 50 m and at least 10 s after the last refresh.
      val movedSinceLast = lazy { lastLocation != null && lastLocation!!.distanceTo(newLocation) >= 50f }
      // Because both checks are lazy and && short-circuits, the interval is evaluated only once
      // the move is at least 50 m. For example, a move of 60 m, 12 000 ms after the last accepted
      // update, passes both checks.
      val updateInterval = lazy { newLocation.time - lastLocationTime >= 10_000L }

      if (movedSinceLast.value && updateInterval.value) {
        lastLocation = newLocation
        lastLocationTime = newLocation.time
        // Only accepted updates advance lastLocation and lastLocationTime, so the small moves that
        // are skipped still add up against the old reference point.
        stateStore.send(NearbyStopsEvent.Initialized)
      }
    }.disposeOnOwnerEvent(viewLifecycleOwner)

    // The observer runs on every state emission, and previousState is null on the first one, so
    // each comparison below counts as a change at that point.
    stateStore.observeWithOwner(viewLifecycleOwner) { previousState, newState ->
      val previousUi = previousState?.ui

      // The list is redrawn only when the ui value itself differs, not for every state change.
      if (previousUi != newState.ui) {
        when (val ui = newState.ui) {
          NearbyStopsUi.LoadingUi -> {
            adapter.showEmptyState(EmptyStateLoading())
          }
          is NearbyStopsUi.ErrorUi -> {
            val emptyState: NonInstantiableBase = when (ui.type) {
              ErrorType.NoLocation -> {
                ErrorWithAction(
                  R.string.NEARBY_STOPS_EMPTY,
                  R.string.NEARBY_STOPS_LOCATION_MISSING,
                  R.string.NEARBY_STOPS_EMPTY_SEARCH_ACTION,
                  {
                    Analytics.track(AnalyticsEventFactory.trackNearbyStopsSearch())
                    stateStore.send(NearbyStopsEvent.LocationDisabled)
                  })
              }
              ErrorType.Empty -> {
                EmptyWithAction(
                  R.string.NEARBY_STOPS_EMPTY,
                  R.string.NEARBY_STOPS_EMPTY_SEARCH_ACTION,
                  {
                    Analytics.track(AnalyticsEventFactory.trackNearbyStopsSearch())
                    stateStore.send(NearbyStopsEvent.LocationDisabled)
                  })
              }
              ErrorType.Network -> {
                // A network error shows the generic message while the device reports a connection,
                // and the no-internet message otherwise.
                if (networkStateReceiver.isConnected) ErrorMessages.GENERIC else ErrorMessages.NO_INTERNET
              }
            }
            adapter.showEmptyState(emptyState)
          }
          is NearbyStopsUi.LoadedUi -> {
            Analytics.track(AnalyticsEventFactory.trackNearbyStopsLoaded(ui.id))
            adapter.showNearbyStops(requireContext().getScreenWidth(), ui.items, isStopPicker, locationProvider.latLng)
          }
        }
      }
      // On each flip of loadStops, the old refresh cycle is disposed. A new one starts only when
      // the flag is now true, so no more than one cycle runs at a time.
      if (previousState?.loadStops != newState.loadStops) {
        locationSubscription?.dispose()

        if (newState.loadStops) {
          // Holds the in-flight request so that the next tick, or disposal, can cancel it.
          var callHolder: ResponseCall<*>? = null
          locationSubscription = mainHandler.scheduleNetworkRefresh(networkStateReceiver) { continueRefresh ->
            val latLng = locationProvider.latLng
            if (latLng == null) {
              // With no coordinates yet, the cycle is continued without a request, so a fetch can
              // happen on a later tick.
              continueRefresh.invoke()
            } else {
              // Cancelling the previous call first keeps a late response from an older position
              // from arriving after a newer request.
              callHolder?.cancel()
              val call = service.fetchNearbyStops(latLng.lat, latLng.lng)
              call.enqueue(Callbacks.create({
                stateStore.send(NearbyStopsEvent.StopsLoaded(it))
                // Continue the refresh cycle.
                continueRefresh.invoke()
              }, {
                stateStore.send(NearbyStopsEvent.NetworkFailed)
                continueRefresh.invoke()
              }))
              callHolder = call
            }
          }.disposeAfter {
            // Disposing the cycle, through a loadStops change or the view lifecycle, also cancels
            // any request still pending.
            callHolder?.cancel()
          }.disposeOnOwnerEvent(viewLifecycleOwner)
        }
      }


      // The effect is read from every new state without comparing it to the previous one. Each
      // branch therefore sends Dismissed right after acting, since an effect left in the next
      // state would be handled again.
      when (val effect = newState.effect) {
        is NearbyStopsEffect.ErrorEffect -> {
          navigator.navigateToFragment(NearbyStopDeparturesFragment.newInstance(effect.stop))
          stateStore.send(NearbyStopsEvent.Dismissed)
        }
        is NearbyStopsEffect.ShowLocation -> {
          navigator.navigateToFragment(TimesFragment.newInstance(TimesContext.STOP, effect.stop, effect.schedule, effect.track))
          stateStore.send(NearbyStopsEvent.Dismissed)
        }
        is NearbyStopsEffect.OpenStop -> {
          parentListener?.onStopPicked(effect.stop)
          stateStore.send(NearbyStopsEvent.Dismissed)
        }
        is NearbyStopsEffect.LocationDisabled -> {
          // The target fragment is passed on so SearchFragment can report back to the same
          // ParentListener.
          navigator.navigate(SearchFragment.create(isStopPicker, searchInputHint, targetFragment = targetFragmentCompat)).toTransaction().execute()
          stateStore.send(NearbyStopsEvent.Dismissed)
        }
        else -> Unit
      }
    }
  }

  companion object {
    /**
     * Request code 0 is used for the target fragment. The delegated properties are assigned on the
     * new instance before it is returned.
     */
    fun newInstance(isStopPicker: Boolean, screenTitle: String?, @StringRes searchInputHint: Int, targetFragment: Fragment?): Fragment = NearbyStopsFragment().apply {
      setTargetFragmentWithRequest(targetFragment, 0)
      this.screenTitle = screenTitle
      this.searchInputHint = searchInputHint
      this.isStopPicker = isStopPicker
    }
  }
}
