/*
 * Caches the weekday and date text views of an item_date row, used by the date mode of
 * CatchupAdapter.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final TextView weekText;

    public DateViewHolder(View itemView) {
        super(itemView);
        this.weekText = itemView.findViewById(R.id.txt_week);
        this.dateText = itemView.findViewById(R.id.txt_date);
    }
}
