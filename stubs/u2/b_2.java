// Stand-in for datatransport's SynchronizationGuard.CriticalSection (obfuscated u2.b_2).
package u2;

public interface b_2 {
    Object execute();
}
