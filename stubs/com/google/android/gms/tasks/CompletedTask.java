// Stand-in for the completed task gms Tasks' Tasks.forResult returns: a result, or the exception it
// failed with.
package com.google.android.gms.tasks;

public final class CompletedTask extends Task {
    private final Object result;
    private final Exception exception;

    public CompletedTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Object getResult() {
        // A failed task throws IllegalStateException here; gms Tasks throws
        // RuntimeExecutionException.
        if (exception != null) throw new IllegalStateException("Task failed", exception);
        return result;
    }
}
