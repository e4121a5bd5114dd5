/*
 * Declares a hook that receives a route and a response and returns a Request or null. It also
 * exposes a shared NO_OP implementation that always returns null.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface Interceptor2 {
    /**
     * Created once when the interface is initialized, so every user of NO_OP shares a single
     * instance.
     */
    Interceptor2 NO_OP = createNoOp();

    static Interceptor2 createNoOp() {
        new Companion(null);
        return new Companion.NoOp();
    }

    boolean DEFAULT_CREATED = createDefault();

    // Builds the default implementation once while the interface is initialized; the instance is not kept.
    static boolean createDefault() {
        new DefaultInterceptor(null, 1, null);
        return true;
    }

    Request intercept(Route2 route, Response response) throws IOException;

    final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Ignores the route entirely. The response is passed to Intrinsics.f with its name, and
         * then null is returned.
         */
        private static final class NoOp implements Interceptor2 {
            public NoOp() {
            }

            @Override
            public Request intercept(Route2 route, Response response) {
                Intrinsics.f(response, "response");
                return null;
            }
        }
    }
}
