/*
 * Exposes a rectangular crop of a row-major 8-bit luminance buffer to ZXing as a LuminanceSource,
 * and can mirror it horizontally. The constructor checks that the crop fits and, when inverted,
 * mirrors the crop rows directly in the caller's array. getMatrix and getRow then copy out of that
 * shared buffer using the left/top offsets and dataWidth as the row stride.
 */
package de.rendavia.mticket.response;

import com.google.zxing.LuminanceSource;

public final class CroppedLuminanceSource extends LuminanceSource {
    private final byte[] data;
   private final int dataWidth;
   private final int dataHeight;
   private final int left;
    private final int top;

    public CroppedLuminanceSource(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height, boolean isInverted) {
        super(width, height);
        // Only the right and bottom edges are checked against the buffer size.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
        if (isInverted) {
            // Mirroring writes into the passed array, so the caller's buffer is changed for every
            // later reader too.
            reverseRows(width, height);
        }
    }

    // Mirrors every row of the crop rectangle horizontally in place
    private void reverseRows(int width, int height) {
        byte[] yuvData = this.data;
        int rowStart = (this.top * this.dataWidth) + this.left;
        int y = 0;
        while (y < height) {
            int rowEnd = rowStart + width;
            int middle = (width / 2) + rowStart;
            int x1 = rowStart;
            int x2 = rowEnd - 1;
            while (x1 < middle) {
                byte temp = yuvData[x1];
                yuvData[x1] = yuvData[x2];
                yuvData[x2] = temp;
                x1++;
                x2--;
            }
            y++;
            rowStart += this.dataWidth;
        }
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        // When the crop covers the whole buffer, the backing array itself is returned without
        // copying.
        if (width == this.dataWidth && height == this.dataHeight) {
            return this.data;
        }
        int area = width * height;
        byte[] matrix = new byte[area];
        int inputOffset = (this.top * this.dataWidth) + this.left;
        // Full-width crops are contiguous in memory, so one copy starting at the top row suffices.
        if (width == this.dataWidth) {
            System.arraycopy(this.data, inputOffset, matrix, 0, area);
            return matrix;
        }
        // Otherwise each row is copied separately, stepping the source by dataWidth and the target
        // by width.
        for (int y = 0; y < height; y++) {
            System.arraycopy(this.data, inputOffset, matrix, y * width, width);
            inputOffset += this.dataWidth;
        }
        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // A missing or too-short row buffer is replaced. A longer one is reused, and only its
        // first width bytes are written.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(this.data, ((y + this.top) * this.dataWidth) + this.left, row, 0, width);
        return row;
    }
}
