// Stand-in for gms Tasks' Task: whether it succeeded, its exception or its result.
package com.google.android.gms.tasks;

public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract Object getResult();
}
