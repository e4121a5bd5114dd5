@file:JvmName("AppImageLoaders")

package de.rendavia.mticket.response

import android.widget.ImageView

/**
 * The image loader as the function the lists and views take: it loads the named image, tinted
 * with the colour when one is given, into the image view.
 */
fun AppImageLoader.toImageViewLoader(): (String, Int?, ImageView) -> Unit =
    { name, color, view -> loadByName(name, color).intoView(view) }
