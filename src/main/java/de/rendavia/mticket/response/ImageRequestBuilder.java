/*
 * Configures a request that decodes images to Bitmap, through a fluent builder. Each setter calls
 * its BaseRequest counterpart and returns this builder, so chained calls keep the
 * ImageRequestBuilder type. The constructor reads the bitmap pool and decode format from the
 * loader of the request it is built from. The primary and secondary transform hooks apply the
 * loader's matching transform through bitmapTransform.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class ImageRequestBuilder<ModelType, TranscodeType> extends BaseRequest<ModelType, ImageResource2, Bitmap, TranscodeType> {
    /**
     * Taken from the source request's loader at construction and not reassigned afterwards.
     */
    private final BitmapPool bitmapPool;
    /**
     * Decode format read from the same loader as the pool.
     */
    private ImageDecodeFormat engine;

    /**
     * other.loader is dereferenced directly, so a null other or a null loader throws
     * NullPointerException.
     */
    ImageRequestBuilder(RequestLoadProvider<ModelType, ImageResource2, Bitmap, TranscodeType> loadProvider, Class<TranscodeType> transcodeClass, BaseRequest<ModelType, ?, ?, ?> other) {
        super(loadProvider, transcodeClass, other);
        SamplingStrategy strategy = SamplingStrategy.DEFAULT;
        bitmapPool = other.loader.getBitmapPool();
        ImageDecodeFormat format = other.loader.getDecodeFormat();
        this.engine = format;
        new StreamBitmapDecoder2(bitmapPool, format);
        new DescriptorBitmapDecoder(bitmapPool, format);
    }

    /**
     * Overrides the base hook by routing to the public primaryTransform, so both paths apply the
     * same loader transform.
     */
    @Override
    void applyPrimaryTransform() {
        primaryTransform();
    }

    /**
     * Looks up the transform from the loader on every call instead of keeping a copy in this
     * builder.
     */
    public ImageRequestBuilder<ModelType, TranscodeType> primaryTransform() {
        return bitmapTransform(loader.getPrimaryTransform());
    }

    @Override
    void applySecondaryTransform() {
        secondaryTransform();
    }

    /**
     * Same as primaryTransform, but reads the loader's secondary transform.
     */
    public ImageRequestBuilder<ModelType, TranscodeType> secondaryTransform() {
        return bitmapTransform(loader.getSecondaryTransform());
    }

    /**
     * Hands the transforms straight to BaseRequest.transform. The declared return type is raw, so
     * a chain continuing after this call loses its generic parameters.
     */
    public ImageRequestBuilder bitmapTransform(BitmapTransform... downsampleStrategies) {
        super.transform(downsampleStrategies);
        return this;
    }

    /**
     * This override and those below it call the base setter only for its effect and return this,
     * which narrows the return type for chaining.
     */
    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> withResourceId(int value) {
        super.withResourceId(value);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> listener(BooleanPairFactory<TranscodeType> requestListener) {
        super.listener(requestListener);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> cacheDecoder(ResultDecoder<File, Bitmap> cacheDecoder) {
        super.cacheDecoder(cacheDecoder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> sourceDecoder(ResultDecoder<ImageResource2, Bitmap> sourceDecoder) {
        super.sourceDecoder(sourceDecoder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> cacheMode(CacheMode cache) {
        super.cacheMode(cache);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> encoder(ResponseCallback2<Bitmap> encoder) {
        super.encoder(encoder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> transcoder(Transcoder<? super ModelType, TranscodeType> transcoder) {
        super.transcoder(transcoder);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> model(ModelType thumbModel) {
        super.model(thumbModel);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> resize(int width, int height) {
        super.resize(width, height);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> priority(LoadPriority priority) {
        super.priority(priority);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> signature(DigestUpdatable signature) {
        super.signature(signature);
        return this;
    }

    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> skip(boolean skip) {
        super.skip(skip);
        return this;
    }
    
    /**
     * The cast is unchecked. If the base clone returned another class, a ClassCastException would
     * be thrown here.
     */
    @Override
    public ImageRequestBuilder<ModelType, TranscodeType> clone() {
        return (ImageRequestBuilder<ModelType, TranscodeType>) super.clone();
    }

    /**
     * Works like bitmapTransform but takes the base ResourceTransform type, and it also returns
     * the raw type.
     */
    @Override
    public ImageRequestBuilder transform(ResourceTransform... decodes) {
        super.transform(decodes);
        return this;
    }

    /**
     * Returns the target built by BaseRequest unchanged; only the declared type is restated.
     */
    @Override
    public ImageTarget<TranscodeType> into(ImageView view) {
        return super.into(view);
    }
}
