/*
 * Persists recent schedules and stops as JSON lists in a private SharedPreferences file. The
 * constructor builds one preference delegate per list, each with its key, an empty mutable list as
 * default and a Moshi list type, and every read and write goes through those delegates. The public
 * getters and setters cap each list at 10 entries on both paths. schedulesOf and stopsOf return
 * the stored list without that cap.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.vallato.core.model.Schedule;
import com.vallato.core.model.StopWithSchedules;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.properties.ReadWriteProperty;

public final class RecentSearchStore {
    private final SharedPreferences preferences;
    private final ReadWriteProperty schedulesHolder;
    private final ReadWriteProperty stopsHolder;

    public RecentSearchStore(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Renaming the file or the "schedules" and "stops" keys
        // strands data already saved.
        this.preferences = context.getSharedPreferences("recent_pt_search_store", Context.MODE_PRIVATE);
        SchedulesPropertyRef schedulesRef = new SchedulesPropertyRef(this);
        SharedPreferences preferences = this.preferences;
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        // This default is returned when nothing is stored or the stored JSON cannot be parsed.
        // Each delegate gets its own emptyMutableList call, so the two lists do not share one
        // default object.
        Object emptyMutableList = CollectionUtils.emptyMutableList();
        // The element type lets Moshi rebuild Schedule objects from the stored JSON instead of
        // generic maps.
        ParameterizedType schedulesType = Types.newParameterizedType(List.class, Schedule.class);
        // moshi and schedulesType are passed twice, once for the delegate's read slots and once
        // for its write slots, so reading and writing use the same adapter.
        this.schedulesHolder = PreferenceDelegates.create(this, schedulesRef, new SchedulesPreferenceDelegate(preferences, "schedules", emptyMutableList, moshi, schedulesType, moshi, schedulesType), null, 8, null);
        StopsPropertyRef stopsRef = new StopsPropertyRef(this);
        SharedPreferences preferences2 = this.preferences;
        Intrinsics.checkNotNullExpressionValue(preferences2, "preferences");
        Object emptyMutableList2 = CollectionUtils.emptyMutableList();
        // StopWithSchedules is the element type Moshi uses to parse and write the stops list.
        ParameterizedType stopsType = Types.newParameterizedType(List.class, StopWithSchedules.class);
        // Built the same way as the schedules delegate, under the "stops" key and with the stops
        // list type.
        this.stopsHolder = PreferenceDelegates.create(this, stopsRef, new StopsPreferenceDelegate(preferences2, "stops", emptyMutableList2, moshi, stopsType, moshi, stopsType), null, 8, null);
    }

    /**
     * Static access used by SchedulesPropertyRef. It returns the raw stored list without
     * takeIterable applied.
     */
    public static final List schedulesOf(RecentSearchStore store) {
        return store.readSchedules();
    }

    public static final List stopsOf(RecentSearchStore store) {
        // Returns the stored stops without the 10-item cap, and is used by StopsPropertyRef.
        return store.readStops();
    }

    private final List<Schedule> readSchedules() {
        // A fresh property reference is built on each access. The delegates here only null-check
        // it.
        return (List) this.schedulesHolder.getValue(this, new SchedulesPropertyRef(this));
    }

    private final List<StopWithSchedules> readStops() {
        return (List) this.stopsHolder.getValue(this, new StopsPropertyRef(this));
    }

    private final void writeSchedules(List<Schedule> value) {
        // Writes the list as given. The cap is applied by setSchedules before this point.
        this.schedulesHolder.setValue(this, new SchedulesPropertyRef(this), value);
    }

    private final void writeStops(List<StopWithSchedules> value) {
        this.stopsHolder.setValue(this, new StopsPropertyRef(this), value);
    }

    /**
     * takeIterable(..., 10) runs on write and again on read, so data stored another way is still
     * shaped the same.
     */
    public final List<Schedule> getSchedules() {
        return CollectionUtils.takeIterable(readSchedules(), 10);
    }

    public final List<StopWithSchedules> getStops() {
        // Like getSchedules, this caps on read, so a longer list saved by another path still comes
        // back limited to 10.
        return CollectionUtils.takeIterable(readStops(), 10);
    }

    public final void setSchedules(List<Schedule> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The list passes through takeIterable with 10 before it is serialized, so the stored JSON
        // holds the capped list.
        writeSchedules(CollectionUtils.takeIterable(value, 10));
    }

    public final void setStops(List<StopWithSchedules> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Applies the same write-side cap for stops before handing the list to the stops delegate.
        writeStops(CollectionUtils.takeIterable(value, 10));
    }
}
