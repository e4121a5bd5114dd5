/*
 * Helpers on a coil ImageRequest: pick the request's fetcher if it accepts the data's type, decide
 * whether size precision may be inexact, and choose a placeholder drawable in a fixed order.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import coil.request.ImageRequest;
import kotlin.Pair;

public final class ImageRequestUtils {
    /**
     * Returns null when the request has no fetcher pair; the pair's second element is the class
     * the fetcher accepts, and isAssignableFrom also lets subclasses of it through, while any
     * other type throws IllegalStateException naming both classes.
     */
    public static final <T> FetchDataSource<T> resolveTarget(ImageRequest imageRequest, T data) {
        Intrinsics.checkNotNullParameter(imageRequest, "<this>");
        Intrinsics.checkNotNullParameter(data, "data");
        Pair fetcher = imageRequest.getFetcher();
        if (fetcher == null) {
            return null;
        }
        FetchDataSource fetchDataSource = (FetchDataSource) fetcher.getFirst();
        Class second = (Class) fetcher.getSecond();
        if (second.isAssignableFrom(data.getClass())) {
            return fetchDataSource;
        }
        String message = fetchDataSource.getClass().getName() + " cannot handle data with type " + data.getClass().getName() + ".";
        throw new IllegalStateException(message.toString());
    }

    public static final boolean isInexactPrecision(ImageRequest imageRequest) {
        Intrinsics.checkNotNullParameter(imageRequest, "<this>");
        MatchMode precision = imageRequest.getPrecision();
        // EXACT and INEXACT answer directly; only AUTOMATIC falls through to the view and size
        // checks below.
        switch (precision) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            case AUTOMATIC:
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // True only when the target's view is an ImageView and the listener is a ViewTarget
        // holding that same view instance, compared by identity.
        if ((imageRequest.getTarget() instanceof ViewAttachable) && (((ViewAttachable) imageRequest.getTarget()).getView() instanceof ImageView) && (imageRequest.getListener() instanceof ViewTarget) && ((ViewTarget) imageRequest.getListener()).getView() == ((ViewAttachable) imageRequest.getTarget()).getView()) {
            return true;
        }
        // Otherwise inexact only if no size resolver was defined and the listener is a
        // DisplaySizeResolver.
        return imageRequest.getDefined().getSizeResolver() == null && (imageRequest.getListener() instanceof DisplaySizeResolver);
    }

    /**
     * Order is drawable, then the resource id, then drawable2; an id of 0 returns null and does
     * not fall back to drawable2.
     */
    public static final Drawable resolvePlaceholder(ImageRequest imageRequest, Drawable drawable, @DrawableRes Integer num, Drawable drawable2) {
        Intrinsics.checkNotNullParameter(imageRequest, "<this>");
        if (drawable != null) {
            return drawable;
        }
        if (num != null) {
            return num.intValue() == 0 ? null : DrawableProvider.get(imageRequest.getContext(), num);
        }
        return drawable2;
    }
}
