/*
 * Singleton mapper used by describeSteps that turns each step into its type label through
 * getStepType$default, where mask 1 selects the fallback "unspecified" for a step with no known
 * part.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ActiveTripStep;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TripTextFormatter$describeSteps$1 extends Lambda<CharSequence> implements Function1<ActiveTripStep, CharSequence> {
    public static final TripTextFormatter$describeSteps$1 INSTANCE = new TripTextFormatter$describeSteps$1();

    @Override
    public final CharSequence invoke(ActiveTripStep it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return TripTextFormatter.getStepType$default(it, null, 1, null);
    }

    TripTextFormatter$describeSteps$1() {
        super(1);
    }
}
