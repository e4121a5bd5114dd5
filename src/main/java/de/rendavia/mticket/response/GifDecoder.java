/*
 * Decodes and composes GIF frames from metadata parsed elsewhere (a ScanState with frame list,
 * canvas size and global color table) plus the raw file bytes given to setData. getNextFrame takes
 * the frame at framePointer and picks its local or the global color table, blanking the
 * transparent index on a copy. It then calls renderFrame, which applies the previous frame's
 * disposal to the shared mainPixels canvas, LZW-decodes the frame into indexPixels through
 * decodeBitmapData, and draws its rows onto the canvas before copying the canvas into a bitmap.
 * setData leaves framePointer at -1, which getNextFrame rejects, so advance must run before the
 * first frame is requested.
 */
package de.rendavia.mticket.response;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class GifDecoder {

    /**
     * obtain may return null, in which case getNextBitmap creates the bitmap itself; release is
     * called only from clear, for lastBitmap.
     */
    public interface BitmapProvider {

        Bitmap obtain(int width, int height, Bitmap.Config config);

        void release(Bitmap bitmap);
    }

    /**
     * STATUS_PARTIAL_DECODE marks pixel data that ended early or held invalid codes; getNextFrame
     * still returns a bitmap in that case, with missing pixels as index 0.
     */
    static final int STATUS_OK = 0;
    static final int STATUS_FORMAT_ERROR = 1;
    static final int STATUS_OPEN_ERROR = 2;
    static final int STATUS_PARTIAL_DECODE = 3;
    /**
     * 4096 is 2^12, the size of a table for 12-bit LZW codes; decodeBitmapData takes
     * Integer.numberOfTrailingZeros of it, which is 12, as the limit on the initial code size.
     */
    private static final int MAX_STACK_SIZE = 4096;
    private static final int DISPOSAL_UNSPECIFIED = 0;
    private static final int DISPOSAL_NONE = 1;
    private static final int DISPOSAL_BACKGROUND = 2;
    private static final int DISPOSAL_PREVIOUS = 3;
    private static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
    private static final String TAG = "s31";
    /**
     * A GIF data sub-block has a one-byte length, so it holds at most 255 bytes and always fits in
     * 256.
     */
    private byte[] blockBuffer;
    private BitmapProvider bitmapProvider;
    private int[] activeColorTable;
    /**
     * Set by setData only when some frame uses DISPOSAL_PREVIOUS; it decides whether renderFrame
     * keeps a lastBitmap snapshot to restore.
     */
    private boolean hasTransparency;
    /**
     * ARGB canvas of columns * rows pixels that persists between frames, so each frame is drawn
     * over what earlier frames left.
     */
    private int[] mainPixels;
    private Bitmap lastBitmap;
    /**
     * Color indices of the frame being drawn, row-major with the frame's own width;
     * decodeBitmapData may grow it but never shrinks it.
     */
    private byte[] indexPixels;
    /**
     * LZW string table: for each code, prefixTable holds the code of its string without the last
     * byte and suffixTable holds that last byte; pixelStack collects one string's bytes in
     * reverse.
     */
    private byte[] suffixTable;
    private byte[] pixelStack;
    private short[] prefixTable;
    /**
     * 256-entry scratch copy, so blanking a transparent index does not change the frame's or the
     * header's color table.
     */
    private int[] tempColorTable;
    private ScanState header;
    private int status;
    private int framePointer;
    private ByteBuffer rawData;

    /**
     * Creates a new GifDecoder that obtains its bitmaps from the given BitmapProvider.
     */
    public GifDecoder(BitmapProvider bitmapProvider) {
        tempColorTable = new int[256];
        blockBuffer = new byte[256];
        this.bitmapProvider = bitmapProvider;
        header = new ScanState();
    }

    /**
     * Reads the LZW minimum code size and the sub-blocks that follow from rawData and fills
     * indexPixels with width * height indices. With a null frame it uses the canvas size and reads
     * from the current buffer position.
     */
    private void decodeBitmapData(GifFrame gifFrame) {
        int nullCode = -1;
        int pixelCount = 0;
        int count = 0;
        int bi = 0;
        int pi = 0;
        int datum = 0;
        int bits = 0;
        int inCode = 0;
        int codeSize = 0;
        int codeMask = 0;
        int code = 0;

        if (gifFrame != null) {
            // Jump to the frame start position
            ((Buffer) rawData).position(gifFrame.bufferFrameStart);
        }

        final int dataSize;
        if (gifFrame == null) {
            dataSize = header.columns * header.rows;
        } else {
            dataSize = gifFrame.width * gifFrame.height;
        }

        // The array is reused when large enough, so after a large frame it may be longer than
        // dataSize; only the first dataSize entries matter.
        if (indexPixels == null || indexPixels.length < dataSize) {
            indexPixels = new byte[dataSize]; // Allocate new pixel array
        }

        if (prefixTable == null) {
            prefixTable = new short[MAX_STACK_SIZE];
        }

        if (suffixTable == null) {
            suffixTable = new byte[MAX_STACK_SIZE];
        }

        if (pixelStack == null) {
            pixelStack = new byte[MAX_STACK_SIZE + 1];
        }

        // Initialize GIF data stream decoder.
        codeSize = readByte();
        // A code size of 12 or more would leave no room in the 4096-entry table, so the frame is
        // blanked to index 0 and marked partial.
        if (codeSize >= Integer.numberOfTrailingZeros(MAX_STACK_SIZE)) {
            status = STATUS_PARTIAL_DECODE;
            if (dataSize > 0) {
                Arrays.fill(indexPixels, 0, dataSize, (byte) 0);
            }
            return;
        }
        // For codeSize 8: clear code 256, end code 257, first free code 258, starting code width 9
        // bits and mask 511.
        int clearCode = 1 << codeSize;
        int endOfInformationCode = clearCode + 1;
        int availableCode = clearCode + 2;
        int oldCode = nullCode;
        int codeMaskSize = codeSize + 1;
        codeMask = (1 << codeMaskSize) - 1;
        // Codes below the clear code are the single-byte root strings, each standing for its own
        // value.
        for (code = 0; code < clearCode; code++) {
            prefixTable[code] = 0;
            suffixTable[code] = (byte) code;
        }

        // Decode GIF pixel stream.
        int index, top, first;
        first = top = 0;
        while (pixelCount < dataSize) {
            // A zero-length sub-block ends the image data; reaching it before all pixels are
            // filled marks a partial decode.
            if (count == 0) {
                count = readBlock();
                if (count <= 0) {
                    status = STATUS_PARTIAL_DECODE;
                    break;
                }
                bi = 0;
            }
            // Codes are packed least-significant bit first, so each new byte goes above the bits
            // already held; with 3 bits held, byte 0xAB is added as 0xAB << 3.
            datum += (blockBuffer[bi] & 0xff) << bits;
            bits += 8;
            bi++;
            count--;
            while (bits >= codeMaskSize) {
                code = datum & codeMask;
                datum >>= codeMaskSize;
                bits -= codeMaskSize;
                // end of information code, abort
                if (code == endOfInformationCode) {
                    // This break, like the two below, leaves only the code loop; the outer loop
                    // goes on reading sub-blocks until every pixel is filled or a zero-length
                    // block appears.
                    break;
                }
                // reset the decoder
                if (code == clearCode) {
                    codeMaskSize = codeSize + 1;
                    codeMask = (1 << codeMaskSize) - 1;
                    availableCode = clearCode + 2;
                    oldCode = nullCode;
                    continue;
                }
                // A code above the next free code cannot have been defined yet, so the stream is
                // invalid from here.
                if (code > availableCode) {
                    status = STATUS_PARTIAL_DECODE;
                    break;
                }
                // The first code after a clear has no previous string to extend, so it must be a
                // root and is written out directly.
                if (oldCode == nullCode) {
                    if (top >= MAX_STACK_SIZE - 1) {
                        status = STATUS_PARTIAL_DECODE;
                        break;
                    }
                    index = suffixTable[code];
                    first = code;
                    oldCode = code;
                    if (pi < dataSize) {
                        indexPixels[pi++] = (byte) index;
                        pixelCount++;
                    }
                    continue;
                }
                inCode = code;
                // A code equal to availableCode is the one about to be defined: its string is the
                // previous string plus that string's first byte, so that byte is pushed and the
                // previous code is expanded instead.
                if (code >= availableCode) {
                    pixelStack[top++] = (byte) first;
                    inCode = oldCode;
                }
                // Following the prefix chain pushes the string's bytes from last to first; the top
                // bound keeps a cyclic or corrupt chain from overrunning pixelStack.
                while (inCode >= clearCode && top < MAX_STACK_SIZE) {
                    pixelStack[top++] = suffixTable[inCode];
                    inCode = prefixTable[inCode];
                }
                // The chain ends at a root, whose byte is the first byte of the string and also
                // the byte appended to the new table entry.
                index = suffixTable[inCode] & 0xff;
                first = index;
                pixelStack[top++] = (byte) index;

                // Add a new string to the table, but only if space is available
                if (availableCode < MAX_STACK_SIZE) {
                    prefixTable[availableCode] = (short) oldCode;
                    suffixTable[availableCode] = (byte) first;
                    availableCode++;
                    // Code width grows when the next free code reaches a power of two: at 9 bits,
                    // availableCode 512 gives 512 & 511 == 0, so width becomes 10 and mask 511 +
                    // 512 = 1023; it stops at 4096, so width never passes 12.
                    if ((availableCode & codeMask) == 0 && availableCode < MAX_STACK_SIZE) {
                        codeMaskSize++;
                        codeMask += availableCode;
                    }
                }
                oldCode = code;
                // Pop a pixel off the pixel stack
                while (top > 0) {
                    final byte pixel = pixelStack[--top];
                    if (pi < dataSize) {
                        indexPixels[pi++] = pixel;
                        pixelCount++;
                    }
                }
            }
        }
        // Pixels the stream did not supply are set to index 0.
        for (int i = pi; i < dataSize; i++) {
            indexPixels[i] = 0;
        }
    }

    /**
     * Bitmaps always have the canvas size and ARGB_8888 and are marked as having alpha, because
     * pixels no frame has painted stay 0, which is transparent.
     */
    private Bitmap getNextBitmap() {
        Bitmap.Config config = DEFAULT_CONFIG;
        Bitmap result = bitmapProvider.obtain(header.columns, header.rows, config);
        if (result == null) {
            result = Bitmap.createBitmap(header.columns, header.rows, config);
        }
        setHasAlphaCompat(result);
        return result;
    }

    /**
     * On underflow the byte reads as 0 and status becomes STATUS_FORMAT_ERROR.
     */
    private int readByte() {
        int currentByte = 0;
        try {
            currentByte = rawData.get() & 0xFF;
        } catch (Exception e) {
            status = STATUS_FORMAT_ERROR;
        }
        return currentByte;
    }

    /**
     * Reads a length byte and then that many bytes into blockBuffer, returning the count.
     * ByteBuffer.get with a length throws without copying when too few bytes remain, so a short
     * block returns 0 and decodeBitmapData treats it as the end of data.
     */
    private int readBlock() {
        int blockSize = readByte();
        int n = 0;
        if (blockSize > 0) {
            try {
                int count;
                while (n < blockSize) {
                    count = blockSize - n;
                    rawData.get(blockBuffer, n, count);
                    n += count;
                }
            } catch (Exception e) {
                status = STATUS_FORMAT_ERROR;
            }
        }
        return n;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private static void setHasAlphaCompat(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            bitmap.setHasAlpha(true);
        }
    }

    /**
     * Composes gifFrame onto the mainPixels canvas and returns a new bitmap with the result.
     * Disposal of previousFrame is applied first, because GIF disposal describes what happens to a
     * frame's area before the next frame is drawn.
     */
    private Bitmap renderFrame(GifFrame gifFrame, GifFrame previousFrame) {

        final int width = header.columns;
        final int height = header.rows;

        // Refresh mainPixels if there is no previous frame
        if (previousFrame == null) {
            // previousFrame is null for frame 0, including after wrapping from the last frame, so
            // each loop starts from a fully transparent canvas.
            Arrays.fill(mainPixels, 0);
        }

        // If we have a previous frame, apply its disposal method
        if (previousFrame != null) {
            final int dm = previousFrame.disposalMethod;

            if (dm > DISPOSAL_UNSPECIFIED) {
                if (dm == DISPOSAL_PREVIOUS) {
                    // Restores the snapshot taken after the last frame that kept its pixels; with
                    // no snapshot yet, the canvas is left as it is.
                    if (lastBitmap != null) {
                        lastBitmap.getPixels(mainPixels, 0, width, 0, 0, width, height);
                    }
                } else if (dm == DISPOSAL_BACKGROUND) {

                    // The previous frame's area is filled with 0, which is transparent, when the
                    // current frame has transparency; otherwise with header.right, or 0 again when
                    // the frame has a local table and header.left equals its transparent index.
                    int ic = 0;
                    if (!gifFrame.hasTransparency) {
                        ic = header.right;
                        if (gifFrame.localColorTable != null && header.left == gifFrame.transparentColorIndex) {
                            ic = 0;
                        }
                    }
                    // The area is clipped to the canvas, and the sums are taken as long so large
                    // offsets cannot overflow; offsetY 90 with height 20 on a 100-row canvas
                    // clears rows 90 to 99.
                    int fromRow = Math.max(previousFrame.offsetY, 0);
                    int toRow = (int) Math.min((long) previousFrame.offsetY + previousFrame.height, (long) height);
                    int fromColumn = Math.max(previousFrame.offsetX, 0);
                    int toColumn = (int) Math.min((long) previousFrame.offsetX + previousFrame.width, (long) width);

                    for (int row = fromRow; row < toRow; row++) {
                        int frameOffsetLine = row * width;
                        for (int pixelColumnIndex = fromColumn; pixelColumnIndex < toColumn; pixelColumnIndex++)
                            mainPixels[frameOffsetLine + pixelColumnIndex] = ic;
                    }
                }
            }
        }

        // Decode pixels for this frame into indexPixels.
        decodeBitmapData(gifFrame);

        // Interlaced rows arrive in four passes, starting at rows 0, 4, 2 and 1 with steps 8, 8, 4
        // and 2; for height 10 the order is 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
        int pass = 1;
        int inc = 8;
        int iline = 0;
        for (int i = 0; i < gifFrame.height; i++) {

            int line = i;
            if (gifFrame.interlace) {
                if (iline >= gifFrame.height) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        case 4:
                            iline = 1;
                            inc = 2;
                        default:
                            break;
                    }
                }
                line = iline;
                iline += inc;
            }
            // keep original line offset + relative offset inside frame
            line += gifFrame.offsetY;

            // Rows that land outside the canvas are skipped.
            if (line >= 0 && line < header.rows) {
                final int k = line * header.columns;
                int dx = k + gifFrame.offsetX; // start of line in dest
                int dlim = dx + gifFrame.width; // end of dest line
                // Each row is clipped to the canvas on both sides, and sx skips the source pixels
                // cut off on the left: with offsetX -3, dx starts at k and sx at i * width + 3.
                if ((k + header.columns) < dlim) {
                    dlim = k + header.columns; // past dest edge
                }
                if (dx < k) {
                    dx = k;
                }
                int sx = i * gifFrame.width + (dx - (k + gifFrame.offsetX)); // start of line in source
                while (dx < dlim) {
                    // map color and insert in destination
                    final int index = indexPixels[sx++] & 0xff;
                    // An index past the color table maps to 0. A color of 0, including the
                    // transparent index blanked in getNextFrame, leaves the canvas pixel
                    // unchanged, so earlier frames show through.
                    final int c = index < activeColorTable.length ? activeColorTable[index] : 0;
                    if (c != 0) {
                        mainPixels[dx] = c;
                    }
                    dx++;
                }
            }
        }

        // The snapshot is taken only after frames that keep their pixels, so a later frame whose
        // disposal is DISPOSAL_PREVIOUS can return the canvas to this state.
        if (hasTransparency && (gifFrame.disposalMethod == DISPOSAL_UNSPECIFIED || gifFrame.disposalMethod == DISPOSAL_NONE)) {
            if (lastBitmap == null) {
                lastBitmap = getNextBitmap();
            }
            lastBitmap.setPixels(mainPixels, 0, width, 0, 0, width, height);
        }

        // Each call returns a separate bitmap; only the canvas carries state to the next frame.
        Bitmap result = getNextBitmap();
        result.setPixels(mainPixels, 0, width, 0, 0, width, height);
        return result;
    }

    public void advance() {
        // Wraps to 0 after the last frame, and goes from -1 to 0 after setData; a count of 0
        // throws ArithmeticException.
        framePointer = (framePointer + 1) % header.count;
    }

    public int getFrameCount() {
        return header.count;
    }

    public int getCurrentFrameIndex() {
        return framePointer;
    }

    public synchronized Bitmap getNextFrame() {
        GifFrame frame;
        GifFrame previousFrame = null;

        // No frames, or a pointer before the first advance, turns into a format error. Once status
        // is a format or open error, every call returns null until setData resets it.
        if (header.count <= 0 || framePointer < 0) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                // the message is built but not logged
                new StringBuilder().append("unable to decode frame, frameCount=").append(header.count)
                        .append(" framePointer=").append(framePointer);
            }
            status = STATUS_FORMAT_ERROR;
        }
        if (status == STATUS_FORMAT_ERROR || status == STATUS_OPEN_ERROR) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                // the message is built but not logged
                new StringBuilder().append("Unable to decode frame, status=").append(status);
            }
            return null;
        }
        status = STATUS_OK;
        frame = header.entries.get(framePointer);
        // The frame before in list order is used as the previous frame, so frame 0 is drawn on a
        // cleared canvas.
        int previousFramePointer = framePointer - 1;
        if (previousFramePointer >= 0) {
            previousFrame = header.entries.get(previousFramePointer);
        }

        // Set the appropriate color table.
        activeColorTable = frame.localColorTable != null ? frame.localColorTable : header.values;
        if (activeColorTable == null) {
            Log.isLoggable(TAG, Log.DEBUG);
            // No color table defined.
            status = STATUS_FORMAT_ERROR;
            return null;
        }

        if (frame.hasTransparency) {
            // Set transparent color if specified, working on a copy of the color table.
            System.arraycopy(activeColorTable, 0, tempColorTable, 0, Math.min(activeColorTable.length, tempColorTable.length));
            activeColorTable = tempColorTable;
            // An out-of-range transparent index is ignored, so no entry is blanked.
            if (frame.transparentColorIndex >= 0 && frame.transparentColorIndex < activeColorTable.length) {
                activeColorTable[frame.transparentColorIndex] = 0;
            }
        }
        return renderFrame(frame, previousFrame);
    }

    /**
     * After clear, header is null, so every method that reads it throws NullPointerException until
     * setData is called again.
     */
    public void clear() {
        header = null;
        indexPixels = null;
        mainPixels = null;
        if (lastBitmap != null) {
            bitmapProvider.release(lastBitmap);
        }
        lastBitmap = null;
        rawData = null;
    }

    public int getCurrentDelay() {
        // Returns -1 when there are no frames or advance has not yet been called after setData.
        if (header.count > 0 && framePointer >= 0) {
            return getDelay(framePointer);
        }
        return -1;
    }

    public int getDelay(int n) {
        int delay = -1;
        // Indexes outside 0 to count - 1 give -1; the delay is returned as stored in the frame
        // entry.
        if ((n >= 0) && (n < header.count)) {
            delay = header.entries.get(n).delay;
        }
        return delay;
    }

    public int getLoopCount() {
        // -1 plays once, 0 loops forever
        if (header.lastIndex == -1) {
            return 1;
        } else if (header.lastIndex == 0) {
            return 0;
        } else {
            // Any other value n gives n + 1, so lastIndex 2 gives 3.
            return header.lastIndex + 1;
        }
    }

    /**
     * Resets the decoder for a new GIF: status OK, framePointer -1 and a little-endian buffer over
     * data. data and header must describe the same file, because frames are read from the offsets
     * stored in header.entries.
     */
    public void setData(ScanState header, byte[] data) {
        this.header = header;
        status = STATUS_OK;
        framePointer = -1;
        rawData = ByteBuffer.wrap(data);
        ((Buffer) rawData).rewind();
        rawData.order(ByteOrder.LITTLE_ENDIAN);

        hasTransparency = false;
        for (GifFrame frame : header.entries) {
            if (frame.disposalMethod == DISPOSAL_PREVIOUS) {
                hasTransparency = true;
                break;
            }
        }
        // Both buffers are sized to the canvas; decodeBitmapData grows indexPixels if a frame is
        // larger.
        indexPixels = new byte[header.columns * header.rows];
        mainPixels = new int[header.columns * header.rows];
    }

}
