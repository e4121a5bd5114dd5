/*
 * Holds the state of the active-trip screen and turns each ActiveTripEvent into a next state in
 * reduce; most branches return a copy carrying a one-shot Effect for the UI to act on. Page
 * selection, trip updates and returns to the foreground decide whether to change page, log
 * analytics or zoom the map. Feedback runs as a chain of events: tap, category selection, send,
 * result. The pending data is kept in the state between those steps. The class also derives map
 * annotations and vehicle request items from the steps, and it writes itself to a Parcel by hand,
 * so field order in writeToParcel and createFromParcel must stay identical.
 */
package com.vallato.routesearch.navigation.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.ActiveTripStep
import com.vallato.core.model.ActiveTripStepFeedbackCategory
import com.vallato.core.model.ActiveTripStepFeedbackConfig
import com.vallato.core.model.ActiveTripStepTransit
import com.vallato.core.model.ActiveTripSteps
import com.vallato.core.model.LatLng
import com.vallato.core.model.ScheduleTrackDirectionItem
import com.vallato.core.model.Stop
import com.vallato.core.model.StopWithSchedules
import com.vallato.mapannotation.AnnotationSize
import com.vallato.mapannotation.model.EntranceType
import com.vallato.mapannotation.model.StopAnnotation
import com.vallato.mapannotation.model.TripPointType
import com.vallato.routesearch.R
import de.rendavia.mticket.response.ActiveTripEvent
import de.rendavia.mticket.response.ContextColors
import de.rendavia.mticket.response.PlatformGateModel as PathPointAnnotation
import de.rendavia.mticket.response.Reducer
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.RoutePolyline
import de.rendavia.mticket.response.TrackStopAnnotation
import de.rendavia.mticket.response.TransportIngredientsKt
import de.rendavia.mticket.response.TripPointAnnotation
import de.rendavia.mticket.response.TripTextFormatter
import de.rendavia.mticket.response.decodePolyline
import de.rendavia.mticket.response.plusIf
import de.rendavia.mticket.response.plusNotNull
import de.rendavia.mticket.response.plusNullable
import de.rendavia.mticket.response.toAnalyticsLogEntry
import de.rendavia.mticket.response.toPlatformPolyline
import de.rendavia.mticket.response.toWalkingPolyline

/**
 * lastSelectedIndex is the page last reported by PageSelected; it drives swipe direction, page
 * restoring and which step feedback refers to. pendingFeedbackData lives only from FeedbackTapped
 * until a successful or non-modal result.
 */
data class ActiveTripState(
    val steps: ActiveTripSteps,
    val trackingTrigger: Long? = null,
    val effect: Effect? = null,
    private val pendingFeedbackData: FeedbackModalData? = null,
    private val lastSelectedIndex: Int? = null,
) : Reducer<ActiveTripState, ActiveTripEvent>, Parcelable {

    /**
     * Events not matched below return the same instance, so the UI sees no new effect.
     */
    override fun reduce(event: ActiveTripEvent): ActiveTripState =
        when (event) {
            is ActiveTripEvent.DidEnterForeground -> {
                val previousIndex = lastSelectedIndex
                copy(
                    steps = event.steps ?: steps,
                    trackingTrigger = event.trackingTrigger,
                    effect =
                        if (!event.isViewRecreated && previousIndex != null) {
                            // Not recreated but a page was seen before: re-log that page for
                            // analytics instead of moving the pager.
                            buildAnalyticsEffect(previousIndex)
                        } else if (event.isViewRecreated) {
                            // On a recreated view, restore the page: last selected, else the
                            // event's active step, else 0. Example: lastSelectedIndex null and
                            // event.steps.activeStepIndex 2 give ChangePage(2, false).
                            Effect.ChangePage(previousIndex ?: event.steps?.activeStepIndex ?: 0, false)
                        } else {
                            effect
                        },
                )
            }

            is ActiveTripEvent.ActiveTripUpdated -> {
                // Auto-advance only if the user was still on the old active page. Example: old
                // active 1, lastSelected 1, new active 2 gives ChangePage(2). If the user had
                // swiped to 3, no page change is issued and the current effect is kept.
                val previousActiveIndex = steps.activeStepIndex
                copy(
                    steps = event.steps,
                    effect =
                        event.steps
                            .activeStepIndex
                            ?.takeIf { it != lastSelectedIndex && lastSelectedIndex == previousActiveIndex }
                            ?.let(Effect::ChangePage) ?: effect,
                )
            }

            is ActiveTripEvent.PageSelected -> {
                val pageIndex = event.pageIndex
                // Swipe direction is only reported for manual swipes with a known previous page
                val triggeredBy =
                    if (event.isManualSwipe) {
                        // Equal indices count as "Back", since only a strictly larger page index
                        // yields "Next". Example: from 2 to 3 gives "Next".
                        lastSelectedIndex?.let { lastIndex -> if (lastIndex < pageIndex) "Next" else "Back" }
                    } else {
                        null
                    }
                // Records the page so later updates, feedback and restores know where the user is.
                copy(effect = buildAnalyticsEffect(pageIndex, triggeredBy), lastSelectedIndex = pageIndex)
            }

            is ActiveTripEvent.PageChanged -> copy(effect = Effect.ZoomToBounds(steps.steps[event.pageIndex].mapCoordinates))
            is ActiveTripEvent.Refresh -> copy(effect = null)
            is ActiveTripEvent.Dismiss -> copy(effect = Effect.OpenExitConfirmationModal)
            is ActiveTripEvent.Back -> copy(effect = Effect.FinishTrip)
            is ActiveTripEvent.Close -> {
                // Close finishes at once only when the active step is the first step marked
                // finished. Example: [walking, transit, finished] with active 2 gives FinishTrip.
                // Any other state asks for confirmation, including a trip with no finished step,
                // where indexOfFirst gives -1.
                val activeIndex = steps.activeStepIndex
                val finishedIndex = steps.steps.indexOfFirst { it.finished != null }
                copy(effect = if (activeIndex != null && activeIndex == finishedIndex) Effect.FinishTrip else Effect.OpenExitConfirmationModal)
            }

            is ActiveTripEvent.MoreTapped -> copy(effect = Effect.OpenSegmentDepartures(event.fromStop, event.toStop))
            is ActiveTripEvent.Retry -> copy(effect = Effect.OpenTickets)
            is ActiveTripEvent.FeedbackTapped -> {
                // Shadows the steps property with the plain list for the lookups below.
                val steps = steps.steps
                // No page selected yet means feedback targets the first step; getOrNull keeps an
                // out-of-range index from throwing.
                val selectedIndex = lastSelectedIndex ?: 0
                val step = steps.getOrNull(selectedIndex)
                val categories = event.config.findCategoriesByStep(step)
                if (categories != null) {
                    copy(
                        pendingFeedbackData =
                            FeedbackModalData(
                                selectedStepIndex = lastSelectedIndex ?: 0,
                                logEntry = event.logEntry,
                            ),
                        effect = Effect.OpenFeedbackCategoriesModal(categories),
                    )
                } else {
                    // When the step type has no configured categories, the tap is ignored and no
                    // modal opens.
                    this
                }
            }

            is ActiveTripEvent.FeedbackCategorySelected -> {
                // If no feedback data is pending, it stays null here, but the input modal still
                // opens.
                copy(
                    pendingFeedbackData =
                        pendingFeedbackData?.copy(
                            selectedCategoryId = event.category.categoryId,
                        ),
                    effect = Effect.OpenFeedbackInputModal(event.category),
                )
            }

            is ActiveTripEvent.SendFeedbackTapped -> {
                val feedbackData = pendingFeedbackData
                val effect =
                    if (feedbackData != null) {
                        // A missing category id is sent as an empty string; the step index comes
                        // from when feedback was tapped, not the current page.
                        Effect.SendFeedback(
                            activeTripId = steps.activeTripId,
                            categoryId = feedbackData.selectedCategoryId ?: "",
                            currentStepIndex = feedbackData.selectedStepIndex,
                            comment = event.comment,
                            logEntry = feedbackData.logEntry,
                        )
                    } else {
                        // Without pending data nothing is sent and the previous effect is kept.
                        this.effect
                    }
                copy(effect = effect ?: this.effect)
            }

            is ActiveTripEvent.FeedbackResultReturned -> {
                val result = event.result
                // A failure that needs an error modal keeps pendingFeedbackData, so a later send
                // can reuse it. Every other result ends the flow and clears it.
                if (result is Result.Failure && event.isErrorModalRequired) {
                    copy(effect = Effect.ShowError(result.error))
                } else {
                    copy(
                        effect = Effect.FinishFeedbackFlow,
                        pendingFeedbackData = null,
                    )
                }
            }
            else -> this
        }

    /**
     * Checks run in a fixed order, so a step with several parts set is classed by the first match:
     * walking, then waiting, then transit, then finished.
     */
    private fun ActiveTripStepFeedbackConfig.findCategoriesByStep(
        currentStep: ActiveTripStep?,
    ): List<ActiveTripStepFeedbackCategory>? {
        return when {
            currentStep?.walking != null -> walking
            currentStep?.transitWaiting != null -> transitWaiting
            currentStep?.transit != null -> transit
            currentStep?.finished != null -> finished
            else -> null
        }
    }

    /**
     * Gathers every point of a step, endpoints plus decoded walking, platform or transit shapes,
     * as the bounds PageChanged zooms to. PageChanged indexes steps directly, so an out-of-range
     * page index throws.
     */
    private val ActiveTripStep.mapCoordinates: List<LatLng>
        get() {
            return listOfNotNull(
                walking?.let {
                    listOfNotNull(it.start.coordinate, it.end.coordinate)
                        .plusNullable(it.walkingPath?.shape?.decodePolyline())
                        .plusNullable(it.platformPath?.shape?.decodePolyline())
                },
                transitWaiting?.let { listOf(it.start.coordinate, it.end.coordinate) },
                transit?.let { listOfNotNull(it.start.coordinate, it.end.coordinate) + it.path.shape.decodePolyline() },
                finished?.let { listOfNotNull(it.start.coordinate, it.end.coordinate) },
            )
                .flatten()
        }

    /**
     * Step names are 1-based: index 0 logs "ActiveTripStep1". The index must be valid, since the
     * list is indexed directly.
     */
    private fun buildAnalyticsEffect(stepIndex: Int, triggeredBy: String? = null): Effect.TrackPageSelection {
        return Effect.TrackPageSelection(
            stepCategory = steps.steps[stepIndex].toAnalyticsLogEntry(),
            stepName = "ActiveTripStep${stepIndex + 1}",
            swipeAction = triggeredBy,
        )
    }

    /**
     * Builds one flat list of mixed map objects for all steps, hence List<Any>. Walking adds path
     * polylines, a START marker only on step 0, and exit/entrance markers. Waiting adds both
     * stops, transit adds the route line and its stops, and finished adds the END marker.
     */
    internal fun activeTripAnnotations(context: Context): List<Any> =
        steps.steps
            .mapIndexed { index, step ->
                listOfNotNull(
                    step.walking?.let { walking ->
                        emptyList<Any>()
                            .plusNotNull(walking.walkingPath?.toWalkingPolyline())
                            .plusNotNull(walking.platformPath?.toPlatformPolyline(ContextColors.getColor(context, R.color.dark3)))
                            .plusIf(index == 0, TripPointAnnotation(TripPointType.START, walking.start.coordinate))
                            .plusIf(walking.startsWithExit, PathPointAnnotation(EntranceType.EXIT, walking.start.coordinate))
                            .plusIf(walking.endsWithEntrance, PathPointAnnotation(EntranceType.ENTRANCE, walking.end.coordinate))
                    },
                    step.transitWaiting?.let {
                        // Local helper: shows a stop with no schedules as a large, non-clickable
                        // annotation built from the stop's own transports.
                        fun Stop.toAnnotation(): StopAnnotation =
                            StopAnnotation(
                                stopWithSchedules = StopWithSchedules(this, emptyList()),
                                ingredients = TransportIngredientsKt.buildIngredients(transports),
                                clickable = false,
                                annotationSize = AnnotationSize.LARGE,
                                showScheduleBadges = false,
                            )

                        // Both the stop and the destination stop are drawn for a waiting step.
                        listOf(
                            it.stop.toAnnotation(),
                            it.toStop.toAnnotation(),
                        )
                    },
                    step.transit?.let { transit ->
                        listOf(RoutePolyline(color = transit.schedule.color, path = transit.path.shape)) +
                            transit.stops.map { TrackStopAnnotation(it.stop, transit.schedule, transit.track) }
                    },
                    step.finished?.let { listOf(TripPointAnnotation(TripPointType.END, it.end.coordinate)) },
                ).flatten()
            }
            .flatten()

    /**
     * Collects request items from transit steps only; walking, waiting and finished steps add
     * nothing.
     */
    internal val vehicleRequest: List<ScheduleTrackDirectionItem>
        get() =
            steps.steps.flatMap { step ->
                step.transit?.vehicleRequestItems ?: emptyList()
            }

    private val ActiveTripStepTransit.vehicleRequestItems: List<ScheduleTrackDirectionItem>
        get() {
            // The main schedule always comes first; alternatives without a track are dropped.
            // Example: one main and two alternatives, one with a null track, yield two items.
            val schedules =
                listOf(schedule to track) +
                    alternatives.mapNotNull { alternative ->
                        alternative.track?.let { alternative.schedule to it }
                    }
            return schedules.map { (schedule, track) ->
                ScheduleTrackDirectionItem(scheduleId = schedule.id, trackId = track.id, direction = track.direction)
            }
        }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Write order is steps, trackingTrigger, effect, pendingFeedbackData, lastSelectedIndex;
     * createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(steps, flags)
        // Nullable fields get an int flag first (0 = null, 1 = value follows) so the reader knows
        // whether to read a value.
        trackingTrigger.run {
            when (this) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeLong(this)
                }
            }
        }
        out.writeParcelable(effect, flags)
        pendingFeedbackData.run {
            when (this) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    // The feedback data writes its own fields inline, and
                    // FeedbackModalData.CREATOR reads them back directly from the same position.
                    this.writeToParcel(out, flags)
                }
            }
        }
        lastSelectedIndex.run {
            when (this) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeInt(this)
                }
            }
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Steps are required: a parcel holding
     * null steps fails with a NullPointerException.
     */
    companion object CREATOR : Parcelable.Creator<ActiveTripState> {
        override fun createFromParcel(parcel: Parcel): ActiveTripState {
            return ActiveTripState(
                steps = parcel.readParcelable<ActiveTripSteps>(ActiveTripState::class.java.classLoader)!!,
                trackingTrigger = if (parcel.readInt() == 0) null else parcel.readLong(),
                effect = parcel.readParcelable(ActiveTripState::class.java.classLoader),
                pendingFeedbackData =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        FeedbackModalData.CREATOR.createFromParcel(parcel)
                    },
                lastSelectedIndex = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        /**
         * Standard array factory for Parcelable; the slots start as null.
         */
        override fun newArray(size: Int): Array<ActiveTripState?> {
            return arrayOfNulls(size)
        }
    }
}
