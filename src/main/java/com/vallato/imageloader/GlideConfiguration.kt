package com.vallato.imageloader

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import de.rendavia.mticket.response.GlideEngineBuilder
import de.rendavia.mticket.response.GlideUrl
import de.rendavia.mticket.response.ImageDecodeFormat
import de.rendavia.mticket.response.ImageLoaderModule
import de.rendavia.mticket.response.LoaderFactory
import de.rendavia.mticket.response.OkHttpClient
import java.io.InputStream
import javax.net.SocketFactory

/**
 * Kept so the module class survives code shrinking; the image loader finds and creates it by
 * reflection.
 */
@Keep
class GlideConfiguration : ImageLoaderModule {

    override fun applyOptions(context: Context, builder: GlideEngineBuilder) {
        builder.setDecodeFormat(ImageDecodeFormat.PREFER_ARGB_8888)
    }

    override fun registerComponents(context: Context, glide: LoaderFactory) {
        // Plain sockets from the platform default factory.
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .socketFactory(SocketFactory.getDefault())
            .build()
        // Routes every GlideUrl fetch through this OkHttp client instead of the default URL
        // loader.
        glide.register(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
