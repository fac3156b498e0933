/*
 * Holds a checkable row's card container and checkbox image; FocusChangeListener scales this
 * holder's itemView when it is the colour picker payload.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout cardView;
    public final ImageView checkBox;

    public CheckableViewHolder(View view) {
        super(view);
        cardView = view.findViewById(R.id.card_view);
        checkBox = view.findViewById(R.id.checkbox);
    }
}
