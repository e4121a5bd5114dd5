/*
 * Blocking future fed by an image-load target. The loader reads the fixed size through getSize and
 * then calls onResourceReady or onLoadFailed, while another thread blocks in get until one of
 * those or cancel wakes it. All result state is guarded by this instance's monitor, and every wake
 * comes from a synchronized method, so notifyAll runs with the lock held. Cancelling with
 * interruption posts this Runnable to the handler, whose run clears the request on that thread.
 * The lifecycle and load-start hooks do nothing.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

public class TargetFuture<T, R> implements ResultFuture<R>, Runnable {
    private static final Waiter defaultWaiter = new Waiter();

    private Request request;
    private Exception exception;
    private R resource;
    private boolean cancelled;
    private boolean ready;
    private boolean failed;
    private final Handler handler;
    private final int width;
    private final int height;
    private final boolean checkMainThread;
    private final Waiter waiter;

    /**
     * Wraps Object.wait and notifyAll so waiting can be swapped through the package-private
     * constructor. Both need the caller to hold obj's monitor, or they throw
     * IllegalMonitorStateException.
     */
    static class Waiter {
        public void wake(Object obj) {
            obj.notifyAll();
        }

        public void await(Object obj, long j) throws InterruptedException {
            obj.wait(j);
        }
    }

    /**
     * The public constructor turns on the background-thread check in get and uses the shared
     * default Waiter.
     */
    public TargetFuture(Handler handler, int width, int height) {
        this(handler, width, height, true, defaultWaiter);
    }

    TargetFuture(Handler handler, int width, int height, boolean checkMainThread, Waiter waiter) {
        this.handler = handler;
        this.width = width;
        this.height = height;
        this.checkMainThread = checkMainThread;
        this.waiter = waiter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Reports the width and height fixed at construction, so sizing completes at once.
     */
    @Override
    public void getSize(SizeListener sizeListener) {
        sizeListener.onSizeChanged(this.width, this.height);
    }

    @Override
    public synchronized void onLoadFailed(Exception exc, Drawable drawable) {
        this.failed = true;
        this.exception = exc;
        this.waiter.wake(this);
    }

    @Override
    public synchronized void onResourceReady(R r, TargetRequestListener<? super R> targetRequestListener) {
        this.ready = true;
        this.resource = r;
        this.waiter.wake(this);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override // java.util.concurrent.Future
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (this.cancelled) {
            return true;
        }
        boolean notDone = !isDone();
        if (notDone) {
            this.cancelled = true;
            if (mayInterruptIfRunning) {
                postToHandler();
            }
            this.waiter.wake(this);
        }
        return notDone;
    }

    public void postToHandler() {
        this.handler.post(this);
    }

    @Override // java.util.concurrent.Future
    public synchronized boolean isCancelled() {
        return this.cancelled;
    }

    @Override // java.util.concurrent.Future
    public synchronized boolean isDone() {
        // Only cancelled or ready counts as done here; a failed load does not.
        return this.cancelled || this.ready;
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return this.request;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Reading the field into a local means the null check and clear act on the same request.
        Request request = this.request;
        if (request != null) {
            request.clear();
            // Passing false avoids posting again. If cancel already ran, this call returns at
            // once.
            cancel(false);
        }
    }

    @Override // java.util.concurrent.Future
    public R get() throws InterruptedException, ExecutionException {
        try {
            return waitForResult(null);
        } catch (TimeoutException e) {
            // The untimed Future.get declares no TimeoutException, so one from the shared wait
            // path is wrapped in an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override // java.util.concurrent.Future
    public R get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // Converts the timeout to milliseconds, so 2 SECONDS gives 2000. A timeout under one
        // millisecond rounds to 0, which skips waiting and ends in TimeoutException unless a
        // result is already set.
        return waitForResult(Long.valueOf(timeUnit.toMillis(j)));
    }

    private synchronized R waitForResult(Long l) throws ExecutionException, InterruptedException, TimeoutException {
        // Glide's Util.assertBackgroundThread rejects calls from the main thread, where blocking
        // would stall the UI.
        if (this.checkMainThread) {
            Util.assertBackgroundThread();
        }
        // Checks run before waiting so a finished future returns or throws without blocking. Here
        // cancellation wins over failure, while after the wait failure is checked first.
        if (this.cancelled) {
            throw new CancellationException();
        }
        if (this.failed) {
            throw new ExecutionException(this.exception);
        }
        if (this.ready) {
            return this.resource;
        }
        // null waits until woken via wait(0), a positive value bounds the wait, and zero or
        // negative skips it.
        if (l == null) {
            this.waiter.await(this, 0L);
        } else if (l.longValue() > 0) {
            this.waiter.await(this, l.longValue());
        }
        // Thread.interrupted clears the interrupt flag as it reports it.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        if (this.failed) {
            throw new ExecutionException(this.exception);
        }
        if (this.cancelled) {
            throw new CancellationException();
        }
        // Not ready after the single wait means the bound elapsed or the wake carried no result.
        if (!this.ready) {
            throw new TimeoutException();
        }
        return this.resource;
    }
}
