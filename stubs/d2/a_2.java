// Stands in for the obfuscated Glide BaseRequestOptions (d2.a_2), the declared type of a
// request builder: o placeholder, g error. com.bumptech.glide.n_2 does the work.
package d2;

public abstract class a_2 {

    public abstract a_2 o(int resourceId);

    public abstract a_2 g(int resourceId);
}
