/*
 * Provides two named marker objects, NULL and UNINITIALIZED, each a single shared kotlinx
 * coroutines Symbol.
 */
package de.rendavia.mticket.response;

import kotlinx.coroutines.internal.Symbol;

public final class SentinelValues {

    public static final Symbol NULL = new Symbol("NULL");

    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");

    static {
        new Symbol("DONE");
    }
}
