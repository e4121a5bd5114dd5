/*
 * Passes image-load callbacks to a view target and, when reference counting is active, keeps a
 * count on the bitmap the target shows. Every callback has a plain branch for NoOpReferenceCounter
 * and a counted branch. The counted branch runs the same target logic between unpinBitmap, which
 * increments the incoming bitmap, and pinBitmap, which stores that bitmap in the view's
 * MemoryCacheRegistry and decrements whatever the registry hands back. On start and on success the
 * request's processor decides the route: either the target is updated directly, or, for a
 * RequestData target, the processor runs between listener calls.
 */
package de.rendavia.mticket.response

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log

/**
 * Forwards load callbacks to the target. Unless the counter is NoOpReferenceCounter, each callback
 * is wrapped: the incoming bitmap is incremented first and the registry entry re-pinned after.
 */
class ImageTargetDelegate(
    private val target: ViewUpdatable<*>,
    private val referenceCounter: ReferenceCounter,
    private val eventListener: ImageRequestListener,
    private val logger: LogSink?,
) : ImageTarget2() {

    /**
     * size is simply the target, so every target call below goes through this property.
     */
    override val size: ViewUpdatable<*> get() = target

    override fun applyBitmap(placeholder: Drawable?, bitmap: Bitmap?) {
        if (referenceCounter is NoOpReferenceCounter) {
            size.onLoadStarted(placeholder)
        } else {
            // Increment before the target update and pin after it; swapping the order would count
            // the bitmap while the target still changes.
            unpinBitmap(bitmap)
            size.onLoadStarted(placeholder)
            pinBitmap(bitmap)
        }
    }

    /**
     * Both branches match apart from the counting. The counted one passes null to both helpers, so
     * nothing is incremented, the registry entry is set to null, and whatever replace returns is
     * decremented.
     */
    override suspend fun onStart(event: StartEvent) {
        if (referenceCounter is NoOpReferenceCounter) {
            val target = size
            val hook = eventListener
            val log = logger
            val processor = event.request.processor()
            // The default processor skips any transition, and the target gets the failure result
            // straight away.
            if (processor == ProcessorApi.DEFAULT) {
                target.onLoadFailed(event.result)
            } else if (target !is RequestData) {
                val r = event.request
                // The message is written only when the request asks for a transition, a logger
                // exists and its level is Log.DEBUG or lower. Either way, the target then gets the
                // result directly.
                if (r.parameters().transition() != null && log != null && log.level <= Log.DEBUG) {
                    log.log(
                        "TargetDelegate",
                        Log.DEBUG,
                        message = "Ignoring '" + processor + "' as '" + target + "' does not implement coil.transition.TransitionTarget.",
                        null,
                    )
                }
                target.onLoadFailed(event.result)
            } else {
                // Only a RequestData target reaches the processor, with the listener notified just
                // before and just after process.
                hook.onTransitionEnd(event.request)
                processor.process(target, event)
                hook.onTransitionStart(event.request)
            }
        } else {
            unpinBitmap(null)
            val target = size
            val hook = eventListener
            val log = logger
            val processor = event.request.processor()
            if (processor == ProcessorApi.DEFAULT) {
                target.onLoadFailed(event.result)
            } else if (target !is RequestData) {
                val r = event.request
                if (r.parameters().transition() != null && log != null && log.level <= Log.DEBUG) {
                    log.log(
                        "TargetDelegate",
                        Log.DEBUG,
                        message = "Ignoring '" + processor + "' as '" + target + "' does not implement coil.transition.TransitionTarget.",
                        null,
                    )
                }
                target.onLoadFailed(event.result)
            } else {
                hook.onTransitionEnd(event.request)
                processor.process(target, event)
                hook.onTransitionStart(event.request)
            }
            pinBitmap(null)
        }
    }

    /**
     * The counted branch handles a new bitmap B in this order: B is incremented, the target or
     * processor receives the drawable, then B is stored for this delegate and whatever replace
     * returns is decremented. B's count is therefore already raised while the target takes it.
     */
    override suspend fun onSuccess(result: SuccessResult) {
        // A drawable that isn't a BitmapDrawable gives null here, so nothing is incremented and
        // null is pinned.
        val newBitmap = (result.drawable as? BitmapDrawable)?.bitmap
        if (referenceCounter is NoOpReferenceCounter) {
            val target = size
            val hook = eventListener
            val log = logger
            val processor = result.request.processor()
            if (processor == ProcessorApi.DEFAULT) {
                target.onSuccess(result.drawable)
            } else if (target !is RequestData) {
                val r = result.request
                if (r.parameters().transition() != null && log != null && log.level <= Log.DEBUG) {
                    log.log(
                        "TargetDelegate",
                        Log.DEBUG,
                        message = "Ignoring '" + processor + "' as '" + target + "' does not implement coil.transition.TransitionTarget.",
                        null,
                    )
                }
                target.onSuccess(result.drawable)
            } else {
                hook.onTransitionEnd(result.request)
                processor.process(target, result)
                hook.onTransitionStart(result.request)
            }
        } else {
            unpinBitmap(newBitmap)
            val target = size
            val hook = eventListener
            val log = logger
            val processor = result.request.processor()
            if (processor == ProcessorApi.DEFAULT) {
                target.onSuccess(result.drawable)
            } else if (target !is RequestData) {
                val r = result.request
                if (r.parameters().transition() != null && log != null && log.level <= Log.DEBUG) {
                    log.log(
                        "TargetDelegate",
                        Log.DEBUG,
                        message = "Ignoring '" + processor + "' as '" + target + "' does not implement coil.transition.TransitionTarget.",
                        null,
                    )
                }
                target.onSuccess(result.drawable)
            } else {
                hook.onTransitionEnd(result.request)
                processor.process(target, result)
                hook.onTransitionStart(result.request)
            }
            pinBitmap(newBitmap)
        }
    }

    /**
     * Clearing refreshes the target. In the counted branch the registry entry is set to null
     * afterwards, and whatever replace returns is decremented.
     */
    override fun onClear() {
        if (referenceCounter is NoOpReferenceCounter) {
            size.refresh()
        } else {
            unpinBitmap(null)
            size.refresh()
            pinBitmap(null)
        }
    }

    /**
     * The registry is looked up by the target's view, and this delegate is passed as the key to
     * replace.
     */
    private fun pinBitmap(bitmap: Bitmap?) {
        // Whatever replace returns for this delegate is decremented; a null result leaves counts
        // unchanged.
        val memoryCache = MemoryCacheRegistry.forView(size.view).replace(this@ImageTargetDelegate, bitmap)
        if (memoryCache != null) referenceCounter.decrement(memoryCache)
    }

    /**
     * Increments the count of a non-null bitmap and skips null, so the calls with null in onStart
     * and onClear count nothing.
     */
    private fun unpinBitmap(bitmap: Bitmap?) {
        if (bitmap != null) referenceCounter.increment(bitmap)
    }
}
