/*
 * Supplies the set returned by EmptySetsProvider.emptyKeySet as a Set of ToggleListener, and fails
 * if that set is null.
 */
package de.rendavia.mticket.response;

import java.util.Set;
import dagger.internal.Preconditions;

public final class RequirementSetProvider implements TrackableResult<Set<ToggleListener>> {
    public static RequirementSetProvider create() {
        // The Holder class delays creating the single instance until the first create() call.
        return Holder.INSTANCE;
    }

    public static Set<ToggleListener> provideSet() {
        return Preconditions.checkNotNullFromProvides(EmptySetsProvider.INSTANCE.emptyKeySet());
    }

    @Override
    public Set<ToggleListener> get() {
        return provideSet();
    }

    private static final class Holder {
        private static final RequirementSetProvider INSTANCE = new RequirementSetProvider();

        private Holder() {
        }
    }
}
