package de.rendavia.mticket.response;

import java.util.LinkedHashSet;
import java.util.List;

public final class ThrowablesKt {
    /**
     * Returns the throwable followed by its causes, each listed once and outermost first.
     */
    public static final List<Throwable> unrollCauses(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "$this$safeUnrollCauses");
        LinkedHashSet exceptions = new LinkedHashSet();
        Throwable e = throwable;
        // Stops at the first cause already seen, so cyclic cause chains end.
        while (e != null && exceptions.add(e)) {
            e = e.getCause();
        }
        return CollectionUtils.toList(exceptions);
    }
}
