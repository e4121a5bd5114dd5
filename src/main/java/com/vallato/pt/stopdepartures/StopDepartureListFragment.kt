/*
 * Lists departures for one stop inside a parent fragment that owns the shared departures state
 * machine. While the fragment is resumed, a main-thread refresh loop loads a 60-minute window of
 * departures and dispatches each result to that machine. The view observes the machine and redraws
 * only when departuresUi changes. Taps are tracked and sent back as events, so the list holds no
 * state beyond its adapter. The refresh lasts from onResume to ON_PAUSE, and the observer lasts as
 * long as the view.
 */
package com.vallato.pt.stopdepartures

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.getNowMillis
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.pt.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.DepartureListAdapter
import de.rendavia.mticket.response.DeparturesUi
import de.rendavia.mticket.response.EmptyStateContent as EmptyStateItem
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.ErrorMessages
import de.rendavia.mticket.response.FragmentUtils2
import dagger.android.support.AndroidSupportInjection
import de.rendavia.mticket.response.LocaleProvider2
import de.rendavia.mticket.response.NearbyEvent
import de.rendavia.mticket.response.NearbyStopDeparturesState
import de.rendavia.mticket.response.NetworkMonitor
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.TextLabel
import de.rendavia.mticket.response.TimeFormatUtil
import de.rendavia.mticket.response.ViewModel2
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.scheduleRefresh
import de.rendavia.mticket.response.toImageViewLoader
import java.util.concurrent.TimeUnit

class StopDepartureListFragment : Fragment(R.layout.pt_fragment_stop_departure_list) {

  /**
   * These are filled by injection in onAttach, and reading any of them earlier throws.
   */
  lateinit var departuresService: ViewModel2
  lateinit var localeProvider: LocaleProvider2
  lateinit var appImageLoader: AppImageLoader
  lateinit var networkStateReceiver: NetworkMonitor

  private var stopId: String by argument()

  private val mainHandler = Handler(Looper.getMainLooper())

  companion object {
    fun newInstance(
      stopId: String
    ): Fragment {
      val fragment = StopDepartureListFragment()
      fragment.stopId = stopId
      return fragment
    }
  }

  /**
   * The parent is resolved anew on each access. A null parent or any other parent type fails the
   * check with IllegalStateException.
   */
  private val parentStateMachine: StateMachine<NearbyStopDeparturesState, NearbyEvent>
    get() {
      val parent = parentFragment
      check(parent is NearbyStopDeparturesFragment) {
        "Must implement ${NearbyStopDeparturesFragment::class}."
      }
      return parent.stateMachine
    }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so the services are set before the rest of the
    // lifecycle uses them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onResume() {
    super.onResume()
    // The load asks for 60 minutes expressed in seconds, which is 3600. Results reach the parent
    // only while FragmentUtils2.isActive holds for this fragment.
    val p = mainHandler.scheduleRefresh(
      networkStateReceiver,
      load = {
        departuresService.getStopDepartures(
          stopId,
          duration = TimeUnit.MINUTES.toSeconds(60L)
        )
      },
      onResult = {
        if (FragmentUtils2.isActive(this)) {
          parentStateMachine.dispatch(NearbyEvent.DeparturesUpdated(it))
        }
      }
    )
    // The refresh stops on pause, so each onResume starts one new loop and none keeps running
    // while the fragment is paused.
    p.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A tap is logged to analytics first and then forwarded to the parent machine as
    // DepartureTapped.
    val db = DepartureListAdapter(
      container = requireView().findViewById<RecyclerView>(R.id.recycler_view),
      appImageLoader.toImageViewLoader(),
      localeProvider.currentLocale,
    ) { stop, schedule, track, departure ->
      Analytics.track(AnalyticsEventFactory.departureClicked(
        scheduleId = schedule.id,
        trackId = track.id,
        stopId = stop.id,
      ))
      parentStateMachine.dispatch(NearbyEvent.DepartureTapped(stop, schedule, track, departure))
    }

    requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
      layoutManager = object : LinearLayoutManager(this@StopDepartureListFragment.context) {
        override fun supportsPredictiveItemAnimations(): Boolean = false
      }
      adapter = db
    }


    val lj = parentStateMachine.observeState { oldState, newState ->
      val departuresUi = newState.departuresUi
      // Only a changed departuresUi triggers a redraw. The first emission has a null oldState, so
      // it always renders.
      if (oldState?.departuresUi != departuresUi) {
        when (departuresUi) {
          DeparturesUi.Loading -> {
            db.showEmptyState(
              EmptyStateItem(
                EmptyStateLoading(),
                true, true, true, false,
              )
            )
          }
          is DeparturesUi.Error -> {
            val label = when(departuresUi.reason) {
              StopDeparturesState.Network -> {
                EmptyStateItem(
                  if (networkStateReceiver.isConnected) {
                    ErrorMessages.GENERIC
                  } else {
                    ErrorMessages.NO_INTERNET
                  },
                  true, true, true, false,
                )
              }
              StopDeparturesState.Empty -> {
                // The 60 here matches the 60-minute window requested in onResume, so the empty
                // text states the span that was searched.
                val string = getString(
                  R.string.STOP_DEPARTURES_EMPTY,
                  TimeFormatUtil.formatMinutes(
                    requireContext(),
                    60
                  )
                )
                EmptyStateItem(
                  TextLabel(string),
                  true, true, true, false,
                )
              }
            }
            db.showEmptyState(label)
          }
          is DeparturesUi.Loaded -> {
            val departures = departuresUi.departures
            // A previous state that is not Loaded yields null here, so the id check below compares
            // against null.
            val last = oldState?.departuresUi as? DeparturesUi.Loaded
            // A new result is logged; a refresh of the same one scrolls back to the top.
            if (last?.id != departuresUi.id) {
              Analytics.track(AnalyticsEventFactory.trackScreenPc(
                stopId = departures.stop.id,
                uuid = departuresUi.id,
              ))
            } else {
              requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
            }
            val timestamp = departures.getNowMillis()
            db.submitDepartures(timestamp, departures.stop, departures.scheduleDepartures)
          }
        }
      }
    }
    // The observer is bound to the view's lifecycle owner because its callback uses this view's
    // adapter and requireView().
    lj.disposeOnOwnerEvent(viewLifecycleOwner)
  }
}
