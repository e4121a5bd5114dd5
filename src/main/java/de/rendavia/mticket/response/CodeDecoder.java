package de.rendavia.mticket.response;

import java.util.Map;

/**
 * Decoder that either returns a ScanResult or reports its failure through one of the declared
 * checked exceptions.
 */
public interface CodeDecoder {
    ScanResult decode(ImageSource imageSource, Map<DecodeHint, ?> map) throws ScanNotFoundException, DecodeException, ScanFormatException;

    void reset();
}
