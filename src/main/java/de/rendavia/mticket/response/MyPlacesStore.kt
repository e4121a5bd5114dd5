package de.rendavia.mticket.response

import android.content.Context
import com.squareup.moshi.Moshi
import com.vallato.locationsearch.model.MyPlace

/**
 * The user's home and work places, kept by [CacheRepository] in the "MY_PLACES_STORE" preferences.
 */
class MyPlacesStore(context: Context, moshi: Moshi) {
    private val places = CacheRepository(context, moshi)

    fun getHome(): MyPlace? = places.home

    fun getWork(): MyPlace? = places.work

    /** Passing null removes the stored place. */
    fun setHome(place: MyPlace?) {
        places.home = place
    }

    fun setWork(place: MyPlace?) {
        places.work = place
    }

    /** Home first, then work; unset places are left out. */
    fun getMyPlaces(): List<MyPlace> = places.places

    fun home(): MyPlace? = getHome()

    fun work(): MyPlace? = getWork()

    fun saveHome(place: MyPlace?) = setHome(place)

    fun saveWork(place: MyPlace?) = setWork(place)
}
