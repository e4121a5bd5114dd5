/*
 * Base for named jobs on an okhttp TaskQueue, holding the name, an enabled flag, a timestamp that
 * starts at -1 and the one queue the task belongs to; execute is left to subclasses.
 */
package de.rendavia.mticket.response;

import okhttp3.internal.concurrent.TaskQueue;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Task2 {

    private final String name;
    private final boolean enabled;
    private long timestamp;
    private TaskQueue queue;

    public Task2(String name, boolean enabled) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.enabled = enabled;
        this.timestamp = -1;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getName() {
        return this.name;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final TaskQueue getQueue() {
        return this.queue;
    }

    public final void setQueue(TaskQueue taskQueue) {
        Intrinsics.checkNotNullParameter(taskQueue, "queue");
        // Setting the same queue again does nothing; assigning a different queue once one is set
        // throws IllegalStateException.
        if (this.queue == taskQueue) {
            return;
        }
        if (!(this.queue == null)) {
            throw new IllegalStateException("task is in multiple queues".toString());
        }
        this.queue = taskQueue;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String toString() {
        return this.name;
    }

    public /* synthetic */ Task2(String name, boolean enabled, int defaults, DefaultConstructorMarker marker) {
        // Bit 2 of defaults means enabled was omitted and becomes true; with defaults 0 the given
        // value is kept.
        this(name, (defaults & 2) != 0 ? true : enabled);
    }

    public abstract long execute();
}
