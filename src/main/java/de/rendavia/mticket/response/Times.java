package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The first start of the app as told by {@link SessionTracker}, for the Java callers.
 */
public final class Times {

    private Times() {
    }

    /** Calls onFirstOpen when the session tracker records the first open, until disposed. */
    public static final Disposable subscribeOnFirstOpen(final SessionTracker sessionTracker, final Function0<Unit> onFirstOpen) {
        Intrinsics.checkNotNullParameter(sessionTracker, "<this>");
        Intrinsics.checkNotNullParameter(onFirstOpen, "onFirstOpen");
        final FirstOpenListener listener = new FirstOpenListener() {
            @Override
            public void onFirstOpen() {
                onFirstOpen.invoke();
            }
        };
        sessionTracker.addListener(listener);
        return new Disposable() {
            @Override
            public void dispose() {
                sessionTracker.removeListener(listener);
            }
        };
    }
}
