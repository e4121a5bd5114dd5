package de.rendavia.mticket.response;

/**
 * Supplies the raw bytes of a key.
 */
public interface KeySource {
    byte[] getKeyBytes();
}
