/*
 * Caches the label and icon of a menu row. OptionListAdapter mode 0 fills them, and
 * FocusChangeHandler kind 6 toggles the label's selected state.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView iconImage;

    public MenuItemHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.txt_name);
        iconImage = itemView.findViewById(R.id.image_icon);
    }
}
