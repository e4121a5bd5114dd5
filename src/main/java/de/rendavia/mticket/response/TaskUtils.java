/*
 * Helpers for Task: build tasks that are already completed, or block the caller until a task
 * completes. After completion, await returns the result or throws an ExecutionException wrapping
 * the failure.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class TaskUtils {
    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        TaskCompletionSource<ResultT> taskCompletionSource = new TaskCompletionSource<>();
        taskCompletionSource.setResult(result);
        return taskCompletionSource;
    }

    public static <ResultT> Task<ResultT> forException(Exception exception) {
        TaskCompletionSource<ResultT> taskCompletionSource = new TaskCompletionSource<>();
        taskCompletionSource.setException(exception);
        return taskCompletionSource;
    }

    private static <ResultT> ResultT getResult(Task<ResultT> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        // Any unsuccessful task is rethrown as an ExecutionException with the task's exception as
        // its cause.
        throw new ExecutionException(task.getException());
    }

    public static <ResultT> ResultT await(@NonNull Task<ResultT> task) throws ExecutionException, InterruptedException {
        Validator.checkNotNull(task, "Task must not be null");
        // A task that is already complete skips the listener setup and waiting.
        if (task.isComplete()) {
            return getResult(task);
        }
        WaitCallback waitCallback = new WaitCallback(null);
        // Registers complete and failure listeners on the IO executor, then blocks in
        // waitCallback.await. The result is then read the same way as for a completed task.
        attachWaiter(task, waitCallback);
        waitCallback.await();
        return getResult(task);
    }

    private static void attachWaiter(Task<?> task, WaitCallback waitCallback) {
        Executor executor = Executors2.IO_EXECUTOR;
        task.addOnCompleteListener(executor, waitCallback);
        task.addOnFailureListener(executor, waitCallback);
    }
}
