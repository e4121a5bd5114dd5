/*
 * A job that a caller completes by hand, attached to an optional parent by initParentJob in the
 * constructor. Whether it reports handling exceptions is decided once, at construction, by walking
 * its ancestors, so later changes in the parent chain are not reflected. Both complete and
 * completeExceptionally go through makeCompleting and return its boolean result.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildHandleNode;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public class CompletionState extends JobSupport implements CompletableJob {
    private final boolean linear;

    public CompletionState(Job parent) {
	super(true);
	initParentJob(parent);
	// This must run after initParentJob, because the walk starts from the parent handle that call
	// installs.
	this.linear = hasLinearChain();
    }

    // Walks up the parent chain until a job that handles exceptions is found
    private final boolean hasLinearChain() {
	ChildHandleNode childNode;
	ChildHandle handle = getParentHandle();
	boolean hasNode = false;
	if (handle instanceof ChildHandleNode) {
	    childNode = (ChildHandleNode) handle;
	} else {
	    childNode = null;
	}
	if (childNode != null) {
	    hasNode = true;
	}
	// Without a ChildHandleNode there is no parent job to inspect, so the job does not claim to
	// handle exceptions.
	if (!hasNode) {
	    return false;
	}
	JobSupport parent = childNode.getJob();
	ChildHandleNode nextNode;
	while (!parent.getHandlesException()) {
	    handle = parent.getParentHandle();
	    if (!(handle instanceof ChildHandleNode)) {
		nextNode = null;
	    } else {
		nextNode = (ChildHandleNode) handle;
	    }
	    if (nextNode == null) {
		return false;
	    }
	    parent = nextNode.getJob();
	}
	return true;
    }

    @Override
    public boolean getHandlesException() {
	return this.linear;
    }

    @Override
    public boolean complete() {
	return makeCompleting(Unit.INSTANCE);
    }

    @Override
    public boolean completeExceptionally(Throwable cause) {
	return makeCompleting(new CompletedExceptionally(cause, false, 2, null));
    }

    /**
     * Returning true makes cancellation move straight to completing.
     */
    @Override
    public boolean getOnCancelComplete() {
	return true;
    }
}
