/*
 * Contract for an image target. It reports its size through SizeCallback, holds the ImageRequest,
 * and shows the placeholder, the loaded resource, a failure or the cleared state. Lifecycle events
 * arrive through LifecycleListener.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import coil.request.ImageRequest;
import com.bumptech.glide.manager.LifecycleListener;

public interface ImageTarget<R> extends LifecycleListener {
    ImageRequest getRequest();

    void getSize(SizeCallback callback);

    void setRequest(ImageRequest request);

    void showLoadFailed(Exception exc, Drawable drawable);

    void showResource(R resource, Result2<? super R> transition);

    void showPlaceholder(Drawable placeholder);

    void showCleared(Drawable placeholder);
}
