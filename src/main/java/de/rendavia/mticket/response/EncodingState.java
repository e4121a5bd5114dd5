/*
 * Mutable encoder state holding the current mode, NUMERIC at start, and a running length starting
 * at 0. Callers switch modes through the setters and advance or reset the length, and nothing here
 * bounds that length.
 */
package de.rendavia.mticket.response;

final class EncodingState {

    private enum EncodingMode {
        NUMERIC,
        ALPHA,
        ISO_IEC_646
    }

    private EncodingMode mode = EncodingMode.NUMERIC;
    private int length = 0;

    int getLength() {
        return length;
    }

    void addLength(int additionlLength) {
        length += additionlLength;
    }

    boolean isAlphaMode() {
        return mode == EncodingMode.ALPHA;
    }

    boolean isIsoIec646Mode() {
        return mode == EncodingMode.ISO_IEC_646;
    }

    void setAlphaMode() {
        mode = EncodingMode.ALPHA;
    }

    void setIsoIec646Mode() {
        mode = EncodingMode.ISO_IEC_646;
    }

    void setNumericMode() {
        mode = EncodingMode.NUMERIC;
    }

    void setLength(int length) {
        this.length = length;
    }
}
