/*
 * Singleton PurchaseStep: validate returns false for every source, and execute reads the source to
 * its end and closes it before returning the same PlaceholderResult instance, which is built once
 * at class load.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.ColorDrawable;
import kotlin.coroutines.Continuation;

/**
 * No-op loader: drains the source into a blackhole sink and always returns
 * an empty placeholder result.
 */
public final class EmptyImageLoader implements PurchaseStep {
    private static final PlaceholderResult placeholderResult;

    public static final EmptyImageLoader INSTANCE = new EmptyImageLoader();

    private EmptyImageLoader() {
    }

    @Override
    public boolean validate(final BufferedSource source, final String imageTag) {
        Intrinsics.f(source, "source");
        return false;
    }

    @Override
    public Object execute(
            final ResourcePool pool,
            final BufferedSource source,
            final BaseParcelable event,
            final Logger2 logger,
            final Continuation<? super PlaceholderResult> continuation) {
        try {
            try {
                source.readAll(placeholderSource);
            } catch (Throwable e) {
                // If reading fails, the source is closed with that failure passed along, and the
                // original throwable is then rethrown from the finally path.
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(source, e);
                }
            }
            // Reached only after a successful read, so the source is closed with no pending
            // failure.
            Closeables.closeFinally(source, null);
            return EmptyImageLoader.placeholderResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Both shared values are created once here; placeholderSource is declared below without an
        // initializer, so this assignment is the value it keeps.
        placeholderResult = new PlaceholderResult(new ColorDrawable(), false);
        placeholderSource = SinkSourceFactory.blackholeSink();
    }

    private static final SinkSource placeholderSource;
}
