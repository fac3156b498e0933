// Stand-in for gms Tasks' Tasks.forResult: a task completed with the given result.
package com.google.android.gms.tasks;

public final class Tasks {
    public static q5.p_2 forResult(Object result) {
        return new q5.p_2(result, null);
    }
}
