/*
 * Each factory checks that the loader is non-null and returns a function object that captures it.
 * The name-based variants call loadByName with a fixed scale of 1.0, and the ImageResource variant
 * uses loadStop. The variants differ only in where the result goes: returned as a Bitmap, handed
 * to a callback through ImageLoadCallback, or loaded into an ImageView.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts an AppImageLoader into image-loading function objects of different shapes.
 */
public final class ImageLoadersKt {

    public static final Function3<String, Integer, Integer, Bitmap> toBitmapLoader(final AppImageLoader presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<this>");
        final class BitmapLoader extends Lambda<Bitmap> implements Function3<String, Integer, Integer, Bitmap> {
            @Override
            public final Bitmap invoke(String image, Integer width, Integer height) {
                Intrinsics.checkNotNullParameter(image, "image");
                // Width and height are boxed and passed on as given, so either one may be null
                // here.
                return presenter.loadByName(image, width, height, 1.0f).getBitmap();
            }

            BitmapLoader() {
                super(3);
            }
        }
        return new BitmapLoader();
    }


    public static final Function4<String, Integer, Integer, Function1<? super Bitmap, Unit>, Unit> toCallbackLoader(final AppImageLoader presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<this>");
        final class CallbackLoader extends Lambda implements Function4 {
            /**
             * Width stays boxed and is passed on as given, but height is unboxed by invoke. A null
             * height therefore fails with NullPointerException before load runs.
             */
            public final void load(String image, Integer width, int height, Function1<? super Bitmap, Unit> onComplete) {
                Intrinsics.checkNotNullParameter(image, "image");
                Intrinsics.checkNotNullParameter(onComplete, "onComplete");
                presenter.loadByName(image, width, height, 1.0f).intoCallback(new ImageLoadCallback(onComplete));
            }

            @Override
            public Object invoke(Object image, Object width, Object height, Object onComplete) {
                // Bridges the erased four-argument call to the typed load method and returns Unit
                // as Kotlin expects.
                load((String) image, (Integer) width, ((Number) height).intValue(), (Function1) onComplete);
                return Unit.INSTANCE;
            }

            CallbackLoader() {
                super(4);
            }
        }
        // The double cast restores the generic Function4 type on the raw-typed instance.
        return (Function4<String, Integer, Integer, Function1<? super Bitmap, Unit>, Unit>) (Function4) new CallbackLoader();
    }


    public static final Function3<String, Integer, ImageView, Unit> toImageViewLoader(final AppImageLoader presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<this>");
        final class ImageViewLoader extends Lambda implements Function3 {
            public final void load(String image, Integer width, ImageView view) {
                Intrinsics.checkNotNullParameter(image, "image");
                Intrinsics.checkNotNullParameter(view, "view");
                // Passes null for height, so only the width is given to the request.
                presenter.loadByName(image, width, null, 1.0f).intoView(view);
            }

            @Override
            public Object invoke(Object image, Object width, Object view) {
                load((String) image, (Integer) width, (ImageView) view);
                return Unit.INSTANCE;
            }

            ImageViewLoader() {
                super(3);
            }
        }
        return new ImageViewLoader();
    }


    public static final Function3<ImageResource, Integer, ImageView, Unit> toTypedImageLoader(final AppImageLoader presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<this>");
        final class TypedImageLoader extends Lambda implements Function3 {
            public final void load(ImageResource image, int width, ImageView view) {
                Intrinsics.checkNotNullParameter(image, "image");
                Intrinsics.checkNotNullParameter(view, "view");
                // Uses loadStop with the resource and an unboxed width instead of a name lookup.
                presenter.loadStop(image, width).intoView(view);
            }

            @Override
            public Object invoke(Object image, Object width, Object view) {
                // width is unboxed here, so a null width fails with NullPointerException.
                load((ImageResource) image, ((Number) width).intValue(), (ImageView) view);
                return Unit.INSTANCE;
            }

            TypedImageLoader() {
                super(3);
            }
        }
        return new TypedImageLoader();
    }
}
