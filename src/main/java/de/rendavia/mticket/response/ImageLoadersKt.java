package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Adapts a Presenter into image-loading function objects of different shapes.
 */
public final class ImageLoadersKt {

    /**
     * Returns the bitmap from e() on the load request for the given name and size.
     */
    public static final ComposableFunction3<String, Integer, Integer, Bitmap> toBitmapLoader(final Presenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<this>");
        final class BitmapLoader extends Lambda<Bitmap> implements ComposableFunction3<String, Integer, Integer, Bitmap> {
            @Override
            public final Bitmap invoke(String image, Integer width, Integer height) {
                Intrinsics.checkNotNullParameter(image, "image");
                // The default arguments (0.0f, mask 8) leave the last option at its default.
                return Presenter.loadByName$default(presenter, image, width, height, 0.0f, 8, null).e();
            }

            BitmapLoader() {
                super(3);
            }
        }
        return new BitmapLoader();
    }


    /**
     * Async variant: the bitmap goes to onComplete through ImageLoadCallback instead of being
     * returned.
     */
    public static final LazyItemComposable<String, Integer, Integer, Function1<? super Bitmap, UnitValue>, UnitValue> toCallbackLoader(final Presenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<this>");
        final class CallbackLoader extends Lambda implements LazyItemComposable {
            public final void load(String image, Integer width, int height, Function1<? super Bitmap, UnitValue> onComplete) {
                Intrinsics.checkNotNullParameter(image, "image");
                Intrinsics.checkNotNullParameter(onComplete, "onComplete");
                Presenter.loadByName$default(presenter, image, width, height, 0.0f, 8, null).c(new ImageLoadCallback(onComplete));
            }

            @Override
            public Object invoke(Object image, Object width, Object height, Object onComplete) {
                // height arrives boxed and is unboxed, so a null height throws
                // NullPointerException; width stays nullable.
                load((String) image, (Integer) width, ((Number) height).intValue(), (Function1) onComplete);
                return UnitValue.INSTANCE;
            }

            CallbackLoader() {
                super(4);
            }
        }
        return (LazyItemComposable<String, Integer, Integer, Function1<? super Bitmap, UnitValue>, UnitValue>) (LazyItemComposable) new CallbackLoader();
    }


    /**
     * Loads straight into the view; height is passed as null and left at its default (mask 12).
     */
    public static final ComposableFunction3<String, Integer, ImageView, UnitValue> toImageViewLoader(final Presenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<this>");
        final class ImageViewLoader extends Lambda implements ComposableFunction3 {
            public final void load(String image, Integer width, ImageView view) {
                Intrinsics.checkNotNullParameter(image, "image");
                Intrinsics.checkNotNullParameter(view, "view");
                Presenter.loadByName$default(presenter, image, width, null, 0.0f, 12, null).i(view);
            }

            @Override
            public Object invoke(Object image, Object width, Object view) {
                load((String) image, (Integer) width, (ImageView) view);
                return UnitValue.INSTANCE;
            }

            ImageViewLoader() {
                super(3);
            }
        }
        return new ImageViewLoader();
    }


    /**
     * Loads a typed ImageResource through loadStop; width is unboxed and must not be null.
     */
    public static final ComposableFunction3<ImageResource, Integer, ImageView, UnitValue> toTypedImageLoader(final Presenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<this>");
        final class TypedImageLoader extends Lambda implements ComposableFunction3 {
            public final void load(ImageResource image, int width, ImageView view) {
                Intrinsics.checkNotNullParameter(image, "image");
                Intrinsics.checkNotNullParameter(view, "view");
                presenter.loadStop(image, width).i(view);
            }

            @Override
            public Object invoke(Object image, Object width, Object view) {
                load((ImageResource) image, ((Number) width).intValue(), (ImageView) view);
                return UnitValue.INSTANCE;
            }

            TypedImageLoader() {
                super(3);
            }
        }
        return new TypedImageLoader();
    }
}
