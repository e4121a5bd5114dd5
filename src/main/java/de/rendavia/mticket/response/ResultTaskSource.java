/*
 * Wraps a CompletableTask: the producer completes it with setResult, setException or their try
 * variants, while consumers receive the same object typed as a Task through getTask.
 */
package de.rendavia.mticket.response;

/**
 * Represents the producing end of a {@link Task}.
 */
public final class ResultTaskSource<ResultT> {
    /**
     * Created with the source and never replaced, so every getTask call returns the same task.
     */
    private final CompletableTask<ResultT> source = new CompletableTask<>();

    public final void setResult(ResultT result) {
        this.source.setResult(result);
    }

    public final void setException(Exception exception) {
        this.source.setException(exception);
    }

    public final Task<ResultT> getTask() {
        return source;
    }

    public final void trySetException(Exception exception) {
        this.source.trySetException(exception);
    }

    public final void trySetResult(ResultT result) {
        this.source.trySetResult(result);
    }
}
