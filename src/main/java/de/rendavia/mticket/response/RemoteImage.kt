/*
 * Loads model through Coil into a RemoteImageState. The state starts as Loading. A disposable
 * effect enqueues a request whose target sets Success, with a bitmap painter, or Error. A launched
 * effect reports each state change to onState.
 */
package de.rendavia.mticket.response

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest

/** Where a [RemoteImage] is: loading, shown, or failed. */
sealed class RemoteImageState {
    object Loading : RemoteImageState()

    class Success(val painter: Painter) : RemoteImageState()

    object Error : RemoteImageState()
}

/**
 * An image loaded from [model] (a URL) with the app's Coil image loader, drawn in [shape] once it
 * has loaded; nothing is drawn while it loads or when it fails. [onState] hears each state.
 */
@Composable
fun RemoteImage(
    model: Any?,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    onState: (RemoteImageState) -> Unit = {}
) {
    val context = LocalContext.current
    // Keying remember on model resets the state to Loading as soon as the model changes, so the
    // old image is not shown while the new one loads.
    var state by remember(model) { mutableStateOf<RemoteImageState>(RemoteImageState.Loading) }
    DisposableEffect(model) {
        val request = ImageRequest.Builder(context)
            .data(model)
            .target(
                onSuccess = { drawable: Drawable ->
                    state = RemoteImageState.Success(BitmapPainter(drawable.toBitmap().asImageBitmap()))
                },
                onError = { state = RemoteImageState.Error }
            )
            .build()
        val disposable = context.imageLoader.enqueue(request)
        // Disposing cancels the request when the model changes or the composable leaves. A late
        // result therefore cannot overwrite the state of a newer request.
        onDispose { disposable.dispose() }
    }
    // The effect is keyed to state, so onState runs once per state change. Success is a plain
    // class and each load creates a new one, so every success is reported, even for the same
    // image.
    LaunchedEffect(state) { onState(state) }
    val success = state as? RemoteImageState.Success
    if (success != null) {
        Image(success.painter, contentDescription, modifier.clip(shape), contentScale = contentScale)
    } else {
        Box(modifier.clip(shape))
    }
}
