/*
 * Supplies a string for a fragment through a suspending call. The default helper returns null
 * directly, so it completes at once without a value.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import kotlin.coroutines.Continuation;

public interface MobilityDependencySource {

    final class DefaultFragmentSource {
        public static Object awaitString(MobilityDependencySource source, Fragment fragment, Continuation<? super String> continuation) {
            return null;
        }
    }

    Object awaitString(Fragment fragment, Continuation<? super String> continuation);
}
