/*
 * Shows colour swatches for either subtitle text or subtitle background, and marks the one stored
 * in preferences. Each swatch is drawn from its colour code with the adapter's alpha. The stored
 * swatch takes focus when bound while focusRequested is false.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import listeners.TripleArgFunction;
import helpers.StringFormat;
import app.player.ScreenResultHandler;
import utils.AppUtils;

import java.util.List;

public final class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Position of the stored colour, recorded when its swatch is bound and asks for focus.
     */
    public int focusedPosition;
    public int alpha = 255;
    public boolean focusRequested = false;
    public final List<String> items;
    public final TripleArgFunction listener;
    /**
     * Colour code read in the constructor and matched against each entry by exact string equality,
     * so the same colour written differently does not match.
     */
    public String selectedValue;

    public ColorPickerAdapter(Context context, List<String> items, int type, int alpha, ScreenResultHandler listener) {
        this.items = items;
        this.listener = listener;
        SharedPreferences preferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        // Type 0 reads the text colour key, and any other type reads the background key. With
        // nothing stored, both fall back to the first entry of AppUtils.getColorList().
        if (type == 0) {
            this.selectedValue = preferences.getString("subtitle_color", AppUtils.getColorList().get(0));
        } else {
            this.selectedValue = preferences.getString("subtitle_background", AppUtils.getColorList().get(0));
        }
        this.alpha = alpha;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckableViewHolder(StringFormat.inflate(parent, R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckableViewHolder swatchHolder = (CheckableViewHolder) holder;
        String colorCode = this.items.get(position);
        int color = Color.parseColor(colorCode);
        // The code's own alpha is dropped and replaced with this.alpha. For "#FF0000" with alpha
        // 128, the swatch is drawn as argb(128, 255, 0, 0). Color.parseColor throws for a code it
        // cannot read.
        ColorDrawable colorDrawable = new ColorDrawable(Color.argb(this.alpha, Color.red(color), Color.green(color), Color.blue(color)));
        swatchHolder.cardView.setBackground(colorDrawable);
        swatchHolder.itemView.setOnFocusChangeListener(new FocusChangeListener(this, position, swatchHolder));
        swatchHolder.itemView.setOnClickListener(new ItemClickHandler(position, 2, this, colorCode));
        // Unchecked swatches are INVISIBLE, not GONE, so they keep the check box's space and the
        // layout doesn't shift.
        swatchHolder.checkBox.setVisibility(colorCode.equals(this.selectedValue) ? View.VISIBLE : View.INVISIBLE);
        if (colorCode.equals(this.selectedValue)) {
            // focusRequested is not changed here, so every bind of the stored swatch asks for
            // focus while it stays false.
            if (!this.focusRequested) {
                this.focusedPosition = position;
                swatchHolder.itemView.requestFocus();
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
