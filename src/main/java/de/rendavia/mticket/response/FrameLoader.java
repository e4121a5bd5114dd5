/*
 * Plays GIF frames by loading one decoded frame at a time and handing each to a listener through a
 * Handler when that frame is due. start begins a chain. scheduleNextFrame advances the decoder and
 * requests the next frame into a FrameTarget, whose onResourceReady posts message 1 timed for
 * delivery. The callback then runs onFrameLoaded, which swaps in the new target, notifies the
 * listener, posts message 2 to clear the old target and schedules the next load. stop ends the
 * chain once any in-flight load lands, and destroy also clears the frame on show.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Objects;
import java.util.UUID;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Encoder;

class FrameLoader {

    private final FrameReadyListener listener;
    private final GifDecoder decoder;
    private final Handler handler;
    private boolean running = false;
    /**
     * True from issuing a frame request until onFrameLoaded handles it, so at most one frame load
     * is in flight.
     */
    private boolean loadPending = false;
    private FrameTarget currentTarget;


    private BaseRequest<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder;

    /**
     * Set by destroy and reset by start; while true, frames that still arrive are released instead
     * of shown.
     */
    private boolean destroyed;

    public FrameLoader(Context context, FrameReadyListener listener,GifDecoder decoder,
                       int width,int height) {
        // A null handler makes the other constructor create a main-looper Handler wired to
        // FrameHandlerCallback.
        this(listener, decoder, null,
                createRequestBuilder(context,decoder,width,height,
                        LoaderFactory.get(context).getBitmapPool()));
    }

    /**
     * Request signature whose equality rests only on its UUID, so each new instance differs from
     * every earlier one.
     */
    static class UniqueKey implements DigestUpdatable{

        private final UUID id;

        public UniqueKey() {
            this(UUID.randomUUID());
        }

        UniqueKey(UUID id) {
            this.id = id;
        }

        @Override
        public void updateDigest(MessageDigest digest) throws UnsupportedEncodingException {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof UniqueKey) {
                return ((UniqueKey) obj).id.equals(id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    private static BaseRequest<GifDecoder ,GifDecoder,Bitmap,Bitmap>
    createRequestBuilder(Context context, GifDecoder decoder,
                         int width, int height, BitmapPool bitmapPool) {
        GifFrameBitmapDecoder bitmapDecoder = new GifFrameBitmapDecoder(bitmapPool);
        ModelWrapperLoader dataFetcher = new ModelWrapperLoader();
        Encoder encoder = Observables.encoder();
        // The decoder itself is the model; memory and disk caching are off and each frame is sized
        // to width by height.
        return LoaderFactory.with(context)
                .using(dataFetcher,GifDecoder.class)
                .load(decoder)
                .as(Bitmap.class)
                .sourceEncoder(encoder)
                .decoder(bitmapDecoder)
                .skipMemoryCache(true)
                .diskCacheStrategy(CacheStrategy.NONE)
                .override(width,height);

    }



    static class FrameTarget extends ResourceTarget<Bitmap>{
        private final Handler handler;
        private final int index;
        private final long targetTimeMs;
        private Bitmap frame;

        public FrameTarget(Handler handler, int index, long targetTimeMs) {
            this.handler = handler;
            this.index = index;
            this.targetTimeMs = targetTimeMs;
        }

        public Bitmap getFrame() {
            return frame;
        }

        @Override
        public void onResourceReady(Bitmap resource, TargetRequestListener<? super Bitmap> glideAnimation) {
            frame = resource;
            // message 1: frame ready, delivered at the frame's due time
            Message msg = handler.obtainMessage(1,this);
            // The time is on the SystemClock.uptimeMillis base; if it has already passed, the
            // message is handled as soon as the queue reaches it.
            handler.sendMessageAtTime(msg,targetTimeMs);

        }
    }

    private class FrameHandlerCallback implements Handler.Callback{

        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1){
                FrameTarget target = (FrameTarget)msg.obj;

                onFrameLoaded(target);
                return true;
            }else if(msg.what == 2){
                LoaderFactory.clear((FrameTarget)msg.obj);
            }
            return false;
        }
    }

    private void scheduleNextFrame(){
        if(running && !loadPending ){
            loadPending = true;
            // The delay is read before advance, so it belongs to the frame on show; at uptime 5000
            // with a 100 ms delay, the next frame is due at 5100.
            long targetTime = SystemClock.uptimeMillis() + decoder.getCurrentDelay();
            decoder.advance();
            FrameTarget target = new FrameTarget(handler,decoder.getCurrentFrameIndex(),
                    targetTime);
            // A fresh UniqueKey per request keeps successive loads of the same decoder model from
            // counting as one request.
            requestBuilder.signature(new UniqueKey())
                    .into(target);
        }
    }

    public void destroy(){
        // Clears the displayed target now; a load still in flight is released later by
        // onFrameLoaded because destroyed is set.
        stop();
        if(currentTarget != null){
            LoaderFactory.clear(currentTarget);
        }
        currentTarget = null;
        destroyed = true;
    }

    public Bitmap getCurrentFrame() {
        return currentTarget != null ? currentTarget.getFrame() : null;
    }

    void onFrameLoaded(FrameTarget frameTarget) {
        if (destroyed) {
            handler.obtainMessage(2, frameTarget).sendToTarget();
            return;
        }
        FrameTarget oldTarget = currentTarget;
        currentTarget = frameTarget;
        listener.onFrameReady(frameTarget.index);
        if (oldTarget != null) {
            // The old target is cleared through a posted message, so this happens after the
            // listener has been told about the new frame.
            handler.obtainMessage(2,oldTarget).sendToTarget();
        }
        loadPending = false;
        // Reschedules only while running; after stop the chain ends here with loadPending false,
        // ready for start.
        scheduleNextFrame();
    }



    public void setTransformation(Transformation<Bitmap> transformation) {
        Objects.requireNonNull(transformation, "Transformation must not be null");
        // Only requests issued after this call use the transformation; a null argument throws
        // NullPointerException.
        this.requestBuilder = requestBuilder.transform(transformation);
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        // If a load is still pending from before a stop, scheduleNextFrame does nothing here and
        // that load's arrival resumes the chain.
        destroyed = false;
        scheduleNextFrame();
    }

    public void stop() {
        // Does not cancel an in-flight load; its frame is still shown when it arrives.
        running = false;
    }


    public interface FrameReadyListener {
        void onFrameReady(int index);
    }

    FrameLoader(FrameReadyListener listener, GifDecoder decoder, Handler handler,
                BaseRequest<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder) {
        // A handler passed in is used as given, without FrameHandlerCallback attached.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        }
        this.listener = listener;
        this.decoder = decoder;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
    }
}
