// Stand-in for datatransport's Clock (obfuscated v2.b_2): a = getTime in ms.
package v2;

public interface b_2 {
    long a();
}
