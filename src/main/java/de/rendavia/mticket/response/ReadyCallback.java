/*
 * A Function0 whose result should be requested only once isReady reports true.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function0;

public interface ReadyCallback<T> extends Function0<T> {
    boolean isReady();
}
