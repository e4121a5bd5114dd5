/*
 * No-argument Kotlin callback that hands one stored StationAvailability to a result listener when
 * its row is chosen.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.StationAvailability;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AvailabilitySelectAction extends Lambda implements Function0 {
    final StationAvailability $availability;
    final Function1<StationAvailability, Unit> $onResultSelected;

    @Override
    public Object invoke() {
        select();
        return Unit.INSTANCE;
    }

    /**
     * invoke delegates here and returns Unit, so each call runs the listener once with the stored
     * availability.
     */
    public final void select() {
        this.$onResultSelected.invoke(this.$availability);
    }

    AvailabilitySelectAction(Function1<? super StationAvailability, Unit> onResultSelected, StationAvailability availability) {
        super(0);
        // The cast only narrows the wildcard, because a listener that accepts any supertype also
        // accepts a StationAvailability.
        this.$onResultSelected = (Function1<StationAvailability, Unit>) onResultSelected;
        this.$availability = availability;
    }
}
