package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Public-transport filter settings survive in preferences: switched-off filters per subregion and the hint flag. */
@RunWith(RobolectricTestRunner.class)
public class FilterPreferenceStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Moshi moshi = new Moshi.Builder().add(new JsonTypeAdapterFactory()).build();

    @Test
    public void storesDisabledFiltersAndHintFlagAcrossInstances() {
        FilterPreferenceStore store = new FilterPreferenceStore(context, moshi);
        assertTrue(store.getShouldShowFilterHint());
        assertTrue(store.getPtDisabledFilterIdsBySubregionId().isEmpty());

        store.setShouldShowFilterHint(false);
        store.setPtDisabledFilterIdsBySubregionId(Collections.singletonMap("north",
                new DisabledFilterIds(new HashSet<>(Arrays.asList("bus", "tram")))));

        FilterPreferenceStore reopened = new FilterPreferenceStore(context, moshi);
        assertFalse(reopened.getShouldShowFilterHint());
        assertEquals(new HashSet<>(Arrays.asList("bus", "tram")),
                reopened.getPtDisabledFilterIdsBySubregionId().get("north").getFilterIds());
    }
}
