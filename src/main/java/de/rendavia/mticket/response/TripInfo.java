/*
 * A trip element that also carries annotations and exposes driver info, a route summary, its stops
 * and an active flag. DefaultImpls holds a static hasDriverInfo helper.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;

public interface TripInfo extends TripElement, Annotated {
    DriverInfo getDriverInfo();

    PackageProvider getRouteSummary();

    List<Stop> getStops();

    boolean isActive();

    final class DefaultImpls {
        /**
         * True exactly when getDriverInfo returns something other than null.
         */
        public static boolean hasDriverInfo(TripInfo tripInfo) {
            Intrinsics.checkNotNullParameter(tripInfo, "this");
            return tripInfo.getDriverInfo() != null;
        }
    }
}
