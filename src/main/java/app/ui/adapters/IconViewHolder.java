/*
 * Holds a row's name text and icon image, found by id once at creation so each bind can use them
 * without searching the layout.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final ImageView iconView;

    public IconViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.txt_name);
        iconView = view.findViewById(R.id.image_icon);
    }
}
