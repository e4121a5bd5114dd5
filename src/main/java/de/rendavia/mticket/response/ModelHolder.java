/*
 * Exposes one getter that returns a Kotlin reflection Name as the model.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ModelHolder {
    Name getModel();
}
