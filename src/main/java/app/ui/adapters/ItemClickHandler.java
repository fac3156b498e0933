/*
 * Handles clicks on rows of the same family of adapters. kind picks the adapter and model types
 * the stored fields are cast to, so it must match the objects given to the constructor. Every
 * branch reports to the adapter's listener with true as the last argument, which is how listeners
 * tell a click from the false sent on focus. Kinds 2, 3 and 5 also move a selection index and
 * refresh the old and new rows, and the default branch, for ThemeAdapter, refreshes every row.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import listeners.TripleArgFunction;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.CastModel;
import tv.vivo.player.models.CastMovieModel;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.CatchupModel;
import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.MenuItemModel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;
import tv.vivo.player.models.SettingItemModel;

public final class ItemClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 12 each have a branch; any other value is treated as a ThemeAdapter click.
     */
    public final int kind;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public final int position;
    public final Object model;

    /**
     * CastEpisodeAdapter mode 0 uses this form with a CastMovieModel; it differs from the next
     * constructor only in parameter order and model type.
     */
    public ItemClickHandler(int position, int kind, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, Serializable model) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    public ItemClickHandler(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, Object model, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CastEpisodeAdapter adapter = (CastEpisodeAdapter) this.adapter;
                CastMovieModel model = (CastMovieModel) this.model;
                // Set before the listener runs, so a listener that reads adapter.selectedPosition
                // already sees the clicked row.
                adapter.selectedPosition = position;
                adapter.listener.invoke(model, position, true);
                break;
            }
            case 1: {
                CastAdapter adapter = (CastAdapter) this.adapter;
                CastModel castModel = (CastModel) this.model;
                adapter.listener.invoke(castModel, position, true);
                break;
            }
            case 2: {
                ColorPickerAdapter adapter = (ColorPickerAdapter) this.adapter;
                String clickedColor = (String) this.model;
                // The listener receives the adapter's current item at this position, while
                // selectedValue below takes the string captured at bind time.
                String color = adapter.items.get(position);
                adapter.listener.invoke(color, position, true);
                int oldFocus = adapter.focusedPosition;
                adapter.selectedValue = clickedColor;
                adapter.focusedPosition = position;
                // -1 means no row was focused before. If the same row is clicked again, oldFocus
                // equals position and that row is refreshed twice.
                if (oldFocus != -1) adapter.notifyItemChanged(oldFocus);
                adapter.notifyItemChanged(adapter.focusedPosition);
                break;
            }
            case 3: {
                CatchupAdapter adapter = (CatchupAdapter) this.adapter;
                CatchupModel model = (CatchupModel) this.model;
                // Clears any pending focus request before the selection moves, and the listener
                // runs only after both rows are marked changed.
                adapter.focusPending = false;
                int oldPos = adapter.selectedPosition;
                adapter.selectedPosition = position;
                if (oldPos != -1) adapter.notifyItemChanged(oldPos);
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.listener.invoke(model, position, true);
                break;
            }
            case 4: {
                CastEpisodeAdapter adapter = (CastEpisodeAdapter) this.adapter;
                EpisodeModel model = (EpisodeModel) this.model;
                // Unlike kind 0, an episode click does not update selectedPosition, so the row
                // highlighted by CastEpisodeAdapter stays the same.
                adapter.listener.invoke(model, position, true);
                break;
            }
            case 5: {
                EpisodeAdapter adapter = (EpisodeAdapter) this.adapter;
                EpisodeModel model = (EpisodeModel) this.model;
                // The listener runs before selectedIndex moves, so a listener that reads
                // adapter.selectedIndex sees the previous row. Example: moving from row 2 to row
                // 5, the listener sees 2, and then rows 2 and 5 are refreshed.
                adapter.listener.invoke(model, position, true);
                int oldIndex = adapter.selectedIndex;
                adapter.selectedIndex = position;
                if (oldIndex != -1) adapter.notifyItemChanged(oldIndex);
                adapter.notifyItemChanged(adapter.selectedIndex);
                break;
            }
            case 6: {
                OptionListAdapter adapter = (OptionListAdapter) this.adapter;
                MenuItemModel model = (MenuItemModel) this.model;
                adapter.listener.invoke(model, position, true);
                break;
            }
            case 7: {
                RealmMovieAdapter adapter = (RealmMovieAdapter) this.adapter;
                MovieModel model = (MovieModel) this.model;
                adapter.listener.invoke(model, position, true);
                break;
            }
            case 8: {
                CatchupAdapter adapter = (CatchupAdapter) this.adapter;
                MovieModel model = (MovieModel) this.model;
                adapter.listener.invoke(model, position, true);
                break;
            }
            case 9: {
                epg.EpgAdapter adapter = (epg.EpgAdapter) this.adapter;
                CatchUpEpg epg = (CatchUpEpg) this.model;
                ((TripleArgFunction) adapter.listener).invoke(epg, position, true);
                break;
            }
            case 10: {
                HorizontalSeriesAdapter adapter = (HorizontalSeriesAdapter) this.adapter;
                SeriesModel model = (SeriesModel) this.model;
                adapter.listener.invoke(model, position, true);
                break;
            }
            case 11: {
                SeriesAdapter adapter = (SeriesAdapter) this.adapter;
                SeriesModel model = (SeriesModel) this.model;
                adapter.listener.invoke(model, position, true);
                break;
            }
            case 12: {
                OptionListAdapter adapter = (OptionListAdapter) this.adapter;
                SettingItemModel settingModel = (SettingItemModel) this.model;
                adapter.listener.invoke(settingModel, position, true);
                break;
            }
            default: {
                ThemeAdapter adapter = (ThemeAdapter) this.adapter;
                AppInfoModel.ThemeModel theme = (AppInfoModel.ThemeModel) this.model;
                // selectedUrl is set and notifyDataSetChanged() is called before the listener runs.
                adapter.selectedUrl = theme.getUrl();
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(theme, position, true);
                break;
            }
        }
    }
}
