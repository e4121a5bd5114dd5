/*
 * Glide bitmap transformation that center-crops the source bitmap to the requested output size. It
 * takes the target bitmap from the pool when the pool has one.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class MatchBiggerDimensionCrop extends BitmapTransformation {
	public MatchBiggerDimensionCrop(BitmapPool bitmapPool) {
		super(bitmapPool);
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap.Config config = toTransform.getConfig();
		// A bitmap can report a null config, so ARGB_8888 is used for the pool lookup in that
		// case.
		Bitmap.Config safeConfig = config != null ? config : Bitmap.Config.ARGB_8888;
		Bitmap overwritePool = pool.get(outWidth, outHeight, safeConfig);
		Bitmap cropped = TransformationUtils.centerCrop(overwritePool, toTransform, outWidth, outHeight);
		// If centerCrop did not use the pooled bitmap, that bitmap goes back to the pool, and it
		// is recycled if the pool refuses it.
		if (overwritePool != null && !overwritePool.equals(cropped) && !pool.put(overwritePool)) {
			overwritePool.recycle();
		}
		return cropped;
	}

	@Override
	public String getId() {
		String name = MatchBiggerDimensionCrop.class.getName();
		return name;
	}
}
