/*
 * Lists categories in a RecyclerView and keeps one selected row. Each bind shows a name taken from
 * WordModels and a count, marks the row selected when its position equals selectedPosition, and
 * hands focus and click events to FocusChangeHandler (kind 2) and ItemClickListener. A click
 * reaches the listener and then selectPosition, which rebinds the old and new rows. When
 * focusPending is set, the new row requests focus during that rebind and clears the flag, so focus
 * is taken only once.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import listeners.TripleArgFunction;
import helpers.StringFormat;

import java.util.List;

import prefs.AppPreferences;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.WordModels;
import utils.AppUtils;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final WordModels words;
    public final TripleArgFunction listener;
    public List items;
    /**
     * Starts at 0, so the first row shows as selected before any click; selectPosition skips
     * refreshing an old value of -1.
     */
    public int selectedPosition = 0;
    public boolean focusPending = false;
    /**
     * Chooses the count source in onBindViewHolder; CatchUpCategoryAdapter switches it on.
     */
    public boolean useEpgCount = false;

    public CategoryAdapter(Context context, List items, TripleArgFunction listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // WordModels are read once here, so wording saved to preferences later appears only in a
        // new adapter.
        this.words = new AppPreferences(context).getWordModels();
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringFormat.inflate(parent, R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        final CategoryModel categoryModel = (CategoryModel) this.items.get(position);
        String categoryName = this.words.getCategoryName(categoryModel.getId(), categoryModel.getName());
        holder.nameView.setText(categoryName);
        if (AppUtils.isMarqueeEnabled(this.context)) {
            holder.nameView.setSelected(true);
        }

        // Example: with useEpgCount true and getEpg_channels() returning 12, the row shows "12".
        String count = useEpgCount ? String.valueOf(categoryModel.getEpg_channels()) : AppUtils.getCategorySize(categoryModel);
        holder.sizeView.setText(count);

        holder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, holder, categoryModel, position, 2));
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, categoryModel, position));
        holder.itemView.setSelected(this.selectedPosition == position);
        holder.nameView.setActivated(this.selectedPosition == position);

        if (selectedPosition == position && focusPending) {
            focusPending = false;
            holder.itemView.requestFocus();
        }
    }

    /**
     * Moves the selection, and the new row takes focus on its next bind when focusPending is true.
     * Both the old and new positions go to notifyItemChanged, except an old value of -1.
     */
    public final void selectPosition(int position, boolean focusPending) {
        this.focusPending = focusPending;
        int lastSelected = this.selectedPosition;
        this.selectedPosition = position;
        if (lastSelected != -1) {
            notifyItemChanged(lastSelected);
        }
        notifyItemChanged(this.selectedPosition);
    }

}
