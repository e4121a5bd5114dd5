/*
 * Keeps the user's home and work places as JSON in the private SharedPreferences file
 * MY_PLACES_STORE, under the keys home and work. Each place is backed by its own delegate, which
 * PreferenceDelegates.create wraps in the constructor. Every getter and setter reaches that
 * wrapper with a fresh property reference, so nothing is cached in this class and each read goes
 * back to the preferences. getPlaces combines the two reads.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallato.locationsearch.model.MyPlace;

import java.util.List;
import kotlin.properties.ReadWriteProperty;

public final class CacheRepository {

    private final ReadWriteProperty homePlace;

    private final ReadWriteProperty workPlace;

    private final SharedPreferences preferences;

    public CacheRepository(Context context, com.squareup.moshi.Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // MODE_PRIVATE limits the file to this app; both delegates share this one instance.
        SharedPreferences sharedPreferences = context.getSharedPreferences("MY_PLACES_STORE", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        HomePlaceReference homePlaceReference = new HomePlaceReference(this);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
        // The third delegate argument is the default value, so a missing or unreadable home entry
        // reads back as null. A single Moshi instance serves for both reading and writing.
        this.homePlace = PreferenceDelegates.create(this, homePlaceReference, new HomePlaceDelegate(sharedPreferences, "home", null, moshi, moshi), null, 8, null);
        WorkPlaceReference workPlaceReference = new WorkPlaceReference(this);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
        this.workPlace = PreferenceDelegates.create(this, workPlaceReference, new WorkPlaceDelegate(sharedPreferences, "work", null, moshi, moshi), null, 8, null);
    }

    public final MyPlace getHome() {
        return (MyPlace) this.homePlace.getValue(this, new HomePlaceReference(this));
    }

    public final List<MyPlace> getPlaces() {
        // listOfNotNull drops unset places, so the result has zero, one or two entries, with home
        // before work. For example, only work set gives [work].
        return CollectionsKt.listOfNotNull(new MyPlace[]{getHome(), getWork()});
    }

    public final MyPlace getWork() {
        return (MyPlace) this.workPlace.getValue(this, new WorkPlaceReference(this));
    }

    public final void setHome(MyPlace value) {
        this.homePlace.setValue(this, new HomePlaceReference(this), value);
    }

    public final void setWork(MyPlace value) {
        this.workPlace.setValue(this, new WorkPlaceReference(this), value);
    }
}
