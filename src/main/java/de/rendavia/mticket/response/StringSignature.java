/*
 * Key object defined by a single non-null string. It feeds the string's UTF-8 bytes into a message
 * digest and bases equality and hashing on that same string, so equal signatures always give equal
 * digest input.
 */
package de.rendavia.mticket.response;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Objects;

public class StringSignature implements DigestUpdatable {

    private final String signature;

    public StringSignature(String signature) {
        this.signature = Objects.requireNonNull(signature, "Signature cannot be null!");
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
        messageDigest.update(signature.getBytes("UTF-8"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals a StringSignature,
        // even when it holds the same string.
        if (o == null || StringSignature.class != o.getClass()) {
            return false;
        }
        StringSignature other = (StringSignature) o;

        return signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }

    @Override
    public String toString() {
        return "StringSignature{signature='" + signature + '\'' + '}';
    }
}
