/*
 * Helpers for throwables. One walks a throwable's class and superclass chain and reports whether
 * any class in it has a fixed canonical name. The other rethrows any throwable through a generic
 * cast, so checked exceptions escape without a throws clause.
 */
package de.rendavia.mticket.response;

public final class ExceptionUtils {
    public static final boolean isProcessCanceledException(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Class<?> cls = th.getClass();
        // The walk starts at the throwable's own class, so a direct instance matches as well as a
        // subclass. It ends once getSuperclass returns null after Object.
        do {
            if (Intrinsics.areEqual(cls.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }
            cls = cls.getSuperclass();
        } while (cls != null);
        return false;
    }

    public static final RuntimeException asRuntimeException(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        // The call never returns, because sneakyThrow always throws. Writing "throw" lets callers
        // use this method as an expression.
        throw sneakyThrow(th);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
