/*
 * Sets up Glide through its GlideModule callbacks: applyOptions sets the default bitmap decode
 * format, and registerComponents routes GlideUrl loads into InputStreams through an OkHttp client
 * built with the default socket factory.
 */
package com.vallato.imageloader

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.Glide
import okhttp3.OkHttpClient
import java.io.InputStream
import javax.net.SocketFactory

@Keep
class GlideConfiguration : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // ARGB_8888 is only a preference, so Glide can still decode to another format.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888)
    }

    override fun registerComponents(context: Context, glide: Glide) {
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .socketFactory(SocketFactory.getDefault())
            .build()
        glide.register(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
