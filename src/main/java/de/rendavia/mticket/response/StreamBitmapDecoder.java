/*
 * Decodes a GIF stream into a GifDrawable resource. The stream is read fully into memory, a pooled
 * header parser and a pooled frame decoder are borrowed, and the first frame is decoded. Both
 * helpers go back to their pools afterwards. The default pools are static, so every instance built
 * with the short constructor shares them, and their methods are synchronized. The result is null
 * when the header's count is not positive, its position is nonzero, or the first frame does not
 * decode.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

public class StreamBitmapDecoder implements DataFetcher<InputStream, GifDrawable> {
    private static final ParserPool DEFAULT_PARSER_POOL = new ParserPool();
    private static final DecoderPool DEFAULT_DECODER_POOL = new DecoderPool();
    private final Context context;
    private final BitmapPool bitmapPool;
    private final DecoderPool decoderPool;
    private final BitmapPoolAdapter frameProvider;
    private final ParserPool parserPool;

    @Override
    public String getId() {
        return "";
    }

    public StreamBitmapDecoder(Context context, BitmapPool bitmapPool) {
        this(context, bitmapPool, DEFAULT_PARSER_POOL, DEFAULT_DECODER_POOL);
    }

    StreamBitmapDecoder(Context context, BitmapPool bitmapPool, ParserPool parserPool, DecoderPool decoderPool) {
        // Holding the application context keeps the drawable from pinning a shorter-lived context
        // such as an activity.
        this.context = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
        this.decoderPool = decoderPool;
        // This single adapter over the bitmap pool is handed to every new decoder and every
        // drawable this instance builds.
        this.frameProvider = new BitmapPoolAdapter(bitmapPool);
        this.parserPool = parserPool;
    }

    private LottieDrawableResource decodeFrame(byte[] data, int width, int height, GifHeaderParser parser, GifDecoder decoder) {
        ScanState header = parser.getHeader();
        // A header that fails these checks yields null, and no frame is decoded.
        if (header.getCount() <= 0 || header.getPosition() != 0) {
            return null;
        }
        // The drawable is built with this already decoded first frame.
        Bitmap firstFrame = decodeBitmap(decoder, header, data);
        if (firstFrame == null) {
            return null;
        }
        Transformation<Bitmap> transformation = Transformation.noTransformation();
        GifDrawable gifDrawable = new GifDrawable(this.context, this.frameProvider, this.bitmapPool, transformation, width, height, header, data, firstFrame);
        return new LottieDrawableResource(gifDrawable);
    }

    private Bitmap decodeBitmap(GifDecoder decoder, ScanState header, byte[] data) {
        // Order matters: the data is loaded, the decoder is advanced, and then the current frame
        // is read.
        decoder.setData(header, data);
        decoder.advance();
        return decoder.getNextFrame();
    }

    private static byte[] readStream(InputStream stream) {
        // Reads in 16 KB chunks. On an IOException the bytes read so far are returned, so a read
        // failure yields a truncated array rather than an exception.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = stream.read(buffer);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byteArrayOutputStream.flush();
                    return byteArrayOutputStream.toByteArray();
                }
            }
        } catch (IOException e) {
            return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public LottieDrawableResource decode(InputStream source, int width, int height) {
        byte[] data = readStream(source);
        // Both objects are borrowed before the try. The finally block returns them even when
        // decodeFrame throws or returns null, so each borrowed object goes back exactly once.
        GifHeaderParser parser = this.parserPool.obtain(data);
        GifDecoder decoder = this.decoderPool.obtain(this.frameProvider);
        try {
            return decodeFrame(data, width, height, parser, decoder);
        } finally {
            this.parserPool.release(parser);
            this.decoderPool.release(decoder);
        }
    }

    static class ParserPool {
        /**
         * The queue starts empty and has no cap, so the pool grows to the peak number of
         * concurrent decodes.
         */
        private final Queue<GifHeaderParser> pool = Util.createQueue(0);

        ParserPool() {
        }

        public synchronized GifHeaderParser obtain(byte[] data) {
            GifHeaderParser parser = this.pool.poll();
            if (parser == null) {
                parser = new GifHeaderParser();
            }
            // A reused parser was cleared on release, and setData points it at the new bytes.
            return parser.setData(data);
        }

        public synchronized void release(GifHeaderParser parser) {
            // Clearing before pooling drops the previous data, so an idle parser does not keep it
            // reachable.
            parser.clear();
            this.pool.offer(parser);
        }
    }

    static class DecoderPool {
        private final Queue<GifDecoder> pool = Util.createQueue(0);

        DecoderPool() {
        }

        public synchronized GifDecoder obtain(GifDecoder.BitmapProvider provider) {
            GifDecoder decoder;
            decoder = this.pool.poll();
            // A pooled decoder keeps the provider it was created with, so the provider argument
            // matters only when a new decoder is built.
            if (decoder == null) {
                decoder = new GifDecoder(provider);
            }
            return decoder;
        }

        public synchronized void release(GifDecoder decoder) {
            // Cleared before it re-enters the queue, mirroring the parser pool.
            decoder.clear();
            this.pool.offer(decoder);
        }
    }
}
