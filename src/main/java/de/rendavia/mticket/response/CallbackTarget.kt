package de.rendavia.mticket.response

class CallbackTarget(
    private val callback: Presenter.BitmapCallback,
    private val builder: Presenter.GlideRequestBuilder<*, *, *>
) : ResourceTarget() {
    override fun onResourceReady(resource: Any?, glideAnimation: TargetRequestListener) {
        // The callback is called even when no bitmap could be taken from the resource, and then it
        // receives null.
        Presenter.GlideRequestBuilder.decodeBitmap(builder, resource).let { bitmap ->
            callback.onLoaded(bitmap)
        }
    }
}
