/*
 * Supplies its content as one byte array returned from getBytes.
 */
package de.rendavia.mticket.response;

public interface ByteArraySource {
    byte[] getBytes();
}
