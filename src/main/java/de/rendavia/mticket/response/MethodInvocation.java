/*
 * Records a reflected method together with the arguments it was called with, for inspection and
 * readable printing.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {
    private final Method method;
    private final List<?> arguments;

    MethodInvocation(Method method, List<?> arguments) {
        this.method = method;
        // read-only view of the given list
        this.arguments = Collections.unmodifiableList(arguments);
    }

    public Method getMethod() {
        return method;
    }

    @Override
    public String toString() {
        // For String.length with no arguments this prints "java.lang.String.length() []".
        return String.format("%s.%s() %s",
                method.getDeclaringClass().getName(),
                method.getName(),
                arguments);
    }
}
