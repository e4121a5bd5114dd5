/*
 * Declares a main-thread processing step over RequestData and RequestContext whose completion is
 * reported through a Kotlin Continuation. DEFAULT is created once, when the interface is
 * initialized.
 */
package de.rendavia.mticket.response;

import androidx.annotation.MainThread;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ProcessorApi {

    ProcessorApi DEFAULT = createDefault();

    /**
     * Returns the NoneTransition singleton, so DEFAULT is that shared instance.
     */
    static ProcessorApi createDefault() {
        Holder holder = Holder.INSTANCE;
        return NoneTransition.INSTANCE;
    }

    /**
     * Runs on the main thread; completion is reported through the continuation.
     */
    @MainThread
    Object process(RequestData requestData, RequestContext requestData2, Continuation<? super Unit> continuation);

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
