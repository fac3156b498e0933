// Stand-in for gms Tasks' completed task (obfuscated q5.p_2): a result, or the exception it failed with.
package q5;

public final class p_2 extends i_2 {
    private final Object result;
    private final Exception exception;

    public p_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean h() {
        return exception == null;
    }

    @Override
    public Exception f() {
        return exception;
    }

    @Override
    public Object g() {
        if (exception != null) throw new IllegalStateException("Task failed", exception);
        return result;
    }
}
