/*
 * Shows theme thumbnails with names and marks with a check box the theme whose URL equals
 * selectedUrl. Thumbnails load through Glide, with the background drawable shown on error. Setting
 * focusPending before a rebind makes the selected theme request focus once, on its next bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import listeners.TripleArgFunction;
import helpers.StringFormat;
import app.player.ScreenResultHandler;

import java.util.List;
import java.util.Objects;

import tv.vivo.player.models.AppInfoModel;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public boolean focusPending = false;
    public final List<AppInfoModel.ThemeModel> items;
    public final TripleArgFunction listener;
    /**
     * Compared with Objects.equals, so null is allowed: a null value matches only a theme whose
     * URL is also null.
     */
    public String selectedUrl;

    public ThemeAdapter(Context context, List<AppInfoModel.ThemeModel> items, String selectedUrl, ScreenResultHandler listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.selectedUrl = selectedUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbCheckViewHolder(StringFormat.inflate(parent, R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbCheckViewHolder themeHolder = (ThumbCheckViewHolder) holder;
        AppInfoModel.ThemeModel theme = this.items.get(position);
        themeHolder.nameView.setText(theme.getName());
        String thumbUrl = theme.getUrl();
        // The theme URL is both the thumbnail source and the selection key.
        Glide.with(this.context).load(thumbUrl).error(R.drawable.background).into(themeHolder.imageView);
        themeHolder.itemView.setOnClickListener(new ItemClickHandler(this, theme, position, 13));
        boolean selected = Objects.equals(this.selectedUrl, theme.getUrl());
        // The flag is cleared as soon as one row takes focus, so later binds leave focus alone.
        if (selected && this.focusPending) {
            this.focusPending = false;
            themeHolder.itemView.requestFocus();
        }
        // Unselected themes hide the check box with GONE, so it takes no space.
        themeHolder.checkBox.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
