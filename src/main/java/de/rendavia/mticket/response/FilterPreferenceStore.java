/*
 * Stores two stop-filter settings in the private preferences file pt_filter_store.xml. One is a
 * map from subregion id to DisabledFilterIds, kept as JSON by MapPreferenceDelegate; the other is
 * a boolean flag for showing the filter hint. The constructor binds one delegate per property, and
 * each getter and setter forwards to its delegate with a fresh property reference. Nothing is
 * cached in this object: each read goes back to the preferences.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.Map;
import kotlin.properties.ReadWriteProperty;

public final class FilterPreferenceStore {
    private final ReadWriteProperty disabledFilterIdsDelegate;
    private final ReadWriteProperty showFilterHintDelegate;
    private final SharedPreferences preferences;

    public FilterPreferenceStore(Context context, Moshi moshi) {
        Map emptyMap;
        ParameterizedType type;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        SharedPreferences sharedPreferences = context.getSharedPreferences("pt_filter_store.xml", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
        this.preferences = sharedPreferences;

        // The empty map is returned when nothing is stored or the stored JSON cannot be decoded.
        emptyMap = MapBuilder.emptyMap();
        // The same Map<String, DisabledFilterIds> type is given for both decoding and encoding, so
        // reads and writes share one JSON shape.
        type = Types.newParameterizedType(Map.class, String.class, DisabledFilterIds.class);

        this.disabledFilterIdsDelegate = PreferenceDelegates.bind$default(
            this,
            new DisabledFilterIdsPropertyRef(this),
            new MapPreferenceDelegate(preferences, "pt_disabled_filter_ids_by_subregion", emptyMap, moshi, type, moshi, type),
            null,
            8,
            null
        );

        // The flag defaults to true, so the hint shows until something stores false.
        this.showFilterHintDelegate = PreferenceDelegates.bind$default(
            this,
            new ShowFilterHintPropertyRef(this),
            PreferenceDelegates.booleanPreference(sharedPreferences, "pt_show_filter_flag", true),
            null,
            8,
            null
        );
    }

    /**
     * The stored JSON is decoded on each call, and changing the returned map writes nothing back.
     * A change reaches storage only when a map is passed to the setter.
     */
    public Map<String, DisabledFilterIds> getPtDisabledFilterIdsBySubregionId() {
        Object value = this.disabledFilterIdsDelegate.getValue(this, new DisabledFilterIdsPropertyRef(this));
        return (Map) value;
    }

    public boolean getShouldShowFilterHint() {
        Object value = this.showFilterHintDelegate.getValue(this, new ShowFilterHintPropertyRef(this));
        return (boolean) value;
    }

    public void setPtDisabledFilterIdsBySubregionId(Map<String, DisabledFilterIds> map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.disabledFilterIdsDelegate.setValue(this, new DisabledFilterIdsPropertyRef(this), map);
    }

    public void setShouldShowFilterHint(boolean z) {
        this.showFilterHintDelegate.setValue(this, new ShowFilterHintPropertyRef(this), Boolean.valueOf(z));
    }
}
