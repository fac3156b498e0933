/*
 * Wraps a Throwable as a serializable failure value. The constructor passes the exception to a
 * not-null check, and equality, hashing and text all follow that exception.
 */
package app.common;

import app.checks.NullChecks;

import java.io.Serializable;

public final class ResultFailure implements Serializable {

    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        NullChecks.checkNotNullParameter("exception", exception);
        this.exception = exception;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ResultFailure) && NullChecks.areEqual(this.exception, ((ResultFailure) obj).exception);
    }

    public int hashCode() {
        // Relies on the constructor's check to keep exception non-null.
        return this.exception.hashCode();
    }

    public String toString() {
        return "Failure(" + this.exception + ')';
    }
}
