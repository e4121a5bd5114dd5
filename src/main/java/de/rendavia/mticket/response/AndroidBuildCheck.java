package de.rendavia.mticket.response;

/**
 * Determines if the android.os.Build class is present in the local runtime
 * and can be used.
 */
public final class AndroidBuildCheck {

    /**
     * Evaluated once at class load and fixed for the life of the process.
     */
    private static final boolean androidBuildPresent;

    static {
        Object result;
        try {
            Result2.Companion companion = Result2.Companion;
            // Any Throwable, including a linkage error, counts as absent rather than failing class
            // initialisation.
            result = Result2.of(Class.forName("android.os.Build"));
        } catch (Throwable th) {
            Result2.Companion companion2 = Result2.Companion;
            result = Result2.of(ResultFailure.create(th));
        }
        androidBuildPresent = Result2.isSuccess(result);
    }

    public static final boolean isAndroidBuildPresent() {
        return androidBuildPresent;
    }
}
