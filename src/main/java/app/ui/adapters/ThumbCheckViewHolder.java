/*
 * Holds a row's name text, thumbnail image and checkbox image, found by id once when the holder is
 * built, so the layout must define txt_name, image and checkbox.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

public final class ThumbCheckViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView imageView;
    public final ImageView checkBox;

    public ThumbCheckViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.txt_name);
        imageView = view.findViewById(R.id.image);
        checkBox = view.findViewById(R.id.checkbox);
    }
}
