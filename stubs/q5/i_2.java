// Stand-in for gms Tasks' Task (obfuscated q5.i_2): h = isSuccessful, f = getException, g = getResult.
package q5;

public abstract class i_2 {
    public abstract boolean h();

    public abstract Exception f();

    public abstract Object g();
}
