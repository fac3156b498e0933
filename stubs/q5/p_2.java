// Stand-in for gms Tasks' completed task (obfuscated q5.p_2): a result, or the exception it failed with.
package q5;

public final class p_2 extends com.google.android.gms.tasks.Task {
    private final Object result;
    private final Exception exception;

    public p_2(Object result, Exception exception) {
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
        if (exception != null) throw new IllegalStateException("Task failed", exception);
        return result;
    }
}
