/*
 * Decodes an expanded field for application identifier 392x. It skips the first 8 bits and appends
 * the compressed GTIN. It then appends "(392", a 2-bit digit and ")", followed by the
 * general-purpose field from bit 50.
 */
package de.rendavia.mticket.response;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

final class Ai392Decoder extends ExpandedFieldDecoder {
    Ai392Decoder(BitArray information) {
        super(information);
    }

    @Override
    public String parseInformation() throws NotFoundException, InvalidVersionException {
        // The GTIN starts at bit 8 and the digit is read at bits 48 and 49, so shorter data cannot
        // hold both.
        if (getInformation().getSize() < 48) {
            throw NotFoundException.getNotFoundInstance();
        }
        StringBuilder sb = new StringBuilder();
        encodeCompressedGtin(sb, 8);
        int lastAiDigit = getGeneralDecoder().extractNumericValue(48, 2);
        sb.append("(392");
        // The digit ranges from 0 to 3; for example, a value of 1 yields "(3921)".
        sb.append(lastAiDigit);
        sb.append(')');
        sb.append(getGeneralDecoder().decodeGeneralPurposeField(50, null).getNewString());
        return sb.toString();
    }
}
