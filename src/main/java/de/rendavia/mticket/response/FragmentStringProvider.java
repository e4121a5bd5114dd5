/*
 * Implements MobilityDependency35 by forwarding the Continuation-based awaitString to
 * DefaultFragmentSource, with itself as receiver.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import kotlin.coroutines.Continuation;

public final class FragmentStringProvider implements MobilityDependency35 {

    FragmentStringProvider() {
    }

    @Override
    public Object awaitString(Fragment fragment, Continuation<? super String> continuation) {
        return DefaultFragmentSource.awaitString(this, fragment, continuation);
    }
}
