// Stands in for the obfuscated RecyclerView.Adapter (f0_2): the real callbacks hand on to
// a() item count, g(parent) create, f(holder, position) bind, b(position) item id.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class f0_2 extends RecyclerView.Adapter<d1> {

    public abstract int a();

    public abstract d1 g(RecyclerView parent);

    public abstract void f(d1 holder, int position);

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    /** notifyDataSetChanged */
    public final void c() {
        notifyDataSetChanged();
    }

    /** notifyItemChanged */
    public final void d(int position) {
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final d1 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(d1 holder, int position) {
        f(holder, position);
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }
}
