/*
 * Adapts calls to CompletableFuture results. create inspects a method's return type and picks one
 * of two adapters: one that completes with the response body and fails with HttpException on an
 * unsuccessful response, and one that completes with the whole CallResponse. Each adapter enqueues
 * the call asynchronously with a listener that finishes the future. The returned CancelableFuture
 * cancels the underlying call when it is cancelled with interruption allowed.
 */
package de.rendavia.mticket.response;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;
import retrofit2.Retrofit;

final class CompletableFutureCallAdapterFactory extends Converter3.ConverterFactory {
    /**
     * Shared instance; the factory holds no fields.
     */
    static final Converter3.ConverterFactory INSTANCE = new CompletableFutureCallAdapterFactory();

    @Override
    public Converter3<?, ?> create(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Type responseType;
        // Any raw type other than CompletableFuture is declined with null.
        if (Converter3.ConverterFactory.getRawType(returnType) != CompletableFuture.class) {
            return null;
        }
        if (returnType instanceof ParameterizedType) {
            Type innerType = Converter3.ConverterFactory.getParameterType(0, (ParameterizedType) returnType);
            // Example: CompletableFuture<User> gets a body adapter for User, while
            // CompletableFuture<CallResponse<User>> gets a response adapter for User.
            if (Converter3.ConverterFactory.getRawType(innerType) != CallResponse.class) {
                return new BodyCallAdapter<>(innerType);
            }
            if (innerType instanceof ParameterizedType) {
                responseType = Converter3.ConverterFactory.getParameterType(0, (ParameterizedType) innerType);
                return new ResponseCallAdapter<>(responseType);
            }
            // A raw CallResponse names no body type to convert to, so it is rejected.
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        }
        // A raw CompletableFuture likewise carries no element type.
        throw new IllegalStateException("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
    }

    private static final class BodyCallAdapter<R> implements Converter3<R, CompletableFuture<R>> {
        private final Type responseType;

        BodyCallAdapter(Type responseType2) {
            this.responseType = responseType2;
        }

        @Override
        public Type getType() {
            // This is the inner type, e.g. User for CompletableFuture<User>, not the future type
            // itself.
            return this.responseType;
        }

        @Override
        public CompletableFuture<R> convert(PendingCall<R> call) {
            // The future exists before enqueueing, so the listener can complete it and a
            // cancellation can reach the call.
            CompletableFuture<R> future = new CancelableFuture<>(call);
            call.enqueue(new BodyCallback(future));
            return future;
        }

        private class BodyCallback implements ResponseListener<R> {
            private final CompletableFuture<R> future;

            public BodyCallback(CompletableFuture<R> completableFuture) {
                this.future = completableFuture;
            }

            @Override
            public void onResponse(PendingCall<R> call, CallResponse<R> response) {
                // Unsuccessful responses fail the future with an HttpException wrapping the
                // response, so only successful bodies arrive as values.
                if (response.isSuccessful()) {
                    this.future.complete(response.body());
                } else {
                    this.future.completeExceptionally(new HttpException(response));
                }
            }

            @Override
            public void onFailure(PendingCall<R> call, Throwable throwable) {
                // Failures reported by the call fail the future with the same throwable.
                this.future.completeExceptionally(throwable);
            }
        }
    }

    private static final class ResponseCallAdapter<R> implements Converter3<R, CompletableFuture<CallResponse<R>>> {
        private final Type responseType;

        ResponseCallAdapter(Type responseType2) {
            this.responseType = responseType2;
        }

        @Override
        public Type getType() {
            return this.responseType;
        }

        @Override
        public CompletableFuture<CallResponse<R>> convert(PendingCall<R> call) {
            CompletableFuture<CallResponse<R>> future = new CancelableFuture<>(call);
            call.enqueue(new ResponseCallback(future));
            return future;
        }

        private class ResponseCallback implements ResponseListener<R> {
            private final CompletableFuture<CallResponse<R>> future;

            public ResponseCallback(CompletableFuture<CallResponse<R>> completableFuture) {
                this.future = completableFuture;
            }

            @Override
            public void onResponse(PendingCall<R> call, CallResponse<R> response) {
                // Every response, successful or not, completes the future normally; callers must
                // check the status themselves.
                this.future.complete(response);
            }

            @Override
            public void onFailure(PendingCall<R> call, Throwable throwable) {
                this.future.completeExceptionally(throwable);
            }
        }
    }

    private static final class CancelableFuture<T> extends CompletableFuture<T> {
        private final PendingCall<?> call;

        CancelableFuture(PendingCall<?> call2) {
            this.call = call2;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // The underlying call is cancelled only when interruption is allowed; cancel(false)
            // just marks the future as cancelled.
            if (mayInterruptIfRunning) {
                this.call.cancel();
            }
            return super.cancel(mayInterruptIfRunning);
        }
    }
}
