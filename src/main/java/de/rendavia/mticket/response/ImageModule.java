package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Supplies the converter that turns bitmaps and drawable resources into the icons the map draws
 * (the Google map takes BitmapDescriptors).
 */
public final class ImageModule {
    public static final ImageModule instance = new ImageModule();

    private ImageModule() {
    }

    public final IconFactory provideImageConverter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new IconFactory() {
            @Override
            public Object convertBitmap(Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                return BitmapDescriptorFactory.fromBitmap(bitmap);
            }

            @Override
            public Object createImageFromResource(int resourceId) {
                return BitmapDescriptorFactory.fromResource(resourceId);
            }
        };
    }
}
