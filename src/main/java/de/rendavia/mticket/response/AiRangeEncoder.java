/*
 * Values below 10000 get the "(3202)" prefix and are kept as is; larger values get "(3203)" and
 * have 10000 subtracted.
 */
package de.rendavia.mticket.response;

import com.google.zxing.common.BitArray;

final class AiRangeEncoder extends AbstractEncoder {
    AiRangeEncoder(BitArray information) {
        super(information);
    }

    @Override
    protected int computeValue(int value) {
        // Uses the same 10000 threshold as appendPrefix, so 12345 becomes 2345 under "(3203)" and
        // 9999 stays 9999 under "(3202)".
        return (value < 10000) ? value : value - 10000;
    }

    @Override
    protected void appendPrefix(StringBuilder buf, int value) {
        if (value < 10000) {
            buf.append("(3202)");
        } else {
            buf.append("(3203)");
        }
    }
}
