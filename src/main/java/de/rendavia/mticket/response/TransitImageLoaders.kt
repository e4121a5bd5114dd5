@file:JvmName("TransitImageLoaders")

package de.rendavia.mticket.response

import android.widget.ImageView

/** The image loader as the function the transit lists take for a typed image (a stop or filter icon). */
fun AppImageLoader.toTypedImageLoader(): (ImageResource, Int, ImageView) -> Unit =
    ImageLoadersKt.toTypedImageLoader(this)
