/*
 * Adds one throwable to another's suppressed list through reflection. The holder class finds
 * Throwable.addSuppressed(Throwable) once, when it is first used, and addSuppressed calls it,
 * doing nothing if the method was not found. Any failure from the lookup or the call is thrown
 * again unchanged through an unchecked generic cast, so checked exceptions pass up without being
 * declared or wrapped.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.Method;

public class ThrowableSuppressor {
    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) exception;
    }

    /**
     * Hands out a new default strategy on each call.
     */
    public SuppressionStrategy createStrategy() {
        return new DefaultSuppressionStrategy();
    }

    // Looks up Throwable.addSuppressed(Throwable) reflectively; null when it is not available.
    private static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Method tryObtainMethod;
            new SuppressedMethodHolder();
            // Only public methods, inherited ones included, are searched.
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            int length = throwableMethods.length;
            int i = 0;
            // Linear scan; tryObtainMethod holds the match on break, or null once every method has
            // been checked.
            while (true) {
                if (i >= length) {
                    tryObtainMethod = null;
                    break;
                }
                tryObtainMethod = throwableMethods[i];
                Intrinsics.checkNotNullExpressionValue(tryObtainMethod, "it");
                if (Intrinsics.areEqual(tryObtainMethod.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = tryObtainMethod.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // A method is taken only if its first parameter type is Throwable, skipping
                    // other overloads with that name.
                    if (Intrinsics.areEqual((Class) (ArrayLists.first(parameterTypes)), Throwable.class)) {
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = tryObtainMethod;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                Method method = throwableMethods[i2];
                Intrinsics.checkNotNullExpressionValue(method, "it");
                if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                    break;
                }
                i2++;
            }
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = SuppressedMethodHolder.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // Invoke failures, such as an InvocationTargetException, reach the catch below and
                // are rethrown as they are.
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable throwable) {
            // Passes the original throwable on unwrapped, checked exceptions included.
            throw rethrow(throwable);
        }
    }
}
