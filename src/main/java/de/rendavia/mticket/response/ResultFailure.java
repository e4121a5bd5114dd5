package de.rendavia.mticket.response;

public final class ResultFailure {
    /**
     * Values that are not failures pass through silently. A Failure's exception is rethrown
     * unchanged, even when it is a checked exception.
     */
    public static final void throwOnFailure(Object obj) {
        if (obj instanceof Result2.Failure) {
            // sneakyThrow always throws itself. The outer throw only ends the flow here.
            throw sneakyThrow(((Result2.Failure) obj).exception);
        }
    }

    public static final Object failure(Throwable exception) {
        Intrinsics.f(exception, "exception");
        return new Result2.Failure(exception);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A failure that real Kotlin continuations read (kotlin.ResultKt.createFailure). */
    public static final Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static final Object create(Throwable exception) {
        return createFailure(exception);
    }
}
