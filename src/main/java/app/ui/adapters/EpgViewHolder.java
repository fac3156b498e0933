/*
 * Holds the five views of a program guide row: time, description, live label, program title and a
 * catch-up image. The layout must define all five ids; a missing id leaves its field null.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

public final class EpgViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeView;
    public final TextView descriptionView;
    public final TextView liveView;
    public final TextView programView;
    public final ImageView catchImageView;

    public EpgViewHolder(View view) {
        super(view);
        timeView = view.findViewById(R.id.txt_time);
        descriptionView = view.findViewById(R.id.txt_description);
        liveView = view.findViewById(R.id.txt_live);
        programView = view.findViewById(R.id.txt_program);
        catchImageView = view.findViewById(R.id.catch_image);
    }
}
