// Stand-in for datatransport's SQLiteEventStore.Function (obfuscated t2.i_2).
package t2;

public interface i_2 {
    Object apply(Object input);
}
