/*
 * Turns a Tink PrimitiveSet of type B into one primitive of type P and names both classes;
 * creation may throw GeneralSecurityException.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.PrimitiveSet;

public interface PrimitiveFactory<B, P> {
    P createPrimitive(PrimitiveSet<B> primitiveSet) throws GeneralSecurityException;

    Class<B> getInputPrimitiveClass();

    Class<P> getPrimitiveClass();
}
