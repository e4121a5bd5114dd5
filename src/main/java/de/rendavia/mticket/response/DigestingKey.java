/*
 * Feeds a string label and then a wrapped DigestSource into a MessageDigest, so one digest covers
 * both. Equality and hashing combine the same two parts.
 */
package de.rendavia.mticket.response;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

class DigestingKey implements DigestSource {
    private final DigestSource inner;
    private final String label;

    public DigestingKey(String str, DigestSource inner) {
        this.label = str;
        this.inner = inner;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The label's bytes go in before the inner source's bytes, so swapping these two steps
        // changes every digest; UTF-8 fixes the label's byte form.
        messageDigest.update(this.label.getBytes("UTF-8"));
        this.inner.updateDigest(messageDigest);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a DigestingKey.
        if (obj == null || DigestingKey.class != obj.getClass()) {
            return false;
        }
        DigestingKey other = (DigestingKey) obj;
        if (!this.label.equals(other.label)) {
            return false;
        }
        return this.inner.equals(other.inner);
    }

    public int hashCode() {
        return (this.label.hashCode() * 31) + this.inner.hashCode();
    }
}
