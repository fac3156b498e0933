/*
 * Holds the name and count text views of a category row, looked up once when the holder is created
 * so each bind reuses them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView sizeView;

    public CategoryViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.txt_name);
        sizeView = view.findViewById(R.id.txt_size);
    }
}
