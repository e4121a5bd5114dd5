/*
 * Reads a value from the bit row, lets the subclass write a prefix from the raw value and
 * transform it, then appends the result padded with leading zeros.
 */
package de.rendavia.mticket.response;

import com.google.zxing.common.BitArray;

abstract class BasePaddedWriter extends BitFieldDecoder {

    BasePaddedWriter(BitArray row) {
        super(row);
    }

    protected abstract int computeValue(int raw);

    protected abstract void appendPrefix(StringBuilder result, int raw);

    final void appendPadded(StringBuilder buf, int index, int symbolSize) {
        int next = getFieldReader().readValue(index, symbolSize);
        appendPrefix(buf, next);
        final int value = computeValue(next);
        // Prepend a zero for each divisor from 100000 down to 10 that the value does not reach
        int padding = 5;
        int zeros = 100000;
        // Example: value 42 gives zeros for 100000, 10000, 1000 and 100, so it appends "000042";
        // value 0 appends "000000".
        for (; padding > 0; zeros /= 10, padding--) {
            if (((value / zeros) == 0))
                buf.append('0');
        }
        buf.append(value);
    }
}
