/*
 * Decodes general text from a bit array by handing a fresh buffer to the shared bit reader.
 */
package de.rendavia.mticket.response;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

final class GeneralTextDecoder extends BitStreamDecoder2 {

    GeneralTextDecoder(BitArray information) {
        super(information);
    }

    @Override
    public String decode() throws NotFoundException, FormatException {
        StringBuilder buffer = new StringBuilder();
        // The returned String comes straight from the reader; nothing is added here.
        return this.getBitReader().appendNumeric(buffer, 5);
    }
}
