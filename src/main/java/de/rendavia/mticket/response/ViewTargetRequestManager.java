/*
 * Tracks the image request tied to one view: the current request delegate, the id and job of the
 * latest request, and bitmaps kept by tag. As an attach-state listener, it calls b() on the
 * delegate when the view detaches. On a later reattach, it marks the request as a restart and
 * calls c(). A setJob call made on the main thread during that restart keeps the previous request
 * id instead of drawing a new one.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.collection.SimpleArrayMap;

import coil.memory.ViewTargetRequestDelegate;

import java.util.UUID;

public final class ViewTargetRequestManager implements View.OnAttachStateChangeListener {
    private ViewTargetRequestDelegate requestDelegate;
    private volatile UUID requestId;
    private boolean isRestart;
    /**
     * Starts true, so the first attach after creation or after a new delegate is ignored. A detach
     * clears the flag, so only re-attachments trigger a restart.
     */
    private boolean ignoreNextAttach = true;
    private volatile Job job;
    private volatile Job pendingJob;
    private final SimpleArrayMap<Object, Bitmap> bitmapsByTag = new SimpleArrayMap<>();

    // reuses the current id for a restarted request on the main thread
    @AnyThread
    private final UUID generateRequestId() {
        UUID uuid;
        UUID uuid2 = this.requestId;
        if (uuid2 != null && this.isRestart && ThreadUtils.isMainThread()) {
            return uuid2;
        }
        uuid = UUID.randomUUID();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
        return uuid;
    }

    @MainThread
    public final Bitmap putBitmap(Object obj, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(obj, "tag");
        // A null bitmap removes the tag. Either way, the value previously stored for the tag, or
        // null, is returned.
        return bitmap != null ? this.bitmapsByTag.put(obj, bitmap) : this.bitmapsByTag.remove(obj);
    }

    @MainThread
    public final void setRequestDelegate(ViewTargetRequestDelegate viewTargetRequestDelegate) {
        // During a restart, only the flag is cleared and the pending job is kept. Otherwise the
        // pending job is cancelled and dropped before the delegates are swapped.
        if (this.isRestart) {
            this.isRestart = false;
        } else {
            Job pending = this.pendingJob;
            if (pending != null) {
                Job.DefaultImpls.cancel$default(pending, null, 1, null);
            }
            this.pendingJob = null;
        }
        ViewTargetRequestDelegate viewTargetRequestDelegate2 = this.requestDelegate;
        if (viewTargetRequestDelegate2 != null) {
            viewTargetRequestDelegate2.b();
        }
        this.requestDelegate = viewTargetRequestDelegate;
        this.ignoreNextAttach = true;
    }

    @AnyThread
    public final UUID setJob(Job job) {
        Intrinsics.checkNotNullParameter(job, "job");
        UUID uuidGenerateRequestId = generateRequestId();
        this.requestId = uuidGenerateRequestId;
        this.job = job;
        return uuidGenerateRequestId;
    }

    @Override
    @MainThread
    public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (this.ignoreNextAttach) {
            this.ignoreNextAttach = false;
            return;
        }
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.requestDelegate;
        if (viewTargetRequestDelegate != null) {
            this.isRestart = true;
            viewTargetRequestDelegate.c();
        }
    }

    @Override
    @MainThread
    public void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.ignoreNextAttach = false;
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.requestDelegate;
        if (viewTargetRequestDelegate != null) {
            viewTargetRequestDelegate.b();
        }
    }

    public final void setMetadata(RequestResult.Metadata metadata) {}
}
