/*
 * Reads the digits of one barcode row in two halves of up to six. Each first-half match adds a
 * digit and a parity bit, and those bits pick a leading digit that is inserted at the front. After
 * a middle range, the second half appends up to six more digits. The returned offset is where
 * reading stopped.
 */
package de.rendavia.mticket.response;

/*
 * <p>Implements decoding of the EAN-13 UPC/EAN format.</p>
 */
public final class Ean13Reader extends dl4
{

    static final int[] FIRST_DIGIT_PARITY = {
            0x00,
            0x0B,
            0x0D,
            0x0E,
            0x13,
            0x19,
            0x1C,
            0x15,
            0x16,
            0x1A
    };
    /**
     * Shared across calls, so one instance must not read two rows at once. It is zeroed at the
     * start of each call.
     */
    private final int[] digitCounts = new int[4];

    @Override
    protected int k(zj row, int[] startRange,
            StringBuilder resultString) throws od2
    {

        int[] counters = digitCounts;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int width = row.k();
        int rowOffset = startRange[1];

        int lgPatternFound = 0;

        for (int x = 0; x < 6 && rowOffset < width; x++)
        {
            int bestMatch = dl4.i(row, counters, rowOffset, dl4.b_4);
            resultString.append((char) ('0' + bestMatch % 10));
            for (int counter : counters)
            {
                rowOffset += counter;
            }
            // A match of 10 or more marks this position, and position x sets bit 5 - x. For
            // example, such matches at x = 1 and x = 3 give 16 + 4 = 20.
            if (bestMatch >= 10)
            {
                lgPatternFound |= 1 << (5 - x);
            }
        }

        prependDigitFromParity(resultString, lgPatternFound);

        int[] middleRange = dl4.m(row, rowOffset, true, dl4.b);
        // The second half starts at element 1 of the returned middle range.
        rowOffset = middleRange[1];

        for (int x = 0; x < 6 && rowOffset < width; x++)
        {
            int bestMatch = dl4.i(row, counters, rowOffset, dl4.a_5);
            resultString.append((char) ('0' + bestMatch));
            for (int counter : counters)
            {
                rowOffset += counter;
            }
        }

        return rowOffset;
    }

    private static void prependDigitFromParity(StringBuilder resultString,
            int lgPatternFound) throws od2
    {
        // The index of the table entry equal to the collected bits becomes the leading digit. If
        // no entry matches, the method throws what od2.a() returns.
        for (int d = 0; d < 10; d++)
        {
            if (lgPatternFound == FIRST_DIGIT_PARITY[d])
            {
                resultString.insert(0, (char) ('0' + d));
                return;
            }
        }
        throw od2.a();
    }

    @Override
    ii p()
    {
        return ii.EAN_13;
    }

}
