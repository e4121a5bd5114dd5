/*
 * Discards each byte given to write(int); nothing is stored or counted.
 */
package de.rendavia.mticket.response;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override // java.io.OutputStream
    public void write(int i) {
    }
}
