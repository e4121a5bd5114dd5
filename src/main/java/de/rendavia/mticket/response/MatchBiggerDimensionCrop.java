package de.rendavia.mticket.response;

import android.graphics.Bitmap;

public final class MatchBiggerDimensionCrop extends PoolTransformation {
	public MatchBiggerDimensionCrop(Dispatcher bitmapPool) {
		super(bitmapPool);
	}

	@Override
	protected Bitmap transform(Dispatcher pool, Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap.Config config = toTransform.getConfig();
		Bitmap.Config safeConfig = config != null ? config : Bitmap.Config.ARGB_8888;
		Bitmap overwritePool = pool.obtain(outWidth, outHeight, safeConfig);
		Bitmap cropped = BitmapCropper.crop(overwritePool, toTransform, outWidth, outHeight);
		// If the cropper returned a different bitmap, the unused pooled one goes back to the pool,
		// or is recycled when the pool refuses it.
		if (overwritePool != null && !overwritePool.equals(cropped) && !pool.release(overwritePool)) {
			overwritePool.recycle();
		}
		return cropped;
	}

	@Override
	public String getId() {
		// The class name is the cache id, so every instance of this transformation shares cached
		// results.
		String name = MatchBiggerDimensionCrop.class.getName();
		return name;
	}
}
