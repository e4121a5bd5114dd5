/*
 * Holds the two protocol keys in order, primary before secondary.
 */
package de.rendavia.mticket.response;

final class TlsProtocols {
    static final ByteKeyBase[] protocols = {ProtocolKeys.PRIMARY, ProtocolKeys.SECONDARY};
}
