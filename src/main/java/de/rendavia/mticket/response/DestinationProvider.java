package de.rendavia.mticket.response;

public interface DestinationProvider {
    /**
     * Supplies the destination value.
     */
    TlsProtocol getDestination();
}
