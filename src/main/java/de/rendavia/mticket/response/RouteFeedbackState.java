/*
 * Holds the immutable state of a route result's rating flow and advances it through reduce, which
 * maps each FeedbackEvent to a new state built by copyWith$default. A result id arrives, and a
 * thumb tap records the rating and asks for it to be sent. The send result either requests the
 * feedback config or shows gratitude, and the config picks a comment or category follow-up.
 * Dismiss, submit or close end the flow. Side effects are not run here; the effect field describes
 * them for a caller, and getDisplayState turns the flow state into what the prompt shows.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RoutesFeedbackConfig;
import com.vallato.core.model.RoutesFeedbackRateResponse;
import com.vallato.routesearch.search.RatingFlowState;
import com.vallato.routesearch.search.RatingPromptState;

import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RouteFeedbackState implements Reducer<RouteFeedbackState, FeedbackEvent> {
    private final String routeResultId;
    /**
     * Ids already rated; selecting one of these again moves the flow straight to COMPLETE.
     */
    private final Set<String> ratedRouteResultIds;
    private final String feedbackEntryId;
    private final Boolean feedbackPositive;
    private final RatingFlowState state;
    /**
     * Pending side effect for the caller, or null when none is pending; Closed clears it.
     */
    private final FeedbackEffect effect;

    /**
     * Rejects a null rated set or flow state; the other four fields may be null.
     */
    public RouteFeedbackState(String routeResultId, Set<String> ratedRouteResultIds, String feedbackEntryId, Boolean feedbackPositive, RatingFlowState state, FeedbackEffect effect) {
        Intrinsics.checkNotNullParameter(ratedRouteResultIds, "ratedRouteResultIds");
        Intrinsics.checkNotNullParameter(state, "state");
        this.routeResultId = routeResultId;
        this.ratedRouteResultIds = ratedRouteResultIds;
        this.feedbackEntryId = feedbackEntryId;
        this.feedbackPositive = feedbackPositive;
        this.state = state;
        this.effect = effect;
    }

    /**
     * Mask 15 (1+2+4+8) keeps the id, rated set, entry id and rating. It replaces the flow state
     * with GRATITUDE_DISPLAYED and the effect with a 3000 ms delay.
     */
    private final RouteFeedbackState showGratitude() {
        return copyWith$default(this, null, null, null, null, RatingFlowState.GRATITUDE_DISPLAYED, new FeedbackEffect.Delay(3000L), 15, null);
    }

    // Each set bit in mask keeps the current value of the corresponding field
    public static RouteFeedbackState copyWith$default(RouteFeedbackState routeFeedbackState, String routeResultId, Set set, String feedbackEntryId, Boolean feedbackPositive, RatingFlowState ratingFlowState, FeedbackEffect effect, int mask, Object obj) {
        // Bits: 1 result id, 2 rated set, 4 entry id, 8 rating, 16 flow state, 32 effect. For
        // example, mask 31 keeps the first five fields and takes only the passed effect.
        if ((mask & 1) != 0) {
            routeResultId = routeFeedbackState.routeResultId;
        }
        if ((mask & 2) != 0) {
            set = routeFeedbackState.ratedRouteResultIds;
        }
        Set set2 = set;
        if ((mask & 4) != 0) {
            feedbackEntryId = routeFeedbackState.feedbackEntryId;
        }
        String entryId = feedbackEntryId;
        if ((mask & 8) != 0) {
            feedbackPositive = routeFeedbackState.feedbackPositive;
        }
        Boolean positive = feedbackPositive;
        if ((mask & 16) != 0) {
            ratingFlowState = routeFeedbackState.state;
        }
        RatingFlowState ratingFlowState2 = ratingFlowState;
        if ((mask & 32) != 0) {
            effect = routeFeedbackState.effect;
        }
        // The merged values go through copyWith, so its null checks on the rated set and flow
        // state still apply.
        return routeFeedbackState.copyWith(routeResultId, set2, entryId, positive, ratingFlowState2, effect);
    }

    public final RouteFeedbackState copyWith(String routeResultId, Set<String> ratedRouteResultIds, String feedbackEntryId, Boolean feedbackPositive, RatingFlowState state, FeedbackEffect effect) {
        Intrinsics.checkNotNullParameter(ratedRouteResultIds, "ratedRouteResultIds");
        Intrinsics.checkNotNullParameter(state, "state");
        return new RouteFeedbackState(routeResultId, ratedRouteResultIds, feedbackEntryId, feedbackPositive, state, effect);
    }

    public final FeedbackEffect getEffect() {
        return this.effect;
    }

    /**
     * With no result id there is nothing to rate, so the prompt is hidden whatever the flow state;
     * otherwise COMPLETE also maps to hidden and the other three states map one to one.
     */
    public final RatingPromptState getDisplayState() {
        RatingPromptState ratingPromptState;
        if (this.routeResultId != null) {
            RatingFlowState state = this.state;
            if (state == RatingFlowState.UNRATED) {
                ratingPromptState = RatingPromptState.UNRATED;
            } else if (state == RatingFlowState.IN_PROGRESS) {
                ratingPromptState = RatingPromptState.IN_PROGRESS;
            } else if (state == RatingFlowState.GRATITUDE_DISPLAYED) {
                ratingPromptState = RatingPromptState.SHOWING_GRATITUDE;
            } else if (state == RatingFlowState.COMPLETE) {
                ratingPromptState = RatingPromptState.HIDDEN;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            ratingPromptState = RatingPromptState.HIDDEN;
        }
        return ratingPromptState;
    }

    @Override
    public RouteFeedbackState reduce(FeedbackEvent event) {
        RouteFeedbackState copyWith$default;
        RoutesFeedbackConfig config;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof FeedbackEvent.RouteResultIdChanged) {
            // A new result resets entry id and rating; an already rated one is marked complete
            if (CollectionUtils.contains(this.ratedRouteResultIds, ((FeedbackEvent.RouteResultIdChanged) event).getResultId())) {
                // Mask 34 (2+32) keeps only the rated set and the pending effect. The result id,
                // entry id and rating become null and the flow becomes COMPLETE, which
                // getDisplayState shows as hidden.
                copyWith$default = copyWith$default(this, null, null, null, null, RatingFlowState.COMPLETE, null, 34, null);
            } else {
                // The same mask 34 stores the new id, clears the entry id and rating, and restarts
                // the flow at UNRATED.
                copyWith$default = copyWith$default(this, ((FeedbackEvent.RouteResultIdChanged) event).getResultId(), null, null, null, RatingFlowState.UNRATED, null, 34, null);
            }
        } else {
            if (event instanceof FeedbackEvent.ThumbTapped) {
                String resultId = this.routeResultId;
                // A tap before any result id is known leaves the state unchanged.
                if (resultId == null) {
                    return this;
                }
                // Mask 5 keeps the result id and entry id. The id joins the rated set, the tapped
                // rating is stored and the flow moves to IN_PROGRESS. A SendRating effect carries
                // the id and the rating.
                return copyWith$default(this, null, EmptySets.plus(this.ratedRouteResultIds, resultId), null, ((FeedbackEvent.ThumbTapped) event).isPositive(), RatingFlowState.IN_PROGRESS, new FeedbackEffect.SendRating(resultId, ((FeedbackEvent.ThumbTapped) event).isPositive()), 5, null);
            }
            if (event instanceof FeedbackEvent.RatingSent) {
                Result<RoutesFeedbackRateResponse> result = ((FeedbackEvent.RatingSent) event).getResult();
                if (result instanceof Result.Success) {
                    // Only an explicit negative rating asks for follow-up; a positive or null
                    // rating takes the gratitude path.
                    if (Intrinsics.areEqual(this.feedbackPositive, Boolean.FALSE)) {
                        // Mask 27 (1+2+8+16) keeps the id, rated set, rating and flow state. It
                        // stores the returned entry id and requests the feedback config.
                        copyWith$default = copyWith$default(this, null, null, ((RoutesFeedbackRateResponse) ((Result.Success) ((FeedbackEvent.RatingSent) event).getResult()).getValue()).getFeedbackEntryId(), null, null, FeedbackEffect.FetchConfig.INSTANCE, 27, null);
                    } else {
                        // Mask 59 keeps everything but the entry id, which comes from the
                        // response; showGratitude then replaces the flow state and effect.
                        copyWith$default = copyWith$default(this, null, null, ((RoutesFeedbackRateResponse) ((Result.Success) ((FeedbackEvent.RatingSent) event).getResult()).getValue()).getFeedbackEntryId(), null, null, null, 59, null).showGratitude();
                    }
                } else if (result instanceof Result.Failure) {
                    // A failed send skips any follow-up and leaves the entry id as it was.
                    return showGratitude();
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            } else if (event instanceof FeedbackEvent.FeedbackConfigFetched) {
                String entryId = this.feedbackEntryId;
                // Both an entry id and a result id are needed to build either follow-up effect;
                // without them the event is ignored.
                if (entryId != null && this.routeResultId != null) {
                    Result<RoutesFeedbackConfig> configResult = ((FeedbackEvent.FeedbackConfigFetched) event).getResult();
                    Result.Success success = configResult instanceof Result.Success ? (Result.Success) configResult : null;
                    config = success != null ? (RoutesFeedbackConfig) success.getValue() : null;
                    // A failed fetch is treated like a config with no categories and falls back to
                    // a plain comment.
                    if (config == null || config.getCategories().isEmpty()) {
                        // Mask 31 keeps all other fields and changes only the effect.
                        return copyWith$default(this, null, null, null, null, null, new FeedbackEffect.ShowComment(this.routeResultId, entryId), 31, null);
                    }
                    return copyWith$default(this, null, null, null, null, null, new FeedbackEffect.ShowCategories(this.routeResultId, entryId, config), 31, null);
                }
                return this;
            } else if (event instanceof FeedbackEvent.Dismissed) {
                // Dismissing the follow-up also ends in gratitude.
                copyWith$default = showGratitude();
            } else if (event instanceof FeedbackEvent.Submitted) {
                // Mask 47 (1+2+4+8+32) keeps every field but the flow state, which becomes
                // COMPLETE.
                copyWith$default = copyWith$default(this, null, null, null, null, RatingFlowState.COMPLETE, null, 47, null);
            } else if (event instanceof FeedbackEvent.Closed) {
                // Mask 31 with a null effect clears the pending effect and keeps the rest.
                copyWith$default = copyWith$default(this, null, null, null, null, null, null, 31, null);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return copyWith$default;
    }

    public RouteFeedbackState(String routeResultId, Set set, String feedbackEntryId, Boolean feedbackPositive, RatingFlowState ratingFlowState, FeedbackEffect effect, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // A set bit picks the default. The id, entry id, rating and effect default to null, the
        // rated ids to an empty set and the flow state to UNRATED.
        this((mask & 1) != 0 ? null : routeResultId, (mask & 2) != 0 ? EmptySets.emptySet() : set, (mask & 4) != 0 ? null : feedbackEntryId, (mask & 8) != 0 ? null : feedbackPositive, (mask & 16) != 0 ? RatingFlowState.UNRATED : ratingFlowState, (mask & 32) != 0 ? null : effect);
    }

    public RouteFeedbackState() {
        // Mask 63 sets all six bits, so every field takes its default.
        this(null, null, null, null, null, null, 63, null);
    }

    /**
     * Compares all six fields, using == for the flow state.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteFeedbackState)) {
            return false;
        }
        RouteFeedbackState routeFeedbackState = (RouteFeedbackState) other;
        if (!Intrinsics.areEqual(this.routeResultId, routeFeedbackState.routeResultId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratedRouteResultIds, routeFeedbackState.ratedRouteResultIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedbackEntryId, routeFeedbackState.feedbackEntryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedbackPositive, routeFeedbackState.feedbackPositive)) {
            return false;
        }
        if (this.state != routeFeedbackState.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effect, routeFeedbackState.effect)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String resultId = this.routeResultId;
        // Combines the fields in order with the 31 multiplier, with null fields adding 0; it
        // covers the same fields equals compares.
        int hashCode = (((resultId == null ? 0 : resultId.hashCode()) * 31) + this.ratedRouteResultIds.hashCode()) * 31;
        String entryId = this.feedbackEntryId;
        int hashCode2 = (hashCode + (entryId == null ? 0 : entryId.hashCode())) * 31;
        Boolean bool = this.feedbackPositive;
        int hashCode3 = (((hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31) + this.state.hashCode()) * 31;
        FeedbackEffect currentEffect = this.effect;
        return hashCode3 + (currentEffect != null ? currentEffect.hashCode() : 0);
    }

    public String toString() {
        return "FeedbackState(routeResultId=" + this.routeResultId + ", ratedRouteResultIds=" + this.ratedRouteResultIds + ", feedbackEntryId=" + this.feedbackEntryId + ", isFeedbackPositive=" + this.feedbackPositive + ", state=" + this.state + ", effect=" + this.effect + ")";
    }
}
