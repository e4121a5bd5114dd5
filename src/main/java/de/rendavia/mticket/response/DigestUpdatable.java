package de.rendavia.mticket.response;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * Something that can update the digest of a {@link MessageDigest}.
 */
public interface DigestUpdatable {
    /**
     * Update the given {@link MessageDigest}.
     *
     * @param messageDigest the {@link MessageDigest} to update.
     */
    void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException;

    /**
     * Redeclared to state that implementations are compared by value. The versions from Object
     * still satisfy the compiler.
     */
    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
