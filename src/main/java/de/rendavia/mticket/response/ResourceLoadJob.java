/*
 * Coordinates a single resource decode for many listeners. start submits the DecodeJob to the
 * disk-cache executor, and onRunnableReady resubmits it to the source executor. Results and errors
 * arrive on worker threads and are posted to the main looper, where callbacks are notified and
 * reference counts are taken. Callbacks added after completion are answered at once. Removing the
 * last pending callback cancels the job, and callbacks removed after completion are only marked
 * ignored.
 */
package de.rendavia.mticket.response;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import com.bumptech.glide.load.engine.EngineResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.ResourceCallback;

class ResourceLoadJob implements DecodeJob.DecodeJobCallback {

    private static final ResourceFactory DEFAULT_FACTORY = new ResourceFactory();
    /**
     * One handler is shared by all jobs; each message carries its job as obj, and handling always
     * runs on the main thread.
     */
    private static final Handler MAIN_THREAD_HANDLER =
            new Handler(Looper.getMainLooper(), new MainThreadCallback());

    private static final int MSG_COMPLETE = 1;
    private static final int MSG_EXCEPTION = 2;

    /**
     * Read and changed only on the main thread, which addCallback and removeCallback assert and
     * the handler guarantees.
     */
    private final List<ResourceCallback> callbacks = new ArrayList<>();
    private final DigestSource key;
    private final ExecutorService diskCacheExecutor;
    private final ExecutorService sourceExecutor;
    private final boolean isCacheable;
    private final EngineJobListener listener;
    private final ResourceFactory resourceFactory;

    private Set<ResourceCallback> ignoredCallbacks;
    private Resource<?> resource;
    private boolean isCancelled;
    private Exception exception;
    private boolean hasResource;
    private boolean hasException;
    private EngineResource<?> engineResource;
    private DecodeJob decodeJob;
    /**
     * Volatile because it is written on whichever thread calls start or onRunnableReady and read
     * by cancel.
     */
    private volatile Future<?> future;

    public ResourceLoadJob(
            DigestSource key,
            ExecutorService diskCacheExecutor,
            ExecutorService sourceExecutor,
            boolean isCacheable,
            EngineJobListener listener) {
        this(key, diskCacheExecutor, sourceExecutor, isCacheable, listener, DEFAULT_FACTORY);
    }

    public ResourceLoadJob(
            DigestSource key,
            ExecutorService diskCacheExecutor,
            ExecutorService sourceExecutor,
            boolean isCacheable,
            EngineJobListener listener,
            ResourceFactory resourceFactory) {
        this.key = key;
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.isCacheable = isCacheable;
        this.listener = listener;
        this.resourceFactory = resourceFactory;
    }

    public void addCallback(ResourceCallback cb) {
        Pools.assertMainThread();
        // A callback added after completion is answered immediately and never stored in the list.
        if (hasResource) {
            cb.onResult(engineResource);
        } else if (hasException) {
            cb.onError(exception);
        } else {
            callbacks.add(cb);
        }
    }

    @Override
    public void onResourceReady(Resource<?> resource) {
        // The resource is stashed on the worker thread, and the job itself travels in the message
        // so the main thread can deliver it.
        this.resource = resource;
        MAIN_THREAD_HANDLER.obtainMessage(MSG_COMPLETE, this).sendToTarget();
    }

    @Override
    public void onException(Exception exception) {
        this.exception = exception;
        MAIN_THREAD_HANDLER.obtainMessage(MSG_EXCEPTION, this).sendToTarget();
    }

    void cancel() {
        // Cancelling is a no-op once a result, an error or an earlier cancel has occurred.
        if (hasException || hasResource || isCancelled) {
            return;
        }
        // Relies on start having set decodeJob; calling cancel before start dereferences null.
        decodeJob.cancel();

        Future<?> currentFuture = future;
        if (currentFuture != null) {
            currentFuture.cancel(true);
        }
        isCancelled = true;
        listener.onJobCancelled(this, key);
    }

    public void removeCallback(ResourceCallback cb) {
        Pools.assertMainThread();
        if (hasResource || hasException) {
            // Once the job has finished, the callback is marked ignored instead of removed. This
            // keeps the list unchanged while notification may still be iterating over it.
            addIgnoredCallback(cb);
        } else {
            callbacks.remove(cb);
            // When the last pending callback is removed, nobody is waiting any more, so the load
            // is cancelled.
            if (callbacks.isEmpty()) {
                cancel();
            }
        }
    }

    public void start(DecodeJob decodeJob) {
        this.decodeJob = decodeJob;
        future = diskCacheExecutor.submit(decodeJob);
    }

    @Override
    public void onRunnableReady(DecodeJob decodeJob) {
        // The job moves from the disk-cache executor to the source executor, and future now tracks
        // the newer submission for cancel.
        future = sourceExecutor.submit(decodeJob);
    }

    private void notifyCallbacksOfResult() {
        if (isCancelled) {
            // A result that arrives after cancellation is recycled immediately and no callbacks
            // run.
            resource.recycle();
            return;
        } else if (callbacks.isEmpty()) {
            throw new IllegalStateException("Received a resource without any callbacks to notify");
        }

        // hasResource is set before the loop, so callbacks removed during notification are routed
        // to the ignored set.
        engineResource = resourceFactory.build(resource, isCacheable);
        hasResource = true;
        // This temporary reference keeps the count above zero while callbacks run, and it is
        // released at the end. With two callbacks there are three acquires and one release,
        // leaving two references held.
        engineResource.acquire();

        // The listener hears of completion before any callback receives the resource.
        listener.onJobComplete(key, engineResource);

        for (ResourceCallback cb : callbacks) {
            if (!isIgnoredCallback(cb)) {
                // Each callback that is not ignored gets its own reference and is expected to
                // release it.
                engineResource.acquire();
                cb.onResult(engineResource);
            }
        }
        engineResource.release();
    }

    private void notifyCallbacksOfException() {
        if (isCancelled) {
            return;
        } else if (callbacks.isEmpty()) {
            throw new IllegalStateException("Received an exception without any callbacks to notify");
        }
        // Set before the loop, so removals made during notification are only marked ignored.
        hasException = true;

        // A null resource tells the listener the job ended without a result.
        listener.onJobComplete(key, null);

        for (ResourceCallback cb : callbacks) {
            if (!isIgnoredCallback(cb)) {
                cb.onError(exception);
            }
        }
    }

    private void addIgnoredCallback(ResourceCallback cb) {
        // The set is created lazily, since most jobs never ignore a callback.
        if (ignoredCallbacks == null) {
            ignoredCallbacks = new HashSet<>();
        }
        ignoredCallbacks.add(cb);
    }

    private boolean isIgnoredCallback(ResourceCallback cb) {
        return ignoredCallbacks != null && ignoredCallbacks.contains(cb);
    }

    private static class MainThreadCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            // Any other message type returns false, so the handler's own handling still runs for
            // it.
            if (MSG_COMPLETE == message.what || MSG_EXCEPTION == message.what) {
                ResourceLoadJob job = (ResourceLoadJob) message.obj;
                if (MSG_COMPLETE == message.what) {
                    job.notifyCallbacksOfResult();
                } else {
                    job.notifyCallbacksOfException();
                }
                return true;
            }
            return false;
        }
    }

    static class ResourceFactory {
        /**
         * The factory is passed in through the six-argument constructor, which lets another
         * wrapper be built; the default wraps the resource in an EngineResource.
         */
        public <R> EngineResource<R> build(Resource<R> resource, boolean isCacheable){
            return new EngineResource<>(resource, isCacheable);
        }
    }
}
