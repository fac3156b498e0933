// Stand-in for datatransport's TransportContext (obfuscated n2.j_2): backend name and priority.
package n2;

public final class j_2 {
    public final String backendName;
    public final int priority;

    public j_2(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
