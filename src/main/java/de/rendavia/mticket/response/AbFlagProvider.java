/*
 * Defines how A/B test flags are read, on top of feature-flag and config-value lookup. It adds
 * change listeners, an availability check, and two methods that take a Continuation and return
 * Object, as Kotlin suspend functions do. The nested defaults class supplies Kotlin-style default
 * arguments: bit 0 of the mask means the prefix argument was left out, so "AB_" is used in its
 * place.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.FeatureFlagProvider;
import com.vallato.remoteconfig.value.ConfigValueProvider;

import java.util.Map;
import kotlin.coroutines.Continuation;

public interface AbFlagProvider extends FeatureFlagProvider, ConfigValueProvider {

    public interface Listener {
        void onChanged();
    }

    void addListener(Listener listener);

    Map<String, String> getAllAbFlags(String str);

    Map<String, String> getKnownAbFlags(String str);

    boolean isAbTestingAvailable();

    Object isAbTestingEnabled(Continuation<? super Boolean> continuation);

    void removeListener(Listener listener);

    Object setAbFlagOverride(boolean z, Continuation<? super Boolean> continuation);

    public final class AbFlagProviderDefaults {
        /**
         * A non-null obj throws, so this bridge only serves direct calls. For example, mask 1 with
         * any str calls getAllAbFlags("AB_"), while mask 0 passes str through unchanged.
         */
        public static Map getAllAbFlags(AbFlagProvider abFlagProvider, String str, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllAbFlags");
            }
            if ((i2 & 1) != 0) {
                str = "AB_";
            }
            return abFlagProvider.getAllAbFlags(str);
        }

        /**
         * Same mask rule as getAllAbFlags: bit 0 set replaces the prefix with "AB_" before
         * delegating.
         */
        public static Map getKnownAbFlags(AbFlagProvider abFlagProvider, String str, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getKnownAbFlags");
            }
            if ((i2 & 1) != 0) {
                str = "AB_";
            }
            return abFlagProvider.getKnownAbFlags(str);
        }
    }
}
