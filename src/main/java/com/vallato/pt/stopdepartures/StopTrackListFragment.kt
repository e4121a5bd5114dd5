/*
 * Shows the tracks and schedules of one stop inside a NearbyStopDeparturesFragment, sharing that
 * parent's state machine instead of holding its own. On resume it requests departures only when
 * the shared state has no tracks yet, and it sends the result back as a TracksUpdated event. In
 * onViewCreated it watches that state and turns each change in tracksUi into a loading
 * placeholder, an error message or a list of schedules in the adapter. Track taps go out to
 * Analytics and to the state machine as TrackTapped events. The stop comes from newInstance
 * through a delegated property.
 */
package com.vallato.pt.stopdepartures

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.Stop
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.pt.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.DeparturesService
import de.rendavia.mticket.response.EmptyStateContent
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.ErrorMessages
import dagger.android.support.AndroidSupportInjection
import de.rendavia.mticket.response.NearbyEvent
import de.rendavia.mticket.response.NearbyStopDeparturesState
import de.rendavia.mticket.response.NetworkMonitor
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.StopDeparturesState
import com.vallato.pt.stopdepartures.StopDeparturesState as ErrorTracks
import de.rendavia.mticket.response.StopTracksAdapter
import de.rendavia.mticket.response.TitledErrorMessage
import de.rendavia.mticket.response.argumentProperty
import de.rendavia.mticket.response.isViewAvailable as isAlive
import de.rendavia.mticket.response.subscribeResult
import de.rendavia.mticket.response.toImageViewLoader
import javax.inject.Inject
import de.rendavia.mticket.response.send

class StopTrackListFragment : Fragment(R.layout.pt_fragment_stop_track_list) {

    @Inject lateinit var departuresService: DeparturesService
    @Inject lateinit var appImageLoader: AppImageLoader
    @Inject lateinit var networkStateReceiver: NetworkMonitor

    /**
     * Looks up the parent on every access rather than caching it, so it only works while attached.
     * It throws if the parent is any other fragment type.
     */
    private val stateMachine: StateMachine<NearbyStopDeparturesState, NearbyEvent>
        get() {
            val fragment = parentFragment
            return if (fragment is NearbyStopDeparturesFragment) {
                fragment.stateMachine
            } else {
                throw IllegalStateException("Must implement ${NearbyStopDeparturesFragment::class}.")
            }
        }

    /**
     * Injection runs before super.onAttach so the injected services exist by the time
     * onViewCreated and onResume use them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()

        // Skips the request when the shared state already holds tracks, so returning to this
        // screen does not refetch.
        if (stateMachine.state.hasNoLastTracks) {
            // A stop without children queries its own id. One with children "a" and "b" queries
            // "a,b" and leaves out the parent id.
            departuresService.nearbyDepartures(
                stopIds = if (stop.children.isEmpty()) stop.id else stop.children.joinToString(",") { it.id },
            ).subscribeResult {
                // The result can arrive after the view is gone. The isAlive check drops it then
                // rather than sending an event for a dead view.
                if (isAlive()) stateMachine.send(NearbyEvent.TracksUpdated(it))
            }.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter =
            StopTracksAdapter(
                container = requireView().findViewById<RecyclerView>(R.id.recycler_view),
                loadImage = appImageLoader.toImageViewLoader(),
                onTrackClick = { stop, schedule, track ->
                    Analytics.track(
                        AnalyticsEventFactory.stopTrackClicked(
                            scheduleId = schedule.id,
                            trackId = track.id,
                        ),
                    )
                    stateMachine.send(NearbyEvent.TrackTapped(stop, schedule, track))
                },
            )

        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            // disable item predictive animations
            object : LinearLayoutManager(context) {
                override fun supportsPredictiveItemAnimations(): Boolean =
                    false
            }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // Returns early when only other parts of the shared state changed. On the first emission
        // oldState is null, so the current tracksUi renders at once.
        stateMachine.observeState { oldState, newState ->
            if (oldState?.tracksUi == newState.tracksUi) return@observeState
            val tracksUi = newState.tracksUi

            when (tracksUi) {
                is StopDeparturesState.Idle -> {
                    adapter.setEmptyState(
                        EmptyStateContent(
                            content = EmptyStateLoading(),
                            showDivider = false,
                        ),
                    )
                }
                is StopDeparturesState.Error -> {
                    // Network errors pick their text from the live connection. Connected gives
                    // GENERIC and offline gives NO_INTERNET, so the same error reads differently
                    // depending on connectivity.
                    val emptyStateContent = when (tracksUi.error) {
                        ErrorTracks.Network -> {
                            val message = if (networkStateReceiver.isConnected) {
                                ErrorMessages.GENERIC
                            } else {
                                ErrorMessages.NO_INTERNET
                            }
                            EmptyStateContent(
                                content = message,
                                showDivider = false,
                            )
                        }
                        // An Empty error shows the STOP_TRACKS_EMPTY title.
                        ErrorTracks.Empty ->
                            EmptyStateContent(
                                content = TitledErrorMessage(
                                    title = R.string.STOP_TRACKS_EMPTY,
                                ),
                                showDivider = false,
                            )
                    }
                    adapter.setEmptyState(emptyStateContent)
                }
                is StopDeparturesState.Loaded -> {
                    // Loaded schedules go to the adapter together with the current stop, which
                    // comes from the stop property.
                    adapter.submitSchedules(
                        stop = stop,
                        schedulesWithTracks = tracksUi.schedules,
                    )
                }
            }
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    /**
     * Read through the argumentProperty delegate. onResume and the Loaded branch read it, so it
     * must be set by newInstance before the fragment starts.
     */
    private var stop: Stop by argumentProperty()

    companion object Factory {
        // Returns the plain Fragment type and sets the stop as the only argument.
        fun newInstance(
            stop: Stop,
        ): Fragment =
            StopTrackListFragment()
                .also { fragment ->
                    fragment.stop = stop
                }
    }
}
