/*
 * Persists feedback-prompt bookkeeping and three remote feedback configurations in one private
 * SharedPreferences file, and exposes each value through a getter and setter pair. Every pair
 * forwards to a ReadWriteProperty delegate and passes this store plus a property descriptor. The
 * seven plain values take their descriptor from delegatedProperties by a fixed index, while the
 * three configs build a new reference object on each call. Config values are kept as Moshi JSON
 * strings by their own delegate classes, and listeners added through addListener are reached only
 * through the callback handed to the NPS config delegate.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.vallato.core.model.HappinessFeedbackConfigResponse;
import com.vallato.core.model.NpsFeedbackConfigResponse;
import com.vallato.core.model.PostRideFeedbackConfig;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AppFeedbackStore {
    private final SharedPreferences preferences;
    /**
     * Each delegate field reads and writes one preference key chosen in the constructor; for the
     * seven plain values, the field name matches the name stored at the same position in
     * delegatedProperties.
     */
    private final ReadWriteProperty modalCallsCount;
    private final ReadWriteProperty blockTimeMs;
    private final ReadWriteProperty npsConfigFirstFetchMillis;
    private final ReadWriteProperty npsLastTimeShow;
    private final ReadWriteProperty modalShowTimesMs;
    private final ReadWriteProperty forceShowNpsForDebug;
    private final ReadWriteProperty forceShowNpsForDebugSkipDaysCounter;
    private final ReadWriteProperty happinessConfig;
    private final ReadWriteProperty npsConfig;
    private final ReadWriteProperty postRideConfig;
    /**
     * Listeners run by the NPS config callback. Because this is an ArrayList, they are notified in
     * registration order and duplicates are kept.
     */
    private final List<DismissListener2> listeners;

    public AppFeedbackStore(@NonNull Context context,
                             @NonNull Moshi moshi) {
        // All delegates share this single preferences instance, so the keys passed below must stay
        // distinct or they would overwrite each other.
        preferences = context.getSharedPreferences("app_feedback.xml", Context.MODE_PRIVATE);
        modalCallsCount = PreferenceDelegates.intPreference(preferences, "modal_calls_count", 0);
        ParameterizedType listOfLongType = Types.newParameterizedType(List.class, Long.class);
        // With emptyList as the default, getFeedbackDates returns an empty list, not null, when
        // the key is absent, unreadable or holds JSON null.
        modalShowTimesMs = new ModalShowTimesDelegate(preferences, "modal_show_times_ms",
                Collections.emptyList(), moshi,
                listOfLongType, moshi,
                listOfLongType);
        blockTimeMs = PreferenceDelegates.nullableLongPreference(preferences, "block_time_ms");
        npsConfigFirstFetchMillis = PreferenceDelegates.nullableLongPreference(preferences, "nps_config_first_fetch");
        npsLastTimeShow = PreferenceDelegates.nullableLongPreference(preferences, "nps_last_time_show");
        forceShowNpsForDebug = PreferenceDelegates.booleanPreference(preferences, "force_show_nps_for_debug", false);
        forceShowNpsForDebugSkipDaysCounter = PreferenceDelegates.booleanPreference(preferences, "force_show_nps_for_debug_skip_days_counter", false);
        // RemoteConfig objects
        // Happiness Config
        happinessConfig = PreferenceDelegates.createDelegate$default(
                this, new HappinessConfigRef(this),
                new HappinessConfigDelegate(preferences, "happiness_config_value", null, moshi, moshi),
                null, 8, null
        );
        // Nps Config
        npsConfig = PreferenceDelegates.createDelegate(
                this, new NpsConfigRef(this),
                new NpsConfigDelegate(preferences, "nps_config_value", null, moshi, moshi),
                property -> {
                    // When the callback runs, it ignores the property, calls onDismiss on each
                    // listener in registration order and returns Unit.
                    for (DismissListener2 listener : AppFeedbackStore.this.listeners) {
                        listener.onDismiss();
                    }
                    return Unit.INSTANCE;
                }
        );
        // Post ride config
        postRideConfig = PreferenceDelegates.createDelegate$default(
                this, new PostRideConfigRef(this),
                new PostRideConfigDelegate(preferences, "post_ride_config_value", null, moshi, moshi),
                null, 8, null
        );
        // The listener list is created after the delegates. The NPS callback reads this field only
        // when it runs, so it must not run during construction before this line.
        listeners = new ArrayList<>();
    }

    public int getFeedbackCount() {
        // Index 0 describes modalCallsCount; each accessor pair uses the index of its own field, 0
        // through 6 in array order.
        return ((Number) modalCallsCount.getValue(this, delegatedProperties[0])).intValue();
    }

    public void setFeedbackCount(int value) {
        modalCallsCount.setValue(this, delegatedProperties[0], value);
    }

    @NonNull
    public List<Long> getFeedbackDates() {
        return (List<Long>) modalShowTimesMs.getValue(this, delegatedProperties[1]);
    }

    public void setFeedbackDates(@NonNull List<Long> value) {
        modalShowTimesMs.setValue(this, delegatedProperties[1], value);
    }

    public Long getLastFeedbackTime() {
        return (Long) blockTimeMs.getValue(this, delegatedProperties[2]);
    }

    public void setLastFeedbackTime(Long value) {
        blockTimeMs.setValue(this, delegatedProperties[2], value);
    }

    public Long getStartTimestamp() {
        return (Long) npsConfigFirstFetchMillis.getValue(this, delegatedProperties[3]);
    }

    public void setStartTimestamp(Long value) {
        npsConfigFirstFetchMillis.setValue(this, delegatedProperties[3], value);
    }

    public Long getLastShownTimestamp() {
        return (Long) npsLastTimeShow.getValue(this, delegatedProperties[4]);
    }

    public void setLastShownTimestamp(Long value) {
        npsLastTimeShow.setValue(this, delegatedProperties[4], value);
    }

    public boolean isForcedDisplay() {
        return (boolean) forceShowNpsForDebug.getValue(this, delegatedProperties[5]);
    }

    public void setForcedDisplay(boolean value) {
        forceShowNpsForDebug.setValue(this, delegatedProperties[5], value);
    }

    public boolean isDisplayRequested() {
        return (boolean) forceShowNpsForDebugSkipDaysCounter.getValue(this, delegatedProperties[6]);
    }

    public void setDisplayRequested(boolean value) {
        forceShowNpsForDebugSkipDaysCounter.setValue(this, delegatedProperties[6], value);
    }

    @Nullable
    public HappinessFeedbackConfigResponse getFeedbackConfig() {
        // The config getters pass a new reference object on each call. That reference's get()
        // calls back into this getter, so a delegate that invoked it from getValue would recurse.
        return (HappinessFeedbackConfigResponse) happinessConfig.getValue(this, new HappinessConfigRef(this));
    }

    public void setHappinessConfig(@Nullable HappinessFeedbackConfigResponse value) {
        happinessConfig.setValue(this, new HappinessConfigRef(this), value);
    }

    @Nullable
    public NpsFeedbackConfigResponse getNpsConfig() {
        return (NpsFeedbackConfigResponse) npsConfig.getValue(this, new NpsConfigRef(this));
    }

    public void setNpsConfig(@Nullable NpsFeedbackConfigResponse value) {
        npsConfig.setValue(this, new NpsConfigRef(this), value);
    }

    @Nullable
    public PostRideFeedbackConfig getPostRideFeedbackConfig() {
        return (PostRideFeedbackConfig) postRideConfig.getValue(this, new PostRideConfigRef(this));
    }

    public void setPostRideConfig(@Nullable PostRideFeedbackConfig value) {
        postRideConfig.setValue(this, new PostRideConfigRef(this), value);
    }

    /**
     * Returns ArrayList.add's result; adding the same listener twice makes it get notified twice.
     */
    public boolean addListener(@NonNull DismissListener2 listener) {
        return listeners.add(listener);
    }

    public boolean removeListener(@NonNull DismissListener2 listener) {
        // Removes only the first equal occurrence and returns false if the listener was not
        // registered.
        return listeners.remove(listener);
    }

    static final KProperty[] delegatedProperties = new KProperty[]{
            Reflection.mutableProperty0(new MutablePropertyReference0Impl(AppFeedbackStore.class, "modalCallsCount", "getModalCallsCount()I", 0)),
            Reflection.mutableProperty0(new MutablePropertyReference0Impl(AppFeedbackStore.class, "modalShowTimesMs", "getModalShowTimesMs()Ljava/util/List;", 0)),
            Reflection.mutableProperty0(new MutablePropertyReference0Impl(AppFeedbackStore.class, "blockTimeMs", "getBlockTimeMs()Ljava/lang/Long;", 0)),
            Reflection.mutableProperty0(new MutablePropertyReference0Impl(AppFeedbackStore.class, "npsConfigFirstFetchMillis", "getNpsConfigFirstFetchMillis()Ljava/lang/Long;", 0)),
            Reflection.mutableProperty0(new MutablePropertyReference0Impl(AppFeedbackStore.class, "npsLastTimeShow", "getNpsLastTimeShow()Ljava/lang/Long;", 0)),
            Reflection.mutableProperty0(new MutablePropertyReference0Impl(AppFeedbackStore.class, "forceShowNpsForDebug", "getForceShowNpsForDebug()Z", 0)),
            Reflection.mutableProperty0(new MutablePropertyReference0Impl(AppFeedbackStore.class, "forceShowNpsForDebugSkipDaysCounter", "getForceShowNpsForDebugSkipDaysCounter()Z", 0))
    };
}
