/*
 * Applies an image transformation to a holder that carries a bitmap resource, a GIF resource or
 * both. The bitmap takes precedence: when the holder has one, only the bitmap is transformed and
 * the GIF is passed on unchanged; the GIF is transformed only when no bitmap is present. The
 * public constructor wraps the bitmap transformation and a bitmap pool in a ResourceTransformer
 * for the GIF side.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CompositeResourceTransformation implements ResourceTransform<ImageResourceHolder> {

    @NonNull
    private final ResourceTransform<Bitmap> bitmapTransformation;

    @Nullable
    private final ResourceTransform<GifDrawable> gifTransformation;

    public CompositeResourceTransformation(@NonNull BitmapPool dispatcher, @NonNull ResourceTransform<Bitmap> bitmapTransformation) {
        this(bitmapTransformation, new ResourceTransformer(bitmapTransformation, dispatcher));
    }

    CompositeResourceTransformation(@NonNull ResourceTransform<Bitmap> bitmapTransformation, ResourceTransform<GifDrawable> gifTransformation) {
        this.bitmapTransformation = bitmapTransformation;
        this.gifTransformation = gifTransformation;
    }

    @NonNull
    @Override
    public String getId() {
        // The id comes from the bitmap transformation only, so two composites built on the same
        // bitmap transformation report the same id.
        return bitmapTransformation.getId();
    }

    @NonNull
    @Override
    public Resource<ImageResourceHolder> transform(@NonNull Resource<ImageResourceHolder> resource, int width, int height) {
        Resource<Bitmap> bmp = resource.get().getBitmapResource();
        Resource<GifDrawable> gif = resource.get().getGifResource();

        if (bmp != null && bitmapTransformation != null) {
            Resource<Bitmap> transformedBitmap = bitmapTransformation.transform(bmp, width, height);
            // When the transformation returns an equal resource, the original holder is kept;
            // otherwise a new holder pairs the new bitmap with the untouched GIF.
            resource = bmp.equals(transformedBitmap) ? resource : new DataResource(new ImageResourceHolder(transformedBitmap, resource.get().getGifResource()));
        }

        else if (gif != null && gifTransformation != null) {
            // gifTransformation can be null through the package constructor, in which case the
            // resource is returned as it came in.
            Resource<GifDrawable> transformedGif = gifTransformation.transform(gif, width, height);
            resource = gif.equals(transformedGif) ? resource : new DataResource(new ImageResourceHolder(resource.get().getBitmapResource(), transformedGif));
        }

        return resource;
    }
}
