/*
 * Holds a cast row's name text and image, looked up once from the inflated item view so that
 * binding code doesn't repeat findViewById.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

public final class CastHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView castImage;

    public CastHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.txt_name);
        castImage = itemView.findViewById(R.id.cast_image);
    }
}
