/*
 * Leaves each value unchanged and always appends the tag "(3103)", whatever weight divisor it is
 * given.
 */
package de.rendavia.mticket.response;

final class ValueEncoder extends AbstractEncoder {

    ValueEncoder(BitField bits) {
        super(bits);
    }

    @Override
    protected int encodeValue(int value) {
        return value;
    }

    @Override
    protected void appendTag(StringBuilder buf, int weightDivisor) {
        buf.append("(3103)");
    }

}
