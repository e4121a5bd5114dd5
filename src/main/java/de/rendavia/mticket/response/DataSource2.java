/*
 * Declares a source whose open returns a Sink or throws IOException, plus close.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

public interface DataSource2 {

    void close();

    Sink open() throws IOException;

}
