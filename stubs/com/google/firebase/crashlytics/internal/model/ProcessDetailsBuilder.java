// Stand-in for Crashlytics' ProcessDetails.Builder; the constructor argument (a kind number) is not used.
package com.google.firebase.crashlytics.internal.model;

public final class ProcessDetailsBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean isDefaultProcess;

    public ProcessDetailsBuilder(int kind) {
    }

    public ProcessDetails build() {
        if (processName == null) throw new IllegalStateException("Missing required properties: processName");
        return new ProcessDetails(processName, pid, importance, isDefaultProcess);
    }
}
