/*
 * Tracks the configured cities and the one the user has selected. The city list is read from the
 * config store on every call, so it follows config changes. The selected id is kept under "city"
 * in the private "city_store.xml" preferences through a preference delegate, and listeners receive
 * the new id when it changes. The current city is the selected city or, failing that, the one
 * CityUtilsKt.findCityAt picks for the device location. When exactly one city is configured, it
 * counts as selected whatever id is stored.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.City;
import com.vallato.core.model.Config;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.properties.ReadWriteProperty;

public final class CityManager {
    private final LocationSource locationProvider;
    private final SharedPreferences preferences;
    /**
     * An ArrayList, so a listener added twice is called twice per change, and removeListener drops
     * only the first copy.
     */
    private final List<CityListener> listeners;
    private final TermsConfigStore configStore;
    /**
     * The single backing store for getSelectedCityId and setSelectedCityId; every read and write
     * goes through it to the preferences.
     */
    private final ReadWriteProperty selectedCityIdState;

    public CityManager(
            Context context,
            Moshi moshi,
            LocationSource locationProvider,
            TermsConfigStore configStore) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        Intrinsics.checkNotNullParameter(configStore, "configStore");
        this.locationProvider = locationProvider;
        this.configStore = configStore;
        this.preferences = context.getSharedPreferences("city_store.xml", Context.MODE_PRIVATE);
        this.listeners = new ArrayList();
        SelectedCityIdProperty selectedCityIdProperty = new SelectedCityIdProperty(this);
        SharedPreferences sharedPreferences = this.preferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
        // Read once, from the config present at construction, to compute the default id. With a
        // single city whose id is "a" the default is "a"; with zero or two cities it is null.
        City lastOrNullList = CollectionUtils.lastOrNullList(getCities());
        // The delegate wrapper calls this with the old and new id. Equal ids are skipped, so
        // selecting the city that is already selected notifies no one.
        final class SelectedCityChanged extends Lambda implements Function2 {
            public final void notifyChanged(String oldId, String newId) {
                if (Intrinsics.areEqual(oldId, newId)) {
                    return;
                }
                Iterator iterator = CityManager.getListeners(CityManager.this).iterator();
                while (iterator.hasNext()) {
                    ((CityListener) iterator.next()).onMessage(newId);
                }
            }

            @Override
            public Object invoke(Object first, Object second) {
                notifyChanged((String) first, (String) second);
                return Unit.INSTANCE;
            }

            SelectedCityChanged() {
                super(2);
            }
        }

        // A city is preselected only when the config offers exactly one
        selectedCityIdState = PreferenceDelegates.createDelegate(
                this,
                selectedCityIdProperty,
                new StringPreferenceDelegate(
                        sharedPreferences,
                        "city",
                        lastOrNullList == null || getCities().size() != 1 ? null : lastOrNullList.getId(),
                        moshi,
                        moshi),
                new SelectedCityChanged());
    }

    public final boolean addListener(CityListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.listeners.add(listener);
    }

    /**
     * Falls back to a new empty mutable list when the store has no config or the config has no
     * cities, so callers never get null.
     */
    public final List<City> getCities() {
        Config config = this.configStore.getConfig();
        List<City> cities = config == null ? null : config.getCities();
        return cities == null ? CollectionUtils.emptyMutableList() : cities;
    }

    /**
     * Returns null without a location; otherwise it returns whatever findCityAt gives for the
     * configured cities.
     */
    public final City getNearestCity() {
        LatLng latLng = this.locationProvider.getLatLng();
        if (latLng == null) {
            return null;
        }
        return CityUtilsKt.findCityAt(getCities(), latLng);
    }

    public final String getSelectedCityId() {
        return (String) this.selectedCityIdState.getValue(this, new SelectedCityIdProperty(this));
    }

    public final boolean removeListener(CityListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.listeners.remove(listener);
    }

    public final void setSelectedCityId(String str) {
        this.selectedCityIdState.setValue(this, new SelectedCityIdProperty(this), str);
    }

    /**
     * Lets the nested callback class reach the listener list.
     */
    public static final List getListeners(CityManager cityManager) {
        return cityManager.listeners;
    }

    /**
     * With exactly one city that city wins, even over a stored id that differs. Otherwise the
     * result is the first city whose id equals the stored id, and it is null when no configured
     * city has that id any more.
     */
    public final City getSelectedCity() {
        if (getCities().size() == 1) {
            return CollectionUtils.firstOrNullList(getCities());
        }
        String selectedCityId = getSelectedCityId();
        if (selectedCityId == null) {
            return null;
        }
        for (City city : getCities()) {
            if (Intrinsics.areEqual(city.getId(), selectedCityId)) {
                return city;
            }
        }
        return null;
    }

    /** The id of {@link #getCurrentCity()}, or null. */
    public final String getCurrentCityId() {
        City city = getCurrentCity();
        return city == null ? null : city.getId();
    }

    /** The selected city, else the nearest one to the location ({@link #getNearestCity()}). */
    public final City getCurrentCity() {
        City city = getSelectedCity();
        return city == null ? getNearestCity() : city;
    }

    /**
     * Alias of getCurrentCity; cities, selectedCity and selectCity below are aliases in the same
     * way.
     */
    public final City currentCity() {
        return getCurrentCity();
    }

    /** The bounds of every configured city, in config order. */
    public final List<LatLngBounds> getCityBounds() {
        List<LatLngBounds> bounds = new ArrayList<>();
        for (City city : getCities()) {
            bounds.add(city.getCoordinates().getBounds());
        }
        return bounds;
    }

    public final List<City> cities() {
        return getCities();
    }

    public final City selectedCity() {
        return getSelectedCity();
    }

    /**
     * Uses only the selected city; the nearest city is never taken as a fallback here.
     */
    public final String selectedSubregionId() {
        City city = getSelectedCity();
        return city == null ? null : city.getSubregionId();
    }

    public final void selectCity(String id) {
        setSelectedCityId(id);
    }
}
