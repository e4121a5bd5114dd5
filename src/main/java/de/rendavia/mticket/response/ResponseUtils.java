/*
 * Holds no members; its private constructor prevents instances.
 */
package de.rendavia.mticket.response;

public final class ResponseUtils {

    private ResponseUtils() {
        // Uninstantiable
    }
}
