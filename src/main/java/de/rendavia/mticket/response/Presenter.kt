/*
 * Builds Glide 3 image requests behind a small fluent interface. Each load call wraps a new Glide
 * request in a GlideRequestBuilder. Named and stop images go through the custom ModelLoader, the
 * SvgBitmapDecoder and a disk-cache decoder and encoder pair, while URLs use Glide's default
 * bitmap path. centerCrop, roundedCorners, onSuccess and onFailure return copies with extra
 * settings, and highPriority and fadeIn change the wrapped request in place. Only intoView,
 * getBitmap and intoCallback apply the collected settings and start the load, and each request
 * carries the app version code as its signature.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.bumptech.glide.GenericRequestBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.file.FileToStreamDecoder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.StringSignature
import com.vallato.core.model.AppInfo
import com.vallato.imageloader.R
import com.vallato.imageloader.SvgBitmapDecoder
import java.util.concurrent.TimeUnit

class AppImageLoader(
    private val context: Context,
    private val appInfo: AppInfo
) {

    /**
     * The decoders and transformations in this class take their bitmaps from this shared Glide
     * pool.
     */
    private val bitmapPool: BitmapPool = Glide.get(context).bitmapPool
    private val bitmapDecoder = StreamBitmapDecoder(bitmapPool, DecodeFormat.PREFER_ARGB_8888)
    /**
     * Reads disk-cached entries back through the same stream decoder that fresh data uses.
     */
    private val bitmapCache = FileToStreamDecoder(bitmapDecoder)
    private val bitmapEncoder = BitmapEncoder()
    // lets the model loader load further named images synchronously
    private val modelLoader: ModelLoader = ModelLoader(context, appInfo, bitmapPool) { name, color, width ->
        loadByName(name, color, width).getBitmap()
    }
    private val bitmapTransformation = SvgBitmapDecoder(bitmapPool)

    /**
     * Each call returns a new request chain from ImageModel to Bitmap, with data fetched as
     * ImageResult2 by modelLoader.
     */
    private fun createImageBuilder() = Glide.with(context)
        .using(modelLoader, ImageResult2::class.java)
        .from(ImageModel::class.java)
        .`as`(Bitmap::class.java)
        .decoder(bitmapTransformation)
        .cacheDecoder(bitmapCache)
        .encoder(bitmapEncoder)

    fun loadStop(
        stop: ImageResource,
        size: Int?,
    ): ImageRequestBuilder {
        return ContextImageRequestFactory(context)
            .loadStop(stop, size)
    }

    fun loadUrl(
        url: String,
    ): ImageRequestBuilder {
        return ContextImageRequestFactory(context)
            .loadFromUrl(url)
    }

    fun loadByName(
        name: String,
        @ColorInt color: Int? = null,
        width: Int? = null,
        sizeMultiplier: Float = 1f,
    ): ImageRequestBuilder {
        return ContextImageRequestFactory(context)
            .load(name, color, width, sizeMultiplier)
    }

    /**
     * The given context is used only for URL loads and for the pool lookup in GlideRequestBuilder;
     * named and stop requests still start from the loader's own context in createImageBuilder.
     */
    fun withContext(context: Context): ImageRequestFactory = ContextImageRequestFactory(context)

    private inner class ContextImageRequestFactory(
        private val context: Context
    ) : ImageRequestFactory {

        override fun load(
            name: String,
            @ColorInt color: Int?,
            width: Int?,
            sizeMultiplier: Float,
        ): ImageRequestBuilder {
            return GlideRequestBuilder(
                context,
                builder = createImageBuilder().signature(StringSignature(appInfo.appVersionCode.toString()))
                    .load(NamedImageRequest(name, color?.let { ColorUtils.toHexString(it) }, width, sizeMultiplier))
            )
        }

        fun loadStop(stop: ImageResource, size: Int?): ImageRequestBuilder {
            return GlideRequestBuilder(
                context,
                createImageBuilder().signature(StringSignature(appInfo.appVersionCode.toString()))
                    .load(StopImageRequest(stop, size))
            )
        }

        fun loadFromUrl(url: String) = GlideRequestBuilder(
            context,
            Glide.with(context)
                .load(url)
                .asBitmap()
                .signature(StringSignature(appInfo.appVersionCode.toString()))
        )
    }

    /**
     * The options that can change live in data-class fields, so copy() can extend them; every copy
     * wraps the same Glide builder instance.
     */
    data class GlideRequestBuilder<ModelType, DataType, TranscodeType>(
        private val context: Context,
        private val builder: GenericRequestBuilder<ModelType, DataType, Bitmap, TranscodeType>,
        private val transformations: List<Transformation<Bitmap>> = listOf(),
        private val onSuccess: (() -> Unit)? = null,
        private val onFailure: (() -> Unit)? = null,
    ) : ImageRequestBuilder {

        private val bitmapPool: BitmapPool by lazy {
            Glide.get(context).bitmapPool
        }

        /**
         * Writes the collected transformations and the listener into the wrapped builder right
         * before a terminal method starts the request. It returns this so that getBitmap can chain
         * on to the builder.
         */
        private fun applyTransformations(): GlideRequestBuilder<ModelType, DataType, TranscodeType> {
            if (transformations.isNotEmpty()) {
                builder.transform(*transformations.toTypedArray())
            }
            if (onSuccess != null || onFailure != null) {
                builder.listener(object : RequestListener<ModelType, TranscodeType> {
                    override fun onResourceReady(
                        resource: TranscodeType?,
                        model: ModelType?,
                        target: Target<TranscodeType>,
                        isFromMemoryCache: Boolean,
                        isFirstResource: Boolean
                    ): Boolean {
                        onSuccess?.let {
                            it()
                        }
                        // Returning false lets Glide go on and deliver the resource to the target
                        // as usual.
                        return false
                    }

                    override fun onException(
                        e: java.lang.Exception?,
                        model: ModelType,
                        target: Target<TranscodeType>,
                        isFirstResource: Boolean
                    ): Boolean {
                        onFailure?.let {
                            it()
                        }
                        // Returning false likewise leaves Glide's normal failure handling in
                        // place.
                        return false
                    }
                })
            }
            return this
        }

        /**
         * Accepts a plain Bitmap or a GlideBitmapDrawable. Any other type, including null, is logged and
         * becomes null.
         */
        private fun toBitmap(value: Any?): Bitmap? {
            return when (value) {
                is Bitmap -> {
                    value
                }
                is GlideBitmapDrawable -> {
                    value.bitmap
                }
                else -> {
                    ErrorReporter.logError("Unable to get Bitmap from TranscodeType")
                    null
                }
            }
        }

        override fun highPriority(): ImageRequestBuilder {
            builder.priority(Priority.HIGH)
            return this
        }

        override fun fadeIn(): ImageRequestBuilder {
            builder.animate(R.anim.imageloader_fade_in)

            return this
        }

        override fun intoView(view: ImageView) {
            applyTransformations()
            builder.into(view)
        }

        override fun getBitmap(): Bitmap? {
            return try {
                // Int.MIN_VALUE for both sides is Glide's original-size marker. The call blocks
                // the current thread for up to 5 seconds, and a timeout or load error is reported
                // and gives null.
                toBitmap(
                    applyTransformations().builder
                        .into(Int.MIN_VALUE, Int.MIN_VALUE)
                        .get(5, TimeUnit.SECONDS)
                )
            } catch (e: Exception) {
                ErrorReporter.report(e)
                null
            }
        }

        override fun intoCallback(callback: BitmapCallback) {
            applyTransformations()
            // Passes this builder so that CallbackTarget converts the result with the same
            // toBitmap rules.
            builder.into(CallbackTarget(callback, this))
        }

        override fun centerCrop(): ImageRequestBuilder {
            // Only extends the list; Glide sees it when a terminal method calls
            // applyTransformations, which applies the entries in insertion order.
            return copy(transformations = transformations + MatchBiggerDimensionCrop(bitmapPool))
        }

        override fun roundedCorners(radius: Int): ImageRequestBuilder {
            return copy(transformations = transformations + RoundedCorners(radius, bitmapPool))
        }

        override fun onSuccess(block: () -> Unit): ImageRequestBuilder {
            // Replaces any earlier success block, so only the last one is kept.
            return copy(onSuccess = block)
        }

        override fun onFailure(block: () -> Unit): ImageRequestBuilder {
            return copy(onFailure = block)
        }

        companion object {
            /**
             * Lets CallbackTarget, which is outside this class, use the private toBitmap.
             */
            fun decodeBitmap(builder: GlideRequestBuilder<*, *, *>, value: Any?): Bitmap? {
                return builder.toBitmap(value)
            }
        }
    }

    interface ImageRequestFactory {

        fun load(
            name: String,
            @ColorInt color: Int? = null,
            width: Int? = null,
            sizeMultiplier: Float = 1f,
        ): ImageRequestBuilder
    }

    interface ImageRequestBuilder {
        fun centerCrop(): ImageRequestBuilder
        fun roundedCorners(radius: Int): ImageRequestBuilder
        fun highPriority(): ImageRequestBuilder
        fun fadeIn(): ImageRequestBuilder
        fun intoView(view: ImageView)
        fun getBitmap(): Bitmap?
        fun intoCallback(callback: BitmapCallback)
        fun onSuccess(block: () -> Unit): ImageRequestBuilder
        fun onFailure(block: () -> Unit): ImageRequestBuilder
    }

    /**
     * Receives the decoded bitmap, or null when the resource was neither a Bitmap nor a
     * GlideBitmapDrawable.
     */
    interface BitmapCallback {
        fun onLoaded(bitmap: Bitmap?)
    }
}
