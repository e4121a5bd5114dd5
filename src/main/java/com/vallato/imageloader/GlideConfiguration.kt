package com.vallato.imageloader

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.GlideBuilder as GlideEngineBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.DecodeFormat as ImageDecodeFormat
import com.bumptech.glide.module.GlideModule as ImageLoaderModule
import com.bumptech.glide.Glide as LoaderFactory
import okhttp3.OkHttpClient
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
