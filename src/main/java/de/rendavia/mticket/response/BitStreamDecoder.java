/*
 * Turns a BitArray into text by reading variable-width codes from a moving bit position in one of
 * three modes: digit pairs, an alphanumeric set, and an ISO/IEC 646 set with lower case and
 * punctuation. decodeAll calls decodeStep repeatedly. Each step clears the shared text buffer,
 * sets the position in the shared ParsingState, and lets decodeSegment run the current mode's
 * segment decoder until one finishes or the position stops moving. Segment decoders switch mode
 * when they meet zero-bit terminator or padding patterns, and the mode stays in the reader across
 * steps. Because the buffer and reader are reused, calls on one instance must not overlap.
 */
package de.rendavia.mticket.response;

import coil.decode.DecodeResult;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

final class BitStreamDecoder {

    /**
     * Input bits, read most significant bit first through readBits; nothing here changes them.
     */
    private final BitArray bits;
    /**
     * Text of the current step; it is cleared at the start of each decodeStep, so its contents
     * belong to one step only.
     */
    private final StringBuilder result;
    /**
     * Holds the bit position and the current mode; decodeStep resets the position but never the
     * mode.
     */
    private final de.rendavia.mticket.response.ParsingState reader;

    BitStreamDecoder(BitArray bits) {
        this.reader = new de.rendavia.mticket.response.ParsingState();
        this.result = new StringBuilder();
        this.bits = bits;
    }

    /**
     * Tries a 5-bit code first, then a 6-bit code read from the same position, and returns the
     * char with the position just past the bits used. The only caller checks canDecodeAlphanumeric
     * first, which admits exactly the values handled here, so the exception is not reached from
     * that path.
     */
    private de.rendavia.mticket.response.CharResult decodeAlphanumericChar(int pos) {
        int parseResult1 = this.readBitsAt(pos, 5);

        if (parseResult1 == (char) 15) {
            return new de.rendavia.mticket.response.CharResult(pos + 5, '$');
        } else if (parseResult1 >= 5 && parseResult1 < (char) 15) {
            // 5-bit values 5 to 14 map to digits: 5 gives 5 + 48 - 5 = 48, which is '0', and 14
            // gives '9'.
            return new de.rendavia.mticket.response.CharResult(pos + 5, (char) (parseResult1 + 48 - 5));
        }

        // Reached when the 5-bit value is 0 to 4 or 16 to 31; the 6-bit read takes those same bits
        // plus one more.
        int parseResult2 = this.readBitsAt(pos, 6);

        if (parseResult2 >= 32 && parseResult2 < 58) {
            // 6-bit values 32 to 57 map to upper case: 32 + 33 = 65 is 'A', up to 57 + 33 = 90,
            // which is 'Z'.
            return new de.rendavia.mticket.response.CharResult(pos + 6, (char) (parseResult2 + 33));
        } else {
            switch (parseResult2) {
                case 58:
                    return new de.rendavia.mticket.response.CharResult(pos + 6, '*');
                case 59:
                    return new de.rendavia.mticket.response.CharResult(pos + 6, ',');
                case 60:
                    return new de.rendavia.mticket.response.CharResult(pos + 6, '-');
                case 61:
                    return new de.rendavia.mticket.response.CharResult(pos + 6, '.');
                case 62:
                    return new de.rendavia.mticket.response.CharResult(pos + 6, '/');
                default:
                    throw new IllegalStateException("Decoding invalid alphanumeric value: " + parseResult2);
            }
        }
    }

    /**
     * Uses the same 5-bit digit and '$' codes as the alphanumeric set, then 7-bit letters, then
     * 8-bit punctuation and space. Any other 8-bit value is a FormatException.
     */
    private de.rendavia.mticket.response.CharResult decodeIsoChar(int pos) throws FormatException {
        int parseResult1 = this.readBitsAt(pos, 5);

        if (parseResult1 == (char) 15) {
            return new de.rendavia.mticket.response.CharResult(pos + 5, '$');
        } else if (parseResult1 >= 5 && parseResult1 < (char) 15) {
            return new de.rendavia.mticket.response.CharResult(pos + 5, (char) (parseResult1 + 48 - 5));
        }

        int parseResult2 = this.readBitsAt(pos, 7);

        if (parseResult2 >= 64 && parseResult2 < 90) {
            // 7-bit values 64 to 89 plus 1 give 65 to 90, which is 'A' to 'Z'.
            return new de.rendavia.mticket.response.CharResult(pos + 7, (char) (parseResult2 + 1));
        } else if (parseResult2 >= 90 && parseResult2 < 116) {
            // 7-bit values 90 to 115 plus 7 give 97 to 122, which is 'a' to 'z'.
            return new de.rendavia.mticket.response.CharResult(pos + 7, (char) (parseResult2 + 7));
        } else {
            // Only the 8-bit codes 232 to 252 are defined; canDecodeIsoChar tests the same range.
            switch (this.readBitsAt(pos, 8)) {
                case 232:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '!');
                case 233:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '\"');
                case 234:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '%');
                case 235:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '&');
                case 236:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '\'');
                case 237:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '(');
                case 238:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, ')');
                case 239:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '*');
                case 240:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '+');
                case 241:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, ',');
                case 242:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '-');
                case 243:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '.');
                case 244:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '/');
                case 245:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, ':');
                case 246:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, ';');
                case 247:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '<');
                case 248:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '=');
                case 249:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '>');
                case 250:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '?');
                case 251:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, '_');
                case 252:
                    return new de.rendavia.mticket.response.CharResult(pos + 8, ' ');
                default:
                    throw FormatException.getFormatInstance();
            }
        }
    }

    /**
     * Returns two digits and the new position. When fewer than 7 bits are left, it reads only 4
     * bits as a single digit, maps 0 to 10 and n to n - 1, sets the second digit to 10, and moves
     * the position to the end of the bits.
     */
    private de.rendavia.mticket.response.BlockParseResult decodeNumericBlock(int pos) throws FormatException {
        if (pos + 7 > this.bits.getSize()) {
            int firstDigit = this.readBitsAt(pos, 4);

            if (firstDigit == 0) {
                firstDigit = 10;
            } else --firstDigit;

            return new de.rendavia.mticket.response.BlockParseResult(this.bits.getSize(), firstDigit, 10);
        }

        int parseResult = this.readBitsAt(pos, 7);
        // A 7-bit value v holds 11 * d1 + d2 + 8, so each digit is 0 to 10. For v = 45, (45 - 8) /
        // 11 = 3 and (45 - 8) % 11 = 4. canDecodeNumeric requires a nonzero first four bits, so v
        // is at least 8 and v - 8 is never negative.
        int digit1 = (parseResult - 8) / 11;
        int digit2 = (parseResult - 8) % 11;

        return new de.rendavia.mticket.response.BlockParseResult(pos + 7, digit1, digit2);
    }

    /**
     * Reads length bits from start as an unsigned integer with the first bit highest, so bits 1,
     * 0, 1 give 5. Callers check the remaining size before calling.
     */
    static int readBits(BitArray bits, int start, int length) {
        int result = 0;

        for (int i = 0; i < length; ++i)
            if (bits.get(start + i)) result |= 1 << (length - i - 1);



        return result;
    }

    /**
     * True only when at least 3 bits remain and all 3 are zero; this pattern switches a text
     * segment to numeric mode.
     */
    private boolean isNumericTerminator(int currentPos) {
        if (currentPos + 3 <= this.bits.getSize()) {
            for (int i = currentPos; i < currentPos + 3; ++i)
                if (this.bits.get(i))
                    return false;



            return true;
        } else return false;
    }

    /**
     * Matches the 5-bit pattern 00100 at currentPos, testing only bits that exist. With fewer than
     * 5 bits left, the absent bits are skipped, so two trailing zero bits already match. Returns
     * false when no bit remains.
     */
    private boolean isAlphaTerminator(int currentPos) {
        if (currentPos + 1 > this.bits.getSize()) {
            return false;
        } else {
            for (int i = 0; i < 5 && i + currentPos < this.bits.getSize(); ++i) {
                if (i == 2) {
                    if (!this.bits.get(currentPos + 2)) {
                        return false;
                    }
                } else if (this.bits.get(currentPos + i)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * True when up to 4 bits from currentPos, cut off at the end of the array, are all zero; false
     * when no bit remains.
     */
    private boolean isAlphaPadding(int currentPos) {
        if (currentPos + 1 > this.bits.getSize()) {
            return false;
        } else {
            for (int i = 0; i < 4 && i + currentPos < this.bits.getSize(); ++i)
                if (this.bits.get(currentPos + i))
                    return false;



            return true;
        }
    }

    /**
     * Mirrors the ranges in decodeAlphanumericChar: a 5-bit value of 5 to 15, or a 6-bit value
     * below 63. 6-bit values 16 to 31 already pass the 5-bit test, so in effect the 6-bit test
     * adds 32 to 62.
     */
    private boolean canDecodeAlphanumeric(int currentPos) {
        if (currentPos + 5 > this.bits.getSize()) {
            return false;
        } else {
            int five = this.readBitsAt(currentPos, 5);

            if (five >= 5 && five < 16) {
                return true;
            } else if (currentPos + 6 > this.bits.getSize()) {
                return false;
            } else {
                int six = this.readBitsAt(currentPos, 6);

                return six >= 16 && six < 63;
            }
        }
    }

    /**
     * Accepts exactly the codes that decodeIsoChar handles, checking each width only when enough
     * bits remain for it.
     */
    private boolean canDecodeIsoChar(int currentPos) {
        if (currentPos + 5 > this.bits.getSize()) {
            return false;
        } else {
            int five = this.readBitsAt(currentPos, 5);

            if (five >= 5 && five < 16) {
                return true;
            } else if (currentPos + 7 > this.bits.getSize()) {
                return false;
            } else {
                int seven = this.readBitsAt(currentPos, 7);

                if (seven >= 64 && seven < 116) {
                    return true;
                } else if (currentPos + 8 > this.bits.getSize()) {
                    return false;
                } else {
                    int eight = this.readBitsAt(currentPos, 8);

                    return eight >= 232 && eight < 253;
                }
            }
        }
    }

    /**
     * With 7 or more bits left, a block is valid unless its first four bits are all zero; such a
     * run ends the numeric loop so that isAlphaPadding can test it. With fewer bits left, any 4
     * remaining bits allow the short single-digit form.
     */
    private boolean canDecodeNumeric(int currentPos) {
        if (currentPos + 7 > this.bits.getSize()) {
            return currentPos + 4 <= this.bits.getSize();
        } else {
            for (int i = currentPos; i < currentPos + 3; ++i)
                if (this.bits.get(i))
                    return true;



            return this.bits.get(currentPos + 3);
        }
    }

    /**
     * Appends chars while the next code is alphanumeric. A char flagged as FNC1 ends the segment
     * as finished, with the text gathered so far. Otherwise the loop stops at the first code that
     * is not alphanumeric, and the bits there choose the next mode.
     */
    private de.rendavia.mticket.response.DecodeResult decodeAlphanumericSegment() {
        while (this.canDecodeAlphanumeric(this.reader.getLength())) {
            de.rendavia.mticket.response.CharResult charResult = this.decodeAlphanumericChar(this.reader.getLength());

            this.reader.setLength(charResult.getNewPosition());

            // The FNC1 char is not appended; the returned DecodedChars carries the position just
            // past it.
            if (charResult.isFnc1()) {
                de.rendavia.mticket.response.DecodedChars decodedChars = new de.rendavia.mticket.response.DecodedChars(this.reader.getLength(), this.result.toString());

                return new de.rendavia.mticket.response.DecodeResult(decodedChars, true);
            }

            this.result.append(charResult.getValue());
        }

        // 000 switches to numeric mode and skips 3 bits. 00100 switches to ISO/IEC 646 mode and
        // skips 5 bits, or moves to the end when 5 or fewer bits remain. If neither matches, mode
        // and position stay as they are, and decodeSegment stops once a pass makes no progress.
        if (this.isNumericTerminator(this.reader.getLength())) {
            this.reader.addLength(3);
            this.reader.setNumericMode();
        } else if (this.isAlphaTerminator(this.reader.getLength())) {
            if (this.reader.getLength() + 5 < this.bits.getSize()) {
                this.reader.addLength(5);
            } else {
                this.reader.setLength(this.bits.getSize());
            }

            this.reader.setIsoIec646Mode();
        }

        return new de.rendavia.mticket.response.DecodeResult(false);
    }

    /**
     * Runs the segment decoder for the current mode again and again, since each may switch mode,
     * until one reports finished or a pass leaves the position unchanged. Returns the last
     * segment's decoded information, which decodeStep tests for null.
     */
    private de.rendavia.mticket.response.DecodedChars decodeSegment() throws FormatException {
        boolean finishedSubMode;
        int oldLength;
        de.rendavia.mticket.response.DecodeResult result;

        // keep decoding while the position advances and no segment has finished
        do {
            oldLength = this.reader.getLength();
            if (this.reader.isAlphaMode()) {
                result = this.decodeAlphanumericSegment();

                finishedSubMode = result.isFinished();
            } else if (reader.isIsoIec646Mode()) {
                result = this.decodeIsoSegment();

                finishedSubMode = result.isFinished();
            } else {
                result = this.decodeNumericSegment();

                finishedSubMode = result.isFinished();
            }
        } while (oldLength != this.reader.getLength() && !finishedSubMode);

        return result.getDecodedInformation();
    }

    /**
     * Same structure as decodeAlphanumericSegment, except that 00100 here switches back to
     * alphanumeric mode.
     */
    private de.rendavia.mticket.response.DecodeResult decodeIsoSegment() throws FormatException {
        while (this.canDecodeIsoChar(this.reader.getLength())) {
            de.rendavia.mticket.response.CharResult charResult = this.decodeIsoChar(this.reader.getLength());
            this.reader.setLength(charResult.getNewPosition());

            if (charResult.isFnc1()) {
                de.rendavia.mticket.response.DecodedChars decodedChars = new de.rendavia.mticket.response.DecodedChars(this.reader.getLength(), this.result.toString());

                return new de.rendavia.mticket.response.DecodeResult(decodedChars, true);
            }

            this.result.append(charResult.getValue());
        }

        if (this.isNumericTerminator(this.reader.getLength())) {
            this.reader.addLength(3);
            this.reader.setNumericMode();
        } else if (this.isAlphaTerminator(this.reader.getLength())) {
            if (this.reader.getLength() + 5 < this.bits.getSize()) {
                this.reader.addLength(5);
            } else {
                this.reader.setLength(this.bits.getSize());
            }

            this.reader.setAlphaMode();
        }

        return new de.rendavia.mticket.response.DecodeResult(false);
    }

    /**
     * Appends two digits per block. A first digit flagged as FNC1 finishes the segment and keeps
     * the second digit as a remaining value, unless that digit is FNC1 as well. A second digit
     * flagged as FNC1 finishes the segment after the first digit has been appended.
     */
    private de.rendavia.mticket.response.DecodeResult decodeNumericSegment() throws FormatException {
        while (this.canDecodeNumeric(this.reader.getLength())) {
            de.rendavia.mticket.response.BlockParseResult block = this.decodeNumericBlock(this.reader.getLength());

            this.reader.setLength(block.getNewPosition());
            if (block.isFirstDigitFnc1()) {
                de.rendavia.mticket.response.DecodedChars decodedChars = block.isSecondDigitFnc1() ? new de.rendavia.mticket.response.DecodedChars(this.reader.getLength(), this.result.toString()) : new de.rendavia.mticket.response.DecodedChars(this.reader.getLength(), this.result.toString(), block.getSecondDigit());

                return new de.rendavia.mticket.response.DecodeResult(decodedChars, true);
            }

            this.result.append(block.getFirstDigit());
            if (block.isSecondDigitFnc1()) {
                de.rendavia.mticket.response.DecodedChars decodedChars = new de.rendavia.mticket.response.DecodedChars(this.reader.getLength(), this.result.toString());

                return new de.rendavia.mticket.response.DecodeResult(decodedChars, true);
            }

            this.result.append(block.getSecondDigit());
        }

        // Four zero bits after the digits switch the reader to alphanumeric mode and move the
        // position past them.
        if (this.isAlphaPadding(this.reader.getLength())) {
            this.reader.setAlphaMode();
            this.reader.addLength(4);
        }

        return new de.rendavia.mticket.response.DecodeResult(false);
    }

    /**
     * Decodes from startPos onward and appends each step's text, after TextDecoder.parse, to
     * message, so any text message already held stays at the front. A remaining digit left by one
     * step is passed on as text that begins the next step. Returns the whole message once a step
     * does not move the position.
     */
    String decodeAll(StringBuilder message, int startPos) throws NotFoundException, FormatException {
        String minus = null;

        while (true) {
            de.rendavia.mticket.response.DecodedChars decodedChars = this.decodeStep(startPos, minus);
            String zxingString = de.rendavia.mticket.response.TextDecoder.parse(decodedChars.getNewString());

            if (zxingString != null) message.append(zxingString);

            // The carried digit becomes the first char in the next step's buffer.
            minus = decodedChars.isRemaining() ? String.valueOf(decodedChars.getRemainingValue()) : null;

            // A step that makes no progress ends the loop; without this check the same step would
            // repeat forever.
            if (startPos == decodedChars.getNewPosition()) return message.toString();

            startPos = decodedChars.getNewPosition();
        }
    }

    /**
     * Decodes one run from currentPos, with minus, when it is not null, as the first text. The
     * mode left by the previous step is kept.
     */
    de.rendavia.mticket.response.DecodedChars decodeStep(int currentPos, String minus) throws FormatException {
        // Clears the previous step's text, which decodeAll has already used.
        this.result.setLength(0);

        if (minus != null) this.result.append(minus);

        this.reader.setLength(currentPos);
        de.rendavia.mticket.response.DecodedChars result = this.decodeSegment();

        // Carries a remaining value from the segment result into the returned DecodedChars; in
        // both cases the position and text come from the shared reader and buffer.
        if (result != null && result.isRemaining())
            return new de.rendavia.mticket.response.DecodedChars(this.reader.getLength(), this.result.toString(), result.getRemainingValue());

        return new de.rendavia.mticket.response.DecodedChars(this.reader.getLength(), this.result.toString());
    }

    int readBitsAt(int start, int length) {
        return readBits(this.bits, start, length);
    }
}
