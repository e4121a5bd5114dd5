/*
 * Holds one code payload: its bytes, format, byte segments, name, optional dimensions, and an
 * object tag that can be replaced. The bit length starts at eight per byte, or 0 for null data,
 * and can be overwritten later. Width and height of -1 mean no dimensions are known.
 */
package de.rendavia.mticket.response;

import java.util.List;

public final class CodeData {
    private final byte[] data;
    private final String format;
    private int bitLength;
    private final int width;
    private final int height;
    private Object tag;
    private final List<byte[]> segments;
    private final String name;

    public CodeData(byte[] data, String format, List<byte[]> segments, String name) {
        // Passes -1 for both height and width, so hasDimensions returns false.
        this(data, format, segments, name, -1, -1);
    }

    public List<byte[]> getSegments() {
        return segments;
    }

    public String getName() {
        return name;
    }

    public int getBitLength() {
        return bitLength;
    }

    public Object getTag() {
        return tag;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Zero counts as a real dimension; only negative values mean absent.
     */
    public boolean hasDimensions() {
        return width >= 0 && height >= 0;
    }

    public void setWidth(Integer width) {}

    public void setHeight(Integer height) {}

    public void setBitLength(int bitLength) {
        this.bitLength = bitLength;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Note the order: height comes before width.
     */
    public CodeData(byte[] data, String format, List<byte[]> segments, String name, int height, int width) {
        this.data = data;
        // For example, 3 bytes give 24 bits.
        this.bitLength = data == null ? 0 : data.length * 8;
        this.format = format;
        this.segments = segments;
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
