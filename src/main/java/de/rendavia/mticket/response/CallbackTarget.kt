/*
 * A Glide target that converts each loaded resource with the builder's toBitmap rules and passes
 * the result, which may be null, to the callback.
 */
package de.rendavia.mticket.response

import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

class CallbackTarget<T>(
    private val callback: AppImageLoader.BitmapCallback,
    private val builder: AppImageLoader.GlideRequestBuilder<*, *, *>
) : SimpleTarget<T>() {
    override fun onResourceReady(resource: T?, glideAnimation: GlideAnimation<in T>?) {
        AppImageLoader.GlideRequestBuilder.decodeBitmap(builder, resource).let { bitmap ->
            callback.onLoaded(bitmap)
        }
    }
}
