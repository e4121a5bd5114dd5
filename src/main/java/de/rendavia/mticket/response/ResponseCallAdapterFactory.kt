/*
 * Retrofit asks get about each service method's return type, and for a match it gets an adapter
 * whose adapt wraps the Retrofit Call in a RetrofitCall. Both enqueue and await start that one
 * Call and map its answer through toResult or its failure through toStatus. Results of enqueue
 * reach the callback on the main thread through the shared mainHandler, gated by the call's
 * cancelled flag. Results of await resume the coroutine on whatever thread Retrofit calls back on.
 */
package de.rendavia.mticket.response

import android.os.Handler
import android.os.Looper
import com.vallato.core.model.Error
import com.vallato.networking.Status
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import kotlin.coroutines.resume

/**
 * Lets service interfaces return [ResponseCall] and [PendingCall]: wraps Retrofit's call, turns
 * an HTTP error into the matching [Status] with the error body the server sent, and a network
 * failure into NoInternet, Timeout or Canceled.
 */
class ResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // Returning null tells Retrofit that this factory does not handle the type, so it goes on
        // to the next factory.
        if (rawType != ResponseCall::class.java && rawType != PendingCall::class.java) {
            return null
        }
        check(returnType is ParameterizedType) { "${rawType.simpleName} needs a response type, as ResponseCall<Foo>" }
        // For ResponseCall<out Foo> the upper bound is still Foo, and that is the type Retrofit
        // converts successful bodies to.
        val responseType = getParameterUpperBound(0, returnType)
        // Looked up once per service method and used by every call its adapter wraps.
        val errorConverter = retrofit.responseBodyConverter<Error>(Error::class.java, arrayOf())
        // PendingCall extends ResponseCall, so this one adapter serves both return types.
        return object : CallAdapter<Any, PendingCall<Any>> {
            override fun responseType(): Type = responseType

            override fun adapt(call: Call<Any>): PendingCall<Any> = RetrofitCall(call, responseType, errorConverter)
        }
    }

    private class RetrofitCall<T>(
        private val call: Call<T>,
        private val responseType: Type,
        private val errorConverter: Converter<ResponseBody, Error>,
    ) : PendingCall<T> {

        override val isCanceled: Boolean
            get() = call.isCanceled

        override fun enqueue(callback: (Result<T>) -> Unit): Disposable {
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    deliver(callback, toResult(response))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deliver(callback, Result.Failure(toStatus(t)))
                }
            })
            return object : Disposable {
                override fun dispose() = cancel()
            }
        }

        /**
         * Cancelling the coroutine cancels the Retrofit call, and the failure callback that
         * follows finds the continuation already cancelled, where resume has no effect.
         */
        override suspend fun await(): Result<T> = suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    continuation.resume(toResult(response))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resume(Result.Failure(toStatus(t)))
                }
            })
        }

        override fun cancel() = call.cancel()

        /** A disposed call delivers nothing, also when its answer was already on its way to the main thread. */
        private fun deliver(callback: (Result<T>) -> Unit, result: Result<T>) {
            // On the main thread already, the callback runs at once instead of waiting for a later
            // turn of the looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (!call.isCanceled) callback(result)
            } else {
                mainHandler.post { if (!call.isCanceled) callback(result) }
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun toResult(response: Response<T>): Result<T> {
            if (response.isSuccessful) {
                val body = response.body()
                // Example: a 204 for ResponseCall<Unit> gives Success(Unit), while the same 204
                // for ResponseCall<Foo> becomes a GenericError carrying 204.
                return when {
                    body != null -> Result.Success(body)
                    // An empty body is a success only for requests that expect none.
                    responseType == Unit::class.java -> Result.Success(Unit as T)
                    else -> Result.Failure(Status.GenericError(response.code()))
                }
            }
            // A missing error body also leaves the error null.
            val error = try {
                response.errorBody()?.let { errorConverter.convert(it) }
            } catch (e: Exception) {
                // A body that is not the server's error object leaves the error empty.
                null
            }
            val code = response.code()
            return Result.Failure(
                when (code) {
                    400 -> Status.BadRequest(code, error)
                    401, 403 -> Status.Unauthorized(code, error)
                    404 -> Status.NotFound(code, error)
                    409 -> Status.Conflict(error)
                    429 -> Status.Throttled(code, error)
                    in 500..599 -> Status.InternalError(code, error)
                    else -> Status.GenericError(code, error)
                }
            )
        }

        private fun toStatus(t: Throwable): Status = when {
            // The order matters. The cancelled flag comes first, so a cancel that surfaces as an
            // IOException reads as Canceled and not NoInternet. SocketTimeoutException extends
            // InterruptedIOException, which extends IOException, so each narrower check must come
            // before the wider one.
            call.isCanceled -> Status.Canceled()
            t is SocketTimeoutException -> Status.Timeout()
            t is InterruptedIOException -> Status.Canceled()
            t is IOException -> Status.NoInternet()
            else -> Status.Failure(t)
        }
    }

    private companion object {
        /**
         * One handler on the main looper, shared by all calls.
         */
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
