// Stand-in for gms Tasks' Tasks.forResult: a task completed with the given result.
package com.google.android.gms.tasks;

public final class Tasks {
    public static CompletedTask forResult(Object result) {
        return new CompletedTask(result, null);
    }
}
