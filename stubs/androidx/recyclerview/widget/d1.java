// Stands in for the obfuscated RecyclerView.ViewHolder (d1); field a = itemView.
package androidx.recyclerview.widget;

import android.view.View;

public class d1 extends RecyclerView.ViewHolder {

    public final View a;

    public d1(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
