/*
 * Lists menu items (mode 0) or setting items (any other mode), with the mode chosen by the caller
 * and fixed. Each bound row gets an ItemClickHandler (kind 6 or 12) and a FocusChangeHandler (kind
 * 6, or 11, which reaches that class's default branch). Both handlers report to listener, focus
 * with false and click with true. items starts null and must be assigned before rows appear.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.player.ScreenResultHandler;
import app.smart.plus.R;

import java.util.List;

import listeners.TripleArgFunction;
import tv.vivo.player.models.MenuItemModel;
import tv.vivo.player.models.SettingItemModel;
import utils.AppUtils;
import helpers.StringFormat;

public final class OptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    /**
     * Has two meanings. In mode 0 it decides whether labels are shown. In other modes it asks row
     * 0 to take focus once.
     */
    public boolean pendingFocus = false;
    public final Context context;
    public final TripleArgFunction listener;
    /**
     * The constructor does not set this, so getItemCount returns 0 until a list is assigned. A new
     * list shows only after the caller notifies the adapter.
     */
    public List items;

    public OptionListAdapter(Context context, ScreenResultHandler listener, int mode) {
        this.mode = mode;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            default: {
                return this.items != null ? this.items.size() : 0;
            }
            case 0: {
                return this.items != null ? this.items.size() : 0;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the mode alone decides the layout.
        switch (this.mode) {
            case 0:
                return new MenuItemHolder(StringFormat.inflate(parent, R.layout.menu_list_item, parent, false));
            default:
                return new IconViewHolder(StringFormat.inflate(parent, R.layout.item_setting_item, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                MenuItemHolder menuHolder = (MenuItemHolder) holder;
                MenuItemModel menuItem = (MenuItemModel) this.items.get(position);
                menuHolder.nameText.setText(menuItem.getName());
                if (AppUtils.isMarqueeEnabled(this.context)) {
                    menuHolder.nameText.setSelected(true);
                }
                menuHolder.iconImage.setImageResource(menuItem.getIcon());
                // Applied on each bind, so changing pendingFocus affects only rows bound
                // afterwards. Example: setting it true and calling notifyDataSetChanged shows
                // every label.
                menuHolder.nameText.setVisibility(this.pendingFocus ? View.VISIBLE : View.GONE);
                menuHolder.itemView.setOnClickListener(new ItemClickHandler(this, menuItem, position, 6));
                menuHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, menuHolder, menuItem, position, 6));
                break;
            }
            default: {
                IconViewHolder iconHolder = (IconViewHolder) holder;
                SettingItemModel settingItem = (SettingItemModel) this.items.get(position);
                iconHolder.nameView.setText(settingItem.getName());
                if (AppUtils.isMarqueeEnabled(this.context)) {
                    iconHolder.nameView.setSelected(true);
                }
                iconHolder.iconView.setImageResource(settingItem.getIcon());
                iconHolder.itemView.setOnClickListener(new ItemClickHandler(this, settingItem, position, 12));
                iconHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, iconHolder, settingItem, position, 11));
                // The flag is cleared before requestFocus, so only the first bind of row 0 after
                // it is set takes focus. The break only leaves the switch early.
                if (this.pendingFocus && position == 0) {
                    this.pendingFocus = false;
                    iconHolder.itemView.requestFocus();
                    break;
                }
            }
        }
    }
}
