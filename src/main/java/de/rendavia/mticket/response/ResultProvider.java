/*
 * Declares one method that returns a Name.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ResultProvider {
    Name provideResult();
}
