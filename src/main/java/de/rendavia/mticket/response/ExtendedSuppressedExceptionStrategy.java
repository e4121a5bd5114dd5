/*
 * A strategy whose create method returns a new ExtendedPlatformDefault.
 */
package de.rendavia.mticket.response;

public class ExtendedSuppressedExceptionStrategy extends SuppressedExceptionStrategy {

    @Override
    public PlatformDefault create() {
        return new ExtendedPlatformDefault();
    }
}
