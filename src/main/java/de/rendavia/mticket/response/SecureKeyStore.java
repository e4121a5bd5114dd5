/*
 * Looks up a CryptoKey by alias, or reports whether the alias exists.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;

public interface SecureKeyStore {
    CryptoKey getKey(String alias) throws GeneralSecurityException;

    boolean hasKey(String alias);
}
