/*
 * Contract for an object that reports a length and updates an array of MessageDigest objects,
 * taking a long and an int.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.security.MessageDigest;

interface DigestableStream {
    long getLength();

    void updateDigest(MessageDigest[] messageDigestArr, long j, int i) throws IOException;
}
