/*
 * Feeds a list of modal_list_item rows, each a name and a check box, in one of two modes fixed by
 * the constructor used. Mode 0 shows CategoryModel items, naming them through WordModels from
 * AppPreferences and checking those marked hidden. Mode 1 shows plain strings and checks the
 * positions held in a list of Integer. selectionData holds whichever of these the mode needs, and
 * getView casts it to match.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.smart.plus.R;

import prefs.AppPreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.WordModels;

public final class CheckableListAdapter extends BaseAdapter {
    /**
     * Holds the name view of the row bound last. getView looks the views up again for every row
     * instead of caching them per view.
     */
    public TextView nameView;
    public List<?> items;
    public final LayoutInflater inflater;
    public final int mode;
    public CheckBox checkBox;
    /**
     * WordModels in mode 0, an ArrayList of checked positions in mode 1.
     */
    public Serializable selectionData;

    public CheckableListAdapter(Context context, List<CategoryModel> items) {
        AppPreferences prefs = new AppPreferences(context);
        this.mode = 0;
        this.selectionData = prefs.getWordModels();
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A selected value below 0 starts with nothing checked. A value of 0 or more checks that one
     * position.
     */
    public CheckableListAdapter(Context context, List<String> items, int selected) {
        this.mode = 1;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        ArrayList<Integer> checkedPositions = new ArrayList<>();
        this.selectionData = checkedPositions;
        if (selected > -1) {
            checkedPositions.add(Integer.valueOf(selected));
        }
    }

    @Override
    public int getCount() {
        switch (this.mode) {
            case 0:
                return this.items != null ? this.items.size() : 0;
            default:
                return this.items != null ? this.items.size() : 0;
        }
    }

    @Override
    public Object getItem(int position) {
        switch (this.mode) {
            case 0:
                return this.items.get(position);
            default:
                return this.items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                if (view == null) {
                    view = this.inflater.inflate(R.layout.modal_list_item, parent, false);
                }
                this.nameView = view.findViewById(R.id.txt_name);
                this.checkBox = view.findViewById(R.id.checkbox);
                CategoryModel item = (CategoryModel) this.items.get(position);
                this.nameView.setText(((WordModels) this.selectionData).getCategoryName(item.getId(), item.getName()));
                // The check box shows whether the category is hidden, not whether it was picked.
                this.checkBox.setChecked(item.isHidden());
                return view;
            }
            default:
                if (view == null) {
                    view = this.inflater.inflate(R.layout.modal_list_item, parent, false);
                }
                this.nameView = view.findViewById(R.id.txt_name);
                this.checkBox = view.findViewById(R.id.checkbox);
                this.nameView.setText((String) this.items.get(position));
                // A row is checked when its position is in the list. For selected 2, only the row
                // at position 2 shows a tick.
                this.checkBox.setChecked(((ArrayList) this.selectionData).indexOf(Integer.valueOf(position)) > -1);
                return view;
        }
    }

    /**
     * Swaps the backing list and redraws. In mode 1 the checked positions stay as they were, so
     * they now refer to rows of the new list.
     */
    public void updateItems(List<?> items) {
        switch (this.mode) {
            case 0:
                this.items = items;
                this.notifyDataSetChanged();
                break;
            default:
                this.items = items;
                this.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Replaces the whole selection with one position and redraws, dropping earlier checks. Works
     * only in mode 1: in mode 0, getView would cast the new list to WordModels and fail.
     */
    public void selectSingle(int position) {
        this.selectionData = new ArrayList();
        ((ArrayList) this.selectionData).add(Integer.valueOf(position));
        notifyDataSetChanged();
    }
}
