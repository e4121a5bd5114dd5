/*
 * Generic contract for a source that decides whether it handles a data value, gives it a title,
 * and loads it as a suspending call whose GuardedBase result is delivered through the supplied
 * Continuation.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;

public interface DataSource<T> {

    public static final class Defaults {
        /**
         * Accepts every data value: it returns true once the two argument checks pass.
         */
        public static <T> boolean isValid(DataSource<T> dataSource, T data) {
            Intrinsics.checkNotNullParameter(dataSource, "this");
            Intrinsics.checkNotNullParameter(data, "data");
            return true;
        }
    }

    boolean isSupported(T data);

    String getTitle(T data);

    Object load(LoadContext scope, T data, BaseParcelable parcelable, Logger2 logger, Continuation<? super GuardedBase> continuation);
}
