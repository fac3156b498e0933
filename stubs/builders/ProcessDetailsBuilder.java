// Stand-in for Crashlytics' ProcessDetails.Builder; the constructor argument is the builder kind R8 merged (unused).
package builders;

import common.ProcessDetails;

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
