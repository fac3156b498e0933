// Stand-in for datatransport's LogEventDropped.Reason (obfuscated q2.c_2); s = number. The spelling is the library's.
package q2;

public enum c_2 {
    INVALID_PAYLOD(5);

    public final int s;

    c_2(int number) {
        this.s = number;
    }
}
