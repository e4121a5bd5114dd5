/*
 * Defines an image-request listener that extends Coil's ImageRequest.Listener with callbacks for
 * each request stage, each tagged with the thread it is meant to run on. Every callback here is
 * abstract, so NONE supplies a ready-made implementation whose methods all forward to
 * ListenerDefaults. There, the only work is passing each argument, under its name, to
 * Intrinsics.checkNotNullParameter. Factory produces a listener per request; its Companion builds
 * factories that return one fixed listener, and Factory.NONE pairs that with NONE. Static fields
 * here depend on each other at class initialisation, so their declaration order matters.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import coil.decode.DecodeResult;
import coil.request.ImageRequest;

public interface ImageRequestListener extends ImageRequest.Listener {

    /**
     * Built once when the interface is initialised and shared by every caller, including
     * Factory.NONE, which reads it during its own initialisation.
     */
    ImageRequestListener NONE = createNoneListener();

    /**
     * Each call builds a fresh anonymous listener; only the instance stored in NONE is shared.
     */
    static ImageRequestListener createNoneListener() {
        NoOp none = NoOp.INSTANCE;

        // Each override passes this, the anonymous listener itself, as the first argument, so the
        // default checks it under the name "this" and then returns with no other effect.
        return new ImageRequestListener() {
            @Override
            @MainThread
            public void onSuccess(ImageRequest request, RequestContext.Metadata metadata) {
                ListenerDefaults.onSuccess(this, request, metadata);
            }

            @Override
            @MainThread
            public void onStart(ImageRequest request) {
                ListenerDefaults.onStart(this, request);
            }

            @Override
            @MainThread
            public void onError(ImageRequest request, Throwable throwable) {
                ListenerDefaults.onError(this, request, throwable);
            }

            @Override
            @MainThread
            public void onCancel(ImageRequest request) {
                ListenerDefaults.onCancel(this, request);
            }

            @Override
            @WorkerThread
            public void onDecodeResult(ImageRequest request, PurchaseStep decoder, Logger2 options, DecodeResult result) {
                ListenerDefaults.onDecodeResult(this, request, decoder, options, result);
            }

            @Override
            @WorkerThread
            public void onTransformStart(ImageRequest request, Bitmap input) {
                ListenerDefaults.onTransformStart(this, request, input);
            }

            @Override
            @WorkerThread
            public void onFetchResult(ImageRequest request, DataSource<?> fetcher, Logger2 options, GuardedBase result) {
                ListenerDefaults.onFetchResult(this, request, fetcher, options, result);
            }

            @Override
            @MainThread
            public void onTransitionStart(ImageRequest request) {
                ListenerDefaults.onTransitionStart(this, request);
            }

            @Override
            @MainThread
            public void onSizeResolved(ImageRequest request, Size2 size) {
                ListenerDefaults.onSizeResolved(this, request, size);
            }

            @Override
            @WorkerThread
            public void onFetchStart(ImageRequest request, DataSource<?> fetcher, Logger2 options) {
                ListenerDefaults.onFetchStart(this, request, fetcher, options);
            }

            @Override
            @AnyThread
            public void onMapped(ImageRequest request, Object output) {
                ListenerDefaults.onMapped(this, request, output);
            }

            @Override
            @MainThread
            public void onSizeStart(ImageRequest request) {
                ListenerDefaults.onSizeStart(this, request);
            }

            @Override
            @WorkerThread
            public void onTransformEnd(ImageRequest request, Bitmap output) {
                ListenerDefaults.onTransformEnd(this, request, output);
            }

            @Override
            @WorkerThread
            public void onDecodeStart(ImageRequest request, PurchaseStep decoder, Logger2 options) {
                ListenerDefaults.onDecodeStart(this, request, decoder, options);
            }

            @Override
            @AnyThread
            public void onMapStart(ImageRequest request, Object input) {
                ListenerDefaults.onMapStart(this, request, input);
            }

            @Override
            @MainThread
            public void onTransitionEnd(ImageRequest request) {
               ListenerDefaults.onTransitionEnd(this, request);
            }
        };
    }

    @Override
    @MainThread
    void onCancel(ImageRequest request);

    @Override
    @MainThread
    void onError(ImageRequest request, Throwable throwable);

    @Override
    @MainThread
    void onStart(ImageRequest request);

    /**
     * Unlike the other three inherited callbacks, success carries a RequestContext.Metadata
     * argument alongside the request.
     */
    @Override
    @MainThread
    void onSuccess(ImageRequest request, RequestContext.Metadata  metadata);

    @WorkerThread
    void onFetchResult(ImageRequest request, DataSource<?> fetcher, Logger2 options, GuardedBase result);

    /**
     * Its pair, onFetchResult, receives the same request, fetcher and options plus the GuardedBase
     * result.
     */
    @WorkerThread
    void onFetchStart(ImageRequest request, DataSource<?> fetcher, Logger2 options);

    @MainThread
    void onSizeResolved(ImageRequest request, Size2 size);

    @MainThread
    void onSizeStart(ImageRequest request);

    /**
     * Transform callbacks receive the Bitmap going in (onTransformStart) and the one coming out
     * (onTransformEnd).
     */
    @WorkerThread
    void onTransformEnd(ImageRequest request, Bitmap output);

    @WorkerThread
    void onTransformStart(ImageRequest request, Bitmap input);

    @MainThread
    void onTransitionEnd(ImageRequest request);

    @MainThread
    void onTransitionStart(ImageRequest request);

    /**
     * Decode callbacks take the PurchaseStep decoder and Logger2 options; only the result callback
     * adds the DecodeResult.
     */
    @WorkerThread
    void onDecodeResult(ImageRequest request, PurchaseStep decoder, Logger2 options, DecodeResult result);

    @WorkerThread
    void onDecodeStart(ImageRequest request, PurchaseStep decoder, Logger2 options);

    @AnyThread
    void onMapped(ImageRequest request, Object output);

    @AnyThread
    void onMapStart(ImageRequest request, Object input);

    /**
     * Supplies one listener per ImageRequest through create; a lambda fits because create is its
     * only abstract method.
     */
    interface Factory {
        /**
         * Must stay above NONE: interface fields initialise in textual order, and NONE's
         * initialiser calls forListener through COMPANION, which would still be null if declared
         * later.
         */
        Companion COMPANION = Companion.INSTANCE;
        /**
         * Wraps the shared NONE listener, so every create call on this factory returns that same
         * object.
         */
        Factory NONE = Factory.COMPANION.forListener(ImageRequestListener.NONE);

        /**
         * The request is passed in, but the factories built by Companion ignore it apart from the
         * null-check.
         */
        ImageRequestListener create(ImageRequest request);

        /**
         * Singleton holder for factory builders; the private constructor leaves INSTANCE as its
         * only instance.
         */
        final class Companion {
            static final Companion INSTANCE = new Companion();

            private Companion() {
            }

            // Builds a factory that hands out the same listener for every request.
            public final Factory forListener(ImageRequestListener listener) {
                Intrinsics.checkNotNullParameter(listener, "listener");
                // The lambda captures listener, and each create call goes through returnListener;
                // for requests r1 and r2, create(r1) == create(r2) holds because both return the
                // captured object.
                return request -> returnListener(listener, request);
            }

            /**
             * Checks both the captured listener and the incoming request, then returns that same
             * listener reference, never a copy.
             */
            private static final ImageRequestListener returnListener(ImageRequestListener $listener, ImageRequest it) {
                Intrinsics.checkNotNullParameter($listener, "$listener");
                Intrinsics.checkNotNullParameter(it, "it");
                return $listener;
            }
        }
    }

    /**
     * Singleton with no members; the private constructor leaves INSTANCE as its only instance.
     */
    final class NoOp {
        static final NoOp INSTANCE = new NoOp();

        private NoOp() {
        }
    }

    /**
     * Static bodies that NONE forwards to; the interface declares no default methods, so these
     * stand in for them. Each one only hands its arguments to Intrinsics.checkNotNullParameter
     * with a name, the listener under "this", and returns nothing, so a listener that overrides a
     * callback instead of forwarding loses nothing but those checks.
     */
    final class ListenerDefaults {
        @WorkerThread
        public static void onDecodeResult(ImageRequestListener listener, ImageRequest request, PurchaseStep decoder, Logger2 options, DecodeResult result) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(result, "result");
        }

        @WorkerThread
        public static void onDecodeStart(ImageRequestListener listener, ImageRequest request, PurchaseStep decoder, Logger2 options) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(options, "options");
        }

        @WorkerThread
        public static void onFetchResult(ImageRequestListener listener, ImageRequest request, DataSource<?> fetcher, Logger2 options, GuardedBase result) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(fetcher, "fetcher");
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(result, "result");
        }

        @WorkerThread
        public static void onFetchStart(ImageRequestListener listener, ImageRequest request, DataSource<?> fetcher, Logger2 options) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(fetcher, "fetcher");
            Intrinsics.checkNotNullParameter(options, "options");
        }

        @AnyThread
        public static void onMapped(ImageRequestListener listener, ImageRequest request, Object output) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(output, "output");
        }

        @AnyThread
        public static void onMapStart(ImageRequestListener listener, ImageRequest request, Object input) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(input, "input");
        }

        /**
         * Cancel and start carry only the listener and request, so these defaults check just those
         * two.
         */
        @MainThread
        public static void onCancel(ImageRequestListener listener, ImageRequest request) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
        }

        @MainThread
        public static void onError(ImageRequestListener listener, ImageRequest request, Throwable throwable) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(throwable, "throwable");
        }

        @MainThread
        public static void onStart(ImageRequestListener listener, ImageRequest request) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
        }

        @MainThread
        public static void onSuccess(ImageRequestListener listener, ImageRequest request, RequestContext.Metadata metadata) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(metadata, "metadata");
        }

        @MainThread
        public static void onSizeResolved(ImageRequestListener listener, ImageRequest request, Size2 size) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(size, "size");
        }

        @MainThread
        public static void onSizeStart(ImageRequestListener listener, ImageRequest request) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
        }

        @WorkerThread
        public static void onTransformEnd(ImageRequestListener listener, ImageRequest request, Bitmap output) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(output, "output");
        }

        @WorkerThread
        public static void onTransformStart(ImageRequestListener listener, ImageRequest request, Bitmap input) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(input, "input");
        }

        @MainThread
        public static void onTransitionStart(ImageRequestListener listener, ImageRequest request) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
        }

        /**
         * Last of the defaults; like the others it returns without any effect beyond the argument
         * checks.
         */
        @MainThread
        public static void onTransitionEnd(ImageRequestListener listener, ImageRequest request) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(request, "request");
        }
    }
}
