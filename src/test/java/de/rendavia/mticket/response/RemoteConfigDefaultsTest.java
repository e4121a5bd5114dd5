package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Environment;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.No_NpsFeedback;
import com.vallato.remoteconfig.flag.No_PostRideFeedback;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feature flags resolve to the defaults the app ships while no remote value has been fetched. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigDefaultsTest {

    @Test
    public void flagsReadTheShippedDefaults() {
        FeatureFlag<No_NpsFeedback> nps = FeatureFlags.INSTANCE.createNpsFeedbackFlag();
        FeatureFlag<No_PostRideFeedback> postRide = FeatureFlags.INSTANCE.createPostRideFeedbackFlag();
        Set<FeatureFlag<?>> flags = new LinkedHashSet<>();
        flags.add(nps);
        flags.add(postRide);
        AppInfo appInfo = new AppInfo("de.mvg.mvgshare", "vallato", "App", 1, "http://localhost/",
                Collections.emptyList(), Environment.Production, true, true);

        AbFlagProvider provider = RemoteConfigFactory.newInstance(Collections.emptySet(), flags, appInfo);

        assertEquals(No_NpsFeedback.unspecified, FeatureFlags.INSTANCE.resolveNpsFeedback(nps, provider));
        assertFalse(FeatureFlags.INSTANCE.resolveNpsFeedback(nps, provider).enabled());
        Map<String, String> expected = new HashMap<>();
        expected.put("No_NpsFeedback", "unspecified");
        expected.put("No_PostRideFeedback", "unspecified");
        assertEquals(expected, provider.getKnownAbFlags("No_"));
        assertFalse(provider.isAbTestingAvailable());
    }
}
