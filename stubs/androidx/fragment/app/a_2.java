// Stands in for the obfuscated androidx BackStackRecord (a_2, package-private in the library):
// wraps a real FragmentTransaction; j remove, f doAddOp, c commit, e commitInternal.
package androidx.fragment.app;

public final class a_2 {

    private static final int OP_REPLACE = 2;
    public final FragmentTransaction t;

    public a_2(n0_2 manager) {
        this.t = manager.a.beginTransaction();
    }

    /** remove(fragment): the callers' toggle drops a dialog already shown under its tag. */
    public void j(Fragment fragment) {
        t.remove(fragment);
    }

    /** doAddOp(containerId, fragment, tag, op): op 2 replaces, others add. */
    public void f(int containerId, Fragment fragment, String tag, int op) {
        if (op == OP_REPLACE) {
            t.replace(containerId, fragment, tag);
        } else {
            t.add(containerId, fragment, tag);
        }
    }

    public int c() {
        return t.commit();
    }

    /** commitInternal(allowStateLoss) */
    public int e(boolean allowStateLoss) {
        return allowStateLoss ? t.commitAllowingStateLoss() : t.commit();
    }
}
