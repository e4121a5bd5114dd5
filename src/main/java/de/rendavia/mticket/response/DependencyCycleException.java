/*
 * Signals a dependency cycle. The message lists the given dependencies through Arrays.toString,
 * for example "Dependency cycle detected: [a, b, a]".
 */
package de.rendavia.mticket.response;

import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends BaseException {
    private final List<Dependency<?>> dependencies;

    public DependencyCycleException(List<Dependency<?>> list) {
        super("Dependency cycle detected: " + Arrays.toString(list.toArray()));
        this.dependencies = list;
    }
}
