/*
 * Turns an image request and a target size into decoding options and builds error results.
 * createOptions keeps the requested bitmap config only when hasAllowedConfig and isSizeAllowed
 * both pass, otherwise falling back to ARGB_8888; isSizeAllowed combines the hardware check in
 * isConfigAllowed with the size validator.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.annotation.WorkerThread;
import androidx.core.view.ViewCompat;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestOptionsFactory {
    private final LogSink2 sizeResolver;
    private final SchedulerStrategy sizeValidator;
    public static final Bitmap.Config[] allowedConfigs;

    static {
        new Companion(null);
        // RGBA_F16 is only accepted on API 26 and above.
        allowedConfigs = Build.VERSION.SDK_INT >= 26 ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16} : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
    }

    public RequestOptionsFactory(LogSink2 logSink2) {
        this.sizeResolver = logSink2;
        this.sizeValidator = SchedulerStrategy.factory.create();
    }

    public final ErrorResult createErrorResult(ImageRequest imageRequest, Throwable th) {
        Intrinsics.f(imageRequest, "request");
        Intrinsics.f(th, "throwable");
        // An ImageDecodeException shows the request's fallback drawable; every other throwable
        // shows its error drawable.
        return new ErrorResult(th instanceof ImageDecodeException ? imageRequest.getFallbackDrawable() : imageRequest.getErrorDrawable(), imageRequest, th);
    }

    @WorkerThread
    private final boolean isSizeAllowed(ImageRequest imageRequest, BaseParcelable baseParcelable) {
        return isConfigAllowed(imageRequest, imageRequest.getConfig()) && this.sizeValidator.schedule(baseParcelable, this.sizeResolver);
    }

    private final boolean hasAllowedConfig(ImageRequest imageRequest) {
        // A request without transformations passes with any config; with transformations the
        // config must be in allowedConfigs, so RGB_565 plus a transformation falls back to
        // ARGB_8888.
        return imageRequest.getTransformations().isEmpty() || ArrayLists.contains(allowedConfigs, imageRequest.getConfig());
    }

    /**
     * Non-hardware configs always pass. A hardware config needs isAllowHardware, and is refused
     * when the target is a view that is attached to a window but not hardware accelerated; a
     * detached view or a non-view target is accepted.
     */
    public final boolean isConfigAllowed(ImageRequest imageRequest, Bitmap.Config config) {
        Intrinsics.f(imageRequest, "request");
        Intrinsics.f(config, "requestedConfig");
        boolean z = true;
        if (!BitmapKt.isHardwareConfig(config)) {
            return true;
        }
        if (imageRequest.isAllowHardware()) {
            ImageTarget target = imageRequest.getTarget();
            if (target instanceof ViewAttachable) {
                View view = ((ViewAttachable) target).getView();
                if (ViewCompat.isAttachedToWindow(view) && !view.isHardwareAccelerated()) {
                    z = false;
                }
            }
            return z;
        }
        return false;
    }

    @WorkerThread
    public final Logger2 createOptions(ImageRequest imageRequest, BaseParcelable baseParcelable, boolean z) {
        Intrinsics.f(imageRequest, "request");
        Intrinsics.f(baseParcelable, "size");
        Bitmap.Config config = (hasAllowedConfig(imageRequest) && isSizeAllowed(imageRequest, baseParcelable)) ? imageRequest.getConfig() : Bitmap.Config.ARGB_8888;
        // With z false the memory cache policy is forced to DISABLED.
        MemoryCachePolicy memoryCachePolicy = z ? imageRequest.getMemoryCachePolicy() : MemoryCachePolicy.DISABLED;
        // Opaque output is allowed only when the request allows it, has no transformations and the
        // chosen config is not ALPHA_8.
        return new Logger2(imageRequest.getWidth(), config, imageRequest.getHeight(), imageRequest.getScale(), ImageRequestUtils.isInexactPrecision(imageRequest), imageRequest.isAllowOpaque() && imageRequest.getTransformations().isEmpty() && config != Bitmap.Config.ALPHA_8, imageRequest.getMemoryCacheKey(), imageRequest.getDiskCacheKey(), imageRequest.getExtras(), imageRequest.getColorSpace(), imageRequest.getTransitionFactory(), memoryCachePolicy);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
