// Stand-in for datatransport's Uploader (obfuscated app.tasks.m_2): c = event store, g = clock, i = client-health store.
package app.tasks;

public final class m_2 {
    public final Object c;
    public final Object g;
    public final Object i;

    public m_2(t2.k_2 eventStore, v2.b_2 clock, t2.k_2 clientHealthStore) {
        this.c = eventStore;
        this.g = clock;
        this.i = clientHealthStore;
    }
}
