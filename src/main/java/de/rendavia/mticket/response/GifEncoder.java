package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an animated GIF89a stream frame by frame. Call start, then addFrame for each frame, then
 * finish. The first frame's palette becomes the global color table, and each later frame carries
 * its own local table.
 */
public class GifEncoder {
    private int width; // image size

    private int height;

    private Integer transparentColor = null; // transparent color if given

    private int transparentIndex; // transparent index in color table

    /**
     * A value below zero skips the looping extension entirely; zero or more writes it before the
     * first frame.
     */
    private int repeatCount = -1; // no repeat

    private int delay = 0; // frame delay (hundredths)

    private boolean started = false; // ready to output frames

    private OutputStream out;

    private Bitmap image; // current frame

    private byte[] rgbPixels; // BGR byte array from frame

    private byte[] indexedPixels; // converted frame indexed to palette

    private int colorDepth; // number of bit planes

    private byte[] colorTable; // RGB palette

    private boolean[] usedColors = new boolean[256]; // active palette entries

    /**
     * Seven means 2^(7+1) = 256 entries, matching the 768-byte table that writeColorTable always
     * pads to.
     */
    private int paletteBits = 7; // color table size (bits-1)

    private int disposal = -1; // disposal code (-1 = use default)

    private boolean closeStream = false; // close stream when finished

    private boolean firstFrame = true;

    private boolean sizeSet = false; // if false, get size from first frame

    private int sampleFactor = 10; // default sample factor

    // whether the current frame has enough fully transparent pixels
    private boolean hasTransparent;

    /**
     * Analyzes the frame's colors, builds the color table and converts the
     * pixels to palette indices.
     */
    private void computePalette() {
        byte[] palSrc = rgbPixels; // BGR byte array
        int palSize = rgbPixels.length;
        int array_size = palSize / 3;
        indexedPixels = new byte[array_size];
        ColorQuantizer quantizer = new ColorQuantizer(palSrc, palSize, sampleFactor);
        colorTable = quantizer.process();

        // Swaps bytes 0 and 2 of every entry, turning the table built from BGR input into the RGB
        // order the GIF table uses. It also clears the used flags left over from the previous
        // frame.
        for (int i = 0; i < colorTable.length; i += 3) {
            byte temp = colorTable[i];
            colorTable[i] = colorTable[i + 2];
            colorTable[i + 2] = temp;
            usedColors[i / 3] = false;
        }

        int rgbIndex = 0;
        // map each pixel to its palette index
        for (int pixelIndex = 0; pixelIndex < array_size; pixelIndex++) {
            // These read the bytes in stored order, blue first, which is the same order the
            // quantizer was built from.
            int r = (rgbPixels[rgbIndex++] & 0xff);
            int g = (rgbPixels[rgbIndex++] & 0xff);
            int b = (rgbPixels[rgbIndex++] & 0xff);

            int colorIndex = quantizer.search(r, g, b);
            // Only entries that some pixel maps to are marked, so findClosestColor never picks a
            // color absent from this frame.
            usedColors[colorIndex] = true;
            indexedPixels[pixelIndex] = (byte) colorIndex;
        }

        // With the frame indexed, the RGB buffer is dropped. The depth and size bits always
        // describe a 256-entry table.
        rgbPixels = null;
        colorDepth = 8;
        paletteBits = 7;

        // get closest match to transparent color if specified
        if (transparentColor != null) {
            // An explicit transparent color wins. Otherwise a frame with enough zero pixels uses
            // the used entry closest to black, since those pixels were extracted as 0,0,0.
            transparentIndex = findClosestColor(transparentColor);
        } else if (hasTransparent) {
            transparentIndex = findClosestColor(0);
        }
    }

    /**
     * Returns index of palette color closest to c.
     *
     * @param c Color
     * @return int
     */
    private int findClosestColor(int c) {
        // Index 0 is returned when no entry is marked used. The start value 256^3 exceeds the
        // largest possible distance 3*255^2 = 195075, so the first used entry always replaces it.
        if (colorTable == null)
            return -1;
        int r = Color.red(c);
        int g = Color.green(c);
        int b = Color.blue(c);
        int minpos = 0;
        int dmin = 256 * 256 * 256;
        int len = colorTable.length;
        // Each pass advances i by 3 across the three increments. index is taken while i points at
        // the third byte, e.g. i = 5 gives entry 1.
        for (int i = 0; i < len; ) {
            int dr = r - (colorTable[i++] & 0xff);
            int dg = g - (colorTable[i++] & 0xff);
            int db = b - (colorTable[i] & 0xff);
            int d = dr * dr + dg * dg + db * db;
            int index = i / 3;
            if (usedColors[index] && (d < dmin)) {
                dmin = d;
                minpos = index;
            }
            i++;
        }
        return minpos;
    }

    /**
     * Extracts image pixels into byte array "pixels"
     */
    private void extractPixels() {
        int w = image.getWidth();
        int h = image.getHeight();
        // A frame of another size is drawn at the top-left of a fresh ARGB_8888 bitmap of the GIF
        // size. Larger frames are cropped, and smaller ones leave the rest fully transparent.
        if ((w != width) || (h != height)) {
            // create new image with right size/format
            Bitmap temp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(temp);
            canvas.drawBitmap(image, 0, 0, null);
            image = temp;
            w = width;
            h = height;
        }
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        rgbPixels = new byte[pixels.length * 3];

        int pixel;
        int transparentCount = 0;
        int rgbIndex = 0;
        hasTransparent = false;

        for (int element : pixels) {
            pixel = element;
            // Only the exact value 0 counts, meaning fully transparent black. Partly transparent
            // or transparent non-black pixels do not count.
            if (pixel == 0) {
                transparentCount++;
            }
            // Bytes are stored blue, green, red, and alpha is dropped.
            rgbPixels[rgbIndex++] = (byte) (pixel & 0xff);
            rgbPixels[rgbIndex++] = (byte) ((pixel >> 8) & 0xff);
            rgbPixels[rgbIndex++] = (byte) ((pixel >> 16) & 0xff);
        }

        // Percentage of zero pixels, e.g. 50 of 1000 gives 5.0. The check is strictly above 4, so
        // exactly 4% does not count as transparent.
        double transparentRatio = (double) (transparentCount * 100) / (double) pixels.length;
        hasTransparent = transparentRatio > 4;

        if (Log.isLoggable("AnimatedGifEncoder", Log.DEBUG)) {
            new StringBuilder().append("got pixels for frame with ").append(transparentRatio).append("%")
                    .append(" transparent pixels");
        }
    }

    /**
     * Writes Graphic Control Extension
     *
     * @throws IOException IOException
     */
    private void writeGraphicControl() throws IOException {
        // extension introducer, GCE label, block size (4)
        out.write(0x21);
        out.write(0xf9);
        out.write(4);

        int transp, disp;
        // Transparency also switches disposal to 2. An explicit disposal overrides that and is
        // masked to 3 bits, then shifted into bits 2-4. E.g. disposal 2 with transparency packs to
        // 0x09.
        if ((transparentColor == null) && !hasTransparent) {
            transp = 0;
            disp = 0;
        } else {
            transp = 1;
            disp = 2;
        }
        if (disposal >= 0) {
            disp = disposal & 7;
        }
        disp <<= 2;

        // packedFields
        // Bit 0: Transparent Color Flag
        // Bit 1: User Input Flag
        // Bits 2 - 4: Disposal Method
        out.write(0 | // packedfields
                disp | 0 | transp);
        writeShort(delay); // delay x 1/100 sec

        // The index is written even when the transparency flag is 0.
        out.write(transparentIndex); // transparent color index
        out.write(0); // end of GCE data
    }

    /**
     * Writes Image Descriptor
     *
     * @throws IOException IOException
     */
    private void writeImageDescriptor() throws IOException {
        out.write(0x2c); // GIF image separator
        writeShort(0);// Image left position
        writeShort(0); // Image top position
        writeShort(width); // image size
        writeShort(height);
        // The first frame relies on the global table. Later frames set the local-table flag with
        // size 7, giving 0x87, and addFrame writes the local table right after.
        if (firstFrame) {
            out.write(0);
        } else {
            out.write(0x80 | paletteBits);
        }
    }

    /**
     * Writes Logical Screen Descriptor.
     *
     * @throws IOException IOException
     */
    private void writeLogicalScreenDescriptor() throws IOException {
        // logical screen size
        writeShort(width);
        writeShort(height);

        // Packs to 0x80 | 0x70 | 7 = 0xF7.
        out.write(0x80 | // 1 : global color table flag = 1 (gct used)
                // 2-4 : color resolution = 7
                0x70 | 0x00 | // 5 : gct sort flag = 0
                paletteBits); // 6-8 : gct size

        out.write(0); // background color index
        out.write(0); // pixel aspect ratio - assume 1:1
    }

    /**
     * Writes Netscape Application Extension for looping
     *
     * @throws IOException
     */
    private void writeNetscapeExtension() throws IOException {
        out.write(0x21); // extension introducer
        out.write(0xff); // app extension label
        out.write(11); // block size
        writeString("NETSCAPE2.0");
        out.write(3); // sub-block size
        out.write(1); // loop sub-block id
        writeShort(repeatCount); // loop count (extra iterations, 0=repeat forever)
        out.write(0); // block terminator
    }

    /**
     * Writes color table.
     *
     * @throws IOException IOException
     */
    private void writeColorTable() throws IOException {
        out.write(colorTable, 0, colorTable.length); // write color table
        // Zero-fills up to 768 bytes so the written table always matches the 256-entry size field,
        // however many colors the quantizer returned.
        int noOfBytes = (3 * 256) - colorTable.length;
        for (int i = 0; i < noOfBytes; i++) {
            out.write(0);
        }
    }

    /**
     * Encodes and writes pixel data.
     *
     * @throws IOException IOException
     */
    private void writePixelData() throws IOException {
        LzwEncoder encoder = new LzwEncoder(width, height, indexedPixels, colorDepth);
        encoder.encodeImage(out);
    }

    /**
     * Write 16-bit value to output stream, LSB first.
     *
     * @param Value int
     * @throws IOException IOException
     */
    private void writeShort(int Value) throws IOException {
        // Little-endian, e.g. 320 is written as 0x40, 0x01. Bits above 16 are dropped.
        out.write(Value & 0xFF);
        out.write((Value >> 8) & 0xFF);
    }

    /**
     * Writes string to output stream.
     *
     * @param s String
     * @throws IOException IOException
     */
    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            // The cast keeps only the low 8 bits of each char, which is enough for the ASCII text
            // written here.
            out.write((byte) s.charAt(i));
        }
    }

    /**
     * Adds next GIF frame and writes it to the stream. Invoking finish() writes
     * the trailer.
     *
     * @param image Bitmap containing frame to write
     * @return boolean True if successful
     */
    public boolean addFrame(Bitmap image) {
        // Returns false before start or for a null frame, and writes nothing.
        if ((image == null) || !started) {
            return false;
        }
        boolean ok = true;
        try {
            if (!sizeSet) {
                // use first frame's size
                setSize(image.getWidth(), image.getHeight());
            }
            this.image = image; // store reference
            extractPixels(); // convert to correct format
            computePalette();
            // Order matters: the header comes from start, then the screen descriptor, the global
            // table and the optional loop extension, all before the first frame's control block.
            if (firstFrame) { // logical screen descriptor
                writeLogicalScreenDescriptor();
                writeColorTable();
                if (repeatCount >= 0) {
                    // use NS app extension to indicate reps
                    writeNetscapeExtension();
                }
            }

            writeGraphicControl(); // write graphic control extension
            writeImageDescriptor(); // image descriptor
            if (!firstFrame) {
                writeColorTable(); // local color table
            }
            writePixelData(); // encode pixel data

            // This is cleared only after a frame is fully written, so an IOException leaves the
            // next frame treated as the first.
            firstFrame = false;
        } catch (IOException e) {
            ok = false;
        }
        return ok;
    }

    /**
     * Flushes any pending data and closes output file. If writing to an
     * OutputStream, the stream is not closed.
     *
     * @return boolean
     */
    public boolean finish() {
        if (!started) {
            return false;
        }
        boolean ok = true;
        // Cleared before writing, so after a failed finish both addFrame and finish refuse further
        // calls.
        started = false;
        try {
            out.write(0x3b); // gif trailer
            out.flush();
            if (closeStream) {
                out.close();
            }

        } catch (IOException e) {
            ok = false;
        }

        // reset for subsequent use
        transparentIndex = 0;
        out = null;
        image = null;
        rgbPixels = null;
        indexedPixels = null;
        colorTable = null;
        // closeStream is only ever set to false in this class, so closing the stream stays with
        // the caller.
        closeStream = false;
        firstFrame = true;

        return ok;
    }

    /**
     * Sets frame delay in milliseconds
     *
     * @param ms int
     */
    public void setDelay(int ms) {
        // Converts to hundredths, e.g. 25 ms becomes 2.5, which rounds to 3.
        delay = Math.round(ms / 10.0f);
    }

    /**
     * Sets the GIF frame size. The default size is the size of the first frame
     * added if this method is not invoked.
     *
     * @param w int
     * @param h int
     */
    public void setSize(int w, int h) {
        // The size can only change until the first frame is written; later calls are ignored.
        // Values below 1 fall back to 320x240.
        if (started && !firstFrame)
            return;
        width = w;
        height = h;
        if (width < 1) {
            width = 320;
        }
        if (height < 1) {
            height = 240;
        }
        sizeSet = true;
    }

    /**
     * Initiates writing of a GIF file to the given stream.
     *
     * @param os OutputStream
     * @return boolean
     */
    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        boolean ok = true;
        // Only the 6-byte header is written here. The screen descriptor waits for the first frame
        // because the size may come from it. started mirrors whether the header write succeeded.
        closeStream = false;
        out = os;
        try {
            writeString("GIF89a"); // header
        } catch (IOException e) {
            ok = false;
        }
        return started = ok;
    }
}
