package de.rendavia.mticket.response

import com.vallato.networking.Status

/**
 * The callback of a [ResponseCall] split by outcome: [onSuccess] gets the response, [onFailure]
 * the status. A cancelled request goes to [onCanceled] when one is given, else to [onFailure].
 */
class Callbacks<T>(
    private val onSuccess: (T) -> Unit,
    private val onFailure: ((Status) -> Unit)? = null,
    private val onCanceled: (() -> Unit)? = null,
) : (Result<T>) -> Unit {

    override fun invoke(result: Result<T>) {
        when (result) {
            is Result.Success -> onSuccess(result.value)
            is Result.Failure -> {
                val canceled = onCanceled
                if (canceled != null && result.status is Status.Canceled) {
                    canceled()
                } else {
                    onFailure?.invoke(result.status)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun <T> create(
            onSuccess: (T) -> Unit,
            onFailure: ((Status) -> Unit)? = null,
            onCanceled: (() -> Unit)? = null,
        ): Callbacks<T> = Callbacks(onSuccess, onFailure, onCanceled)

        @JvmStatic
        fun <T> of(
            onSuccess: (T) -> Unit,
            onFailure: ((Status) -> Unit)? = null,
            onCanceled: (() -> Unit)? = null,
        ): Callbacks<T> = Callbacks(onSuccess, onFailure, onCanceled)

        /** Runs the call in the coroutine and gives its result. */
        @JvmStatic
        suspend fun <T> await(call: ResponseCall<T>): Result<T> = call.await()

        // Called from Java with Kotlin's default-argument convention: the arguments, then a mask
        // whose bit i marks argument i as left out, and an unused marker.

        @JvmStatic
        fun <T> create(
            onSuccess: (T) -> Unit,
            onFailure: ((Status) -> Unit)?,
            onCanceled: (() -> Unit)?,
            mask: Int,
            marker: Any?,
        ): Callbacks<T> = Callbacks(
            onSuccess,
            if (mask and 2 != 0) null else onFailure,
            if (mask and 4 != 0) null else onCanceled,
        )

        @JvmStatic
        fun <T> `create$default`(
            onSuccess: (T) -> Unit,
            onFailure: ((Status) -> Unit)?,
            onCanceled: (() -> Unit)?,
            mask: Int,
            marker: Any?,
        ): Callbacks<T> = create(onSuccess, onFailure, onCanceled, mask, marker)

        @JvmStatic
        fun <T> of(
            onSuccess: (T) -> Unit,
            onFailure: ((Status) -> Unit)?,
            onCanceled: (() -> Unit)?,
            mask: Int,
            marker: Any?,
        ): Callbacks<T> = create(onSuccess, onFailure, onCanceled, mask, marker)

        @JvmStatic
        fun <T> callbackWithDefaults(
            onSuccess: (T) -> Unit,
            onFailure: ((Status) -> Unit)?,
            onCanceled: (() -> Unit)?,
            mask: Int,
            marker: Any?,
        ): Callbacks<T> = create(onSuccess, onFailure, onCanceled, mask, marker)

        /** Enqueues [call] with these callbacks and gives the handle that cancels it. */
        @JvmStatic
        fun <T> `enqueue$default`(
            call: ResponseCall<T>,
            onSuccess: (T) -> Unit,
            onFailure: ((Status) -> Unit)?,
            onCanceled: (() -> Unit)?,
            mask: Int,
            marker: Any?,
        ): Disposable = call.enqueue(create(onSuccess, onFailure, onCanceled, mask, marker))
    }
}
