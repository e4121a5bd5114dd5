/*
 * Applies a bitmap Transformation to the first frame of a DrawableHolder resource for Glide. The
 * frame is wrapped in a BitmapResource from the given pool and transformed; if a different bitmap
 * comes back it is wrapped in a new DrawableHolder, otherwise the original resource is returned.
 * The cache id is taken from the wrapped transformation.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;

public class ResourceTransformer implements Transformation<DrawableHolder> {
    private final BitmapPool bitmapPool;
    private final Transformation<Bitmap> transformation;

    public ResourceTransformer(Transformation<Bitmap> transformation, BitmapPool bitmapPool) {
        this.transformation = transformation;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<DrawableHolder> transform(Resource<DrawableHolder> resource, int outWidth, int outHeight) {
        DrawableHolder holder = resource.get();
        Bitmap bitmap = resource.get().getFirstFrame();
        BitmapResource bitmapResource = new BitmapResource(bitmap, bitmapPool);
        Bitmap transformed = (Bitmap) this.transformation.transform(bitmapResource, outWidth, outHeight).get();
        // A transformation that returns the same bitmap leaves the original resource in place,
        // with no new holder built.
        if (!transformed.equals(bitmap)) {
            return new SimpleResource(new DrawableHolder(holder, transformed, this.transformation));
        }
        return resource;
    }

    @Override
    public String getId() {
        return this.transformation.getId();
    }
}
