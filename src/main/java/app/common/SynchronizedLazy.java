/*
 * Computes a value once, on the first getValue call, from the supplied initializer, and caches it
 * for later calls from any thread. The value field starts at the shared UNINITIALIZED marker.
 * getValue reads it without locking, and only while it still sees the marker does it lock, check
 * again and run the initializer.
 */
package app.common;

import app.checks.NullChecks;

import app.config.ExceptionConfig;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements Serializable {
    public volatile Object value;
    public Function0 initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = ExceptionConfig.UNINITIALIZED;
        this.lock = this;
    }

    public final Object getValue() {
        Object result;
        Object current = this.value;
        // A value already stored is returned without taking the lock, since the volatile read
        // makes the stored result visible.
        if (current != ExceptionConfig.UNINITIALIZED) {
            result = current;
        } else {
            synchronized (this.lock) {
                current = this.value;
                if (current == ExceptionConfig.UNINITIALIZED) {
                    Function0 initializer = this.initializer;
                    NullChecks.checkNotNull(initializer);
                    current = initializer.invoke();
                    this.value = current;
                    // Later calls never reach the initializer because value no longer holds the
                    // marker. Clearing it releases whatever it captured.
                    this.initializer = null;
                }
                result = current;
            }
        }
        return result;
    }

    public String toString() {
        // Checks for the marker first, so printing never runs the initializer.
        return this.value != ExceptionConfig.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
