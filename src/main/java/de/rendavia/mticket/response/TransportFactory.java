/*
 * Creates a data transport for a payload type, given a string, an encoding and a transformer to
 * bytes.
 */
package de.rendavia.mticket.response;

import com.google.android.datatransport.Transport;

public interface TransportFactory {
    <T> Transport<T> create(String str, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transformer);
}
