// Stand-in for an R8-merged leanback OnChildViewHolderSelectedListener (obfuscated z0.b_2); selection needs no action.
package z0;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;

public final class b_2 extends OnChildViewHolderSelectedListener {
}
