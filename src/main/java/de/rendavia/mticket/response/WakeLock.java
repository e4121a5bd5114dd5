/*
 * Wraps a platform PowerManager.WakeLock and keeps its own acquisition counts, so it can log an
 * event when a name is first acquired and when it is last released. acquire and release update
 * this bookkeeping while holding the instance's monitor, then call the platform lock outside it. A
 * positive timeout schedules a ResetTask on a static executor shared by all instances. When work
 * sources are enabled, the platform lock is attributed to a package. setReferenceCounted switches
 * both the platform lock and the bookkeeping between counted and single-hold modes.
 */
package de.rendavia.mticket.response;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.android.gms.common.internal.Preconditions;

public class WakeLock {
    /**
     * Shared by every instance; the first constructor sets it and later instances reuse it.
     */
    private static ScheduledExecutorService executor;
    /**
     * Number of names currently holding the lock in counted mode, or 0 or 1 in single-hold mode.
     */
    private int heldCount;
    private final String wakeLockName;
    private final PowerManager.WakeLock wakeLock;
    private WorkSource workSource;
    /**
     * The instance itself is the monitor, so outside code synchronizing on this object contends
     * with acquire and release.
     */
    private final Object lock = this;
    private boolean referenceCounted = true;
    /**
     * Maps a name to its counter; the one-element Integer array lets the count change in place
     * without another map write.
     */
    private final Map<String, Integer[]> acquiredCounts = new HashMap();
    private final Set<Future<?>> futures = Collections.synchronizedSet(new HashSet());
    /**
     * Tracks acquires minus releases across all names, updated outside the monitor; a negative
     * value means a release had no matching acquire.
     */
    private AtomicInteger acquireCount = new AtomicInteger(0);

    private final String defaultName;

    @NonNull
    private final Context context;
    private final int wakeLockType;

    static {
        new WakeLockInitializer();
    }

    public WakeLock(@NonNull Context context, int wakeLockType, @NonNull String wakeLockName) {
        this(context, wakeLockType, wakeLockName, null, context != null ? context.getPackageName() : null);
    }

    private WakeLock(@NonNull Context context, int wakeLockType, @NonNull String wakeLockName,
                     @Nullable String secondaryName, @NonNull String workSourcePackageName) {
        this(context, wakeLockType, wakeLockName, null, workSourcePackageName, null);
    }

    @SuppressLint({"UnwrappedWakeLock"})
    private WakeLock(@NonNull Context context, int wakeLockType, @NonNull String wakeLockName,
                     @Nullable String secondaryName, @NonNull String workSourcePackageName, @Nullable String timeout) {
        Preconditions.checkNotNull(context, "WakeLock: context must not be null");
        Preconditions.checkNotEmpty(wakeLockName, "WakeLock: wakeLockName must not be empty");
        this.wakeLockType = wakeLockType;
        // Always null, so the resolveName(null) calls in acquire and release make every call share
        // one null key in acquiredCounts, which HashMap allows.
        this.defaultName = null;
        this.context = context.getApplicationContext();
        // Wake locks held outside of Google Play services get a prefixed name
        if (!"com.google.android.gms".equals(context.getPackageName())) {
            // For example, "sync" becomes "*gcore*:sync".
            String nameValue = String.valueOf(wakeLockName);
            this.wakeLockName = nameValue.length() != 0 ? "*gcore*:".concat(nameValue) : new String("*gcore*:");
        } else {
            this.wakeLockName = wakeLockName;
        }
        // The prefixed field is used for logging, while the platform lock is created with the name
        // exactly as passed.
        this.wakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(wakeLockType, wakeLockName);
        if (WakeLockWorkSources.isEnabled(context)) {
            WorkSource createdSource = WakeLockWorkSources.create(context, StringUtils.isNullOrEmpty(workSourcePackageName) ? context.getPackageName() : workSourcePackageName);
            this.workSource = createdSource;
            if (createdSource != null && WakeLockWorkSources.isEnabled(this.context)) {
                WorkSource workSource = this.workSource;
                if (workSource != null) {
                    workSource.add(createdSource);
                } else {
                    this.workSource = createdSource;
                }
                WorkSource currentSource = this.workSource;
                // A rejected work source is logged with Log.wtf instead of failing construction.
                try {
                    this.wakeLock.setWorkSource(currentSource);
                } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                    Log.wtf("WakeLock", e.toString());
                }
            }
        }
        if (executor == null) {
            executor = ExecutorHolder.getSupplier().getExecutor();
        }
    }

    /**
     * In counted mode a non-empty name is its own key; otherwise, and always in single-hold mode,
     * the default name is the key.
     */
    private final String resolveName(String name) {
        if (this.referenceCounted) {
            return TextUtils.isEmpty(name) ? this.defaultName : name;
        }
        return this.defaultName;
    }

    private final List<String> getWorkSourceList() {
        return WakeLockWorkSources.getNames(this.workSource);
    }

    /**
     * Acts only on a held lock. A plain RuntimeException, which the platform throws for an
     * over-released lock, is swallowed, while its subclasses are rethrown.
     */
    final void releaseWakeLock(int i) {
        if (this.wakeLock.isHeld()) {
            try {
                this.wakeLock.release();
            } catch (RuntimeException e) {
                if (!e.getClass().equals(RuntimeException.class)) {
                    throw e;
                }
                String.valueOf(this.wakeLockName).concat(" was already released!");
            }
            this.wakeLock.isHeld();
        }
    }

    public void acquire(long timeout) {
        String resolvedName = resolveName(null);
        this.acquireCount.incrementAndGet();
        synchronized (this.lock) {
            // Stale bookkeeping is reset once the underlying lock is no longer held
            if ((!this.acquiredCounts.isEmpty() || this.heldCount > 0) && !this.wakeLock.isHeld()) {
                this.acquiredCounts.clear();
                this.heldCount = 0;
            }
            boolean firstAcquire = false;
            // In counted mode, the first acquire of a name logs the start event and raises
            // heldCount; repeats only raise the name's counter, so two acquires leave counter 2
            // and heldCount 1.
            if (this.referenceCounted) {
                Integer[] counts = this.acquiredCounts.get(resolvedName);
                if (counts == null) {
                    this.acquiredCounts.put(resolvedName, new Integer[]{1});
                    firstAcquire = true;
                } else {
                    counts[0] = Integer.valueOf(counts[0].intValue() + 1);
                }
                if (firstAcquire) {
                    LegacyEventLogger.getInstance().logEventWithDuration(this.context, WakeLockTags.makeWakeLockTag(this.wakeLock, resolvedName), 7, this.wakeLockName, resolvedName, null, this.wakeLockType, getWorkSourceList(), timeout);
                    this.heldCount++;
                }
            } else if (this.heldCount == 0) {
                // Single-hold mode logs only when nothing is held yet.
                LegacyEventLogger.getInstance().logEventWithDuration(this.context, WakeLockTags.makeWakeLockTag(this.wakeLock, resolvedName), 7, this.wakeLockName, resolvedName, null, this.wakeLockType, getWorkSourceList(), timeout);
                this.heldCount++;
            }
        }
        // The platform lock is taken without a timeout argument. A positive timeout instead
        // schedules one ResetTask for this instance per call, after that many milliseconds.
        this.wakeLock.acquire();
        if (timeout > 0) {
            executor.schedule(new ResetTask(this), timeout, TimeUnit.MILLISECONDS);
        }
    }

    public void release() {
        int remaining = this.acquireCount.decrementAndGet();
        if (remaining < 0) {
            String.valueOf(this.wakeLockName).concat(" release without a matched acquire!");
        }
        String resolvedName = resolveName(null);
        synchronized (this.lock) {
            boolean lastRelease = false;
            // Mirrors acquire: the last release of a name removes its entry, logs the end event
            // and lowers heldCount, while a name without an entry changes nothing.
            if (this.referenceCounted) {
                Integer[] counts = this.acquiredCounts.get(resolvedName);
                if (counts != null) {
                    if (counts[0].intValue() == 1) {
                        this.acquiredCounts.remove(resolvedName);
                        lastRelease = true;
                    } else {
                        counts[0] = Integer.valueOf(counts[0].intValue() - 1);
                    }
                    if (lastRelease) {
                        LegacyEventLogger.getInstance().logEvent(this.context, WakeLockTags.makeWakeLockTag(this.wakeLock, resolvedName), 8, this.wakeLockName, resolvedName, null, this.wakeLockType, getWorkSourceList());
                        this.heldCount--;
                    }
                }
            } else if (this.heldCount == 1) {
                // Single-hold mode logs the end only when exactly one hold is recorded.
                LegacyEventLogger.getInstance().logEvent(this.context, WakeLockTags.makeWakeLockTag(this.wakeLock, resolvedName), 8, this.wakeLockName, resolvedName, null, this.wakeLockType, getWorkSourceList());
                this.heldCount--;
            }
        }
        // The platform lock is released on every call, whatever the bookkeeping decided; the
        // platform's own reference counting decides whether the lock is actually freed.
        releaseWakeLock(0);
    }

    /**
     * Only the mode changes; counts recorded under the previous mode are kept as they are.
     */
    public void setReferenceCounted(boolean referenceCounted) {
        this.wakeLock.setReferenceCounted(referenceCounted);
        this.referenceCounted = referenceCounted;
    }
}
