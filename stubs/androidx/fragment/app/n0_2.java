// Stands in for the obfuscated androidx FragmentManager (n0_2): wraps the real manager;
// field C = isStateSaved() when obtained, C(tag) = findFragmentByTag.
package androidx.fragment.app;

public final class n0_2 {

    public final FragmentManager a;
    public final boolean C;

    public n0_2(FragmentManager manager) {
        this.a = manager;
        this.C = manager.isStateSaved();
    }

    public r C(String tag) {
        return (r) a.findFragmentByTag(tag);
    }
}
