/*
 * Reacts to focus changes on rows of several adapters. The kind given at construction decides
 * which adapter, holder and model types the stored fields are cast to, so a kind must match the
 * objects passed in or the casts throw ClassCastException. Most branches mirror focus into the
 * title's selected state and report the item to the adapter's listener, with false as the last
 * argument. Kinds 0, 1, 3, 4, 7 and 9 report only on gaining focus, while 2, 5, 6 and the default
 * branch report on both gain and loss. Kinds 0, 1, 4, 7 and 9 scale the row themselves, and kinds
 * 8 and 10 hand that work to a method on their adapter.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.player.ChannelClickHandler;

import io.realm.RealmObject;

import tv.vivo.player.models.CastModel;
import tv.vivo.player.models.CastMovieModel;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.MenuItemModel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;
import tv.vivo.player.models.SettingItemModel;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange. Values 0 to 10 each have a branch, and any other value,
     * such as the 11 used by OptionListAdapter, falls into the setting-item branch.
     */
    public final int kind;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> target;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    /**
     * Held as Object and cast per kind. It is the item the listener receives, not a copy taken by
     * this class.
     */
    public final Object model;

    /**
     * Gives the same result as the next constructor; only the parameter order and the RealmObject
     * type of model differ.
     */
    public FocusChangeHandler(RecyclerView.Adapter<RecyclerView.ViewHolder> target, RecyclerView.ViewHolder holder,
                              int position, RealmObject model, int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.position = position;
        this.model = model;
    }

    public FocusChangeHandler(RecyclerView.Adapter<RecyclerView.ViewHolder> target, RecyclerView.ViewHolder holder,
                              Object model, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    /**
     * This constructor always uses kind 9, for HorizontalSeriesAdapter rows.
     */
    public FocusChangeHandler(HorizontalSeriesAdapter adapter, int position, HorizontalMovieViewHolder holder, SeriesModel seriesModel) {
        this.kind = 9; this.target = adapter; this.position = position; this.holder = holder; this.model = seriesModel;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0: {
                CastEpisodeAdapter adapter = (CastEpisodeAdapter) target;
                CastMovieHolder movieHolder = (CastMovieHolder) holder;
                CastMovieModel model = (CastMovieModel) this.model;
                movieHolder.nameText.setSelected(hasFocus);
                // The third argument false marks this as a focus report; ItemClickHandler passes
                // true for the same listener.
                if (hasFocus) adapter.listener.invoke(model, position, false);
                // The row grows 6% while focused and returns to its normal size on loss. Example:
                // a 200 px wide row is drawn 212 px wide.
                float scale = hasFocus ? 1.06f : 1.0f;
                View itemView = movieHolder.itemView;
                itemView.setScaleX(scale);
                itemView.setScaleY(scale);
                break;
            }
            case 1: {
                CastAdapter adapter = (CastAdapter) target;
                CastHolder castHolder = (CastHolder) holder;
                CastModel model = (CastModel) this.model;
                // Cast rows grow 10% rather than 6%, so a 100 px image is drawn at 110 px.
                float scale = hasFocus ? 1.1f : 1.0f;
                castHolder.itemView.setScaleX(scale);
                castHolder.itemView.setScaleY(scale);
                if (hasFocus) adapter.listener.invoke(model, position, false);
                break;
            }
            case 2: {
                CategoryAdapter adapter = (CategoryAdapter) target;
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                CategoryModel model = (CategoryModel) this.model;
                categoryHolder.nameView.setSelected(hasFocus);
                // This call is not guarded by hasFocus, so the listener hears of both gain and
                // loss with the same arguments and cannot tell them apart.
                adapter.listener.invoke(model, position, false);
                break;
            }
            case 3: {
                CastEpisodeAdapter adapter = (CastEpisodeAdapter) target;
                EpisodePickerViewHolder episodeHolder = (EpisodePickerViewHolder) holder;
                EpisodeModel model = (EpisodeModel) this.model;
                episodeHolder.titleView.setSelected(hasFocus);
                if (hasFocus) adapter.listener.invoke(model, position, false);
                break;
            }
            case 4: {
                ChannelAdapter channelAdapter = (ChannelAdapter) target;
                ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
                EPGChannel channel = (EPGChannel) model;
                channelHolder.nameView.setSelected(hasFocus);
                channelHolder.nameView.setActivated(hasFocus);
                // The channel adapter's listener is cast to ChannelClickHandler and called with
                // two false flags, and only on gaining focus.
                if (hasFocus) ((ChannelClickHandler) channelAdapter.listener).onChannelAction(channel, position, false, false);
                float scale = hasFocus ? 1.06f : 1.0f;
                View itemView = channelHolder.itemView;
                itemView.setScaleX(scale);
                itemView.setScaleY(scale);
                break;
            }
            case 5: {
                ChannelListAdapter channelListAdapter = (ChannelListAdapter) target;
                ChannelLogoViewHolder logoHolder = (ChannelLogoViewHolder) holder;
                EPGChannel channel = (EPGChannel) model;
                logoHolder.nameView.setSelected(hasFocus);
                ((ChannelClickHandler) channelListAdapter.listener).onChannelAction(channel, position, false, false);
                break;
            }
            case 6: {
                OptionListAdapter optionAdapter = (OptionListAdapter) target;
                MenuItemHolder menuHolder = (MenuItemHolder) holder;
                MenuItemModel menuItem = (MenuItemModel) model;
                menuHolder.nameText.setSelected(hasFocus);
                optionAdapter.listener.invoke(menuItem, position, false);
                break;
            }
            case 7: {
                RealmMovieAdapter realmAdapter = (RealmMovieAdapter) target;
                MovieCardHolder cardHolder = (MovieCardHolder) holder;
                MovieModel movie = (MovieModel) model;
                cardHolder.nameText.setSelected(hasFocus);
                cardHolder.nameText.setActivated(hasFocus);
                if (hasFocus) realmAdapter.listener.invoke(movie, position, false);
                float scale = hasFocus ? 1.06f : 1.0f;
                View itemView = cardHolder.itemView;
                itemView.setScaleX(scale);
                itemView.setScaleY(scale);
                break;
            }
            case 8: {
                CatchupAdapter catchupAdapter = (CatchupAdapter) target;
                MovieProgressHolder progressHolder = (MovieProgressHolder) holder;
                MovieModel movie = (MovieModel) model;
                progressHolder.nameText.setSelected(hasFocus);
                progressHolder.nameText.setActivated(hasFocus);
                // Scaling and reporting for catchup rows happen inside applyFocusScale, which
                // receives hasFocus.
                catchupAdapter.applyFocusScale(progressHolder, position, movie, hasFocus);
                break;
            }
            case 9: {
                HorizontalSeriesAdapter adapter = (HorizontalSeriesAdapter) target;
                HorizontalMovieViewHolder movieHolder = (HorizontalMovieViewHolder) holder;
                SeriesModel model = (SeriesModel) this.model;
                // Clearing focusPending and recording the row runs on both gain and loss, so
                // selectedPosition ends at the last row whose focus changed. notifyItemChanged
                // then rebinds that row.
                adapter.focusPending = false;
                adapter.selectedPosition = position;
                adapter.notifyItemChanged(position);
                movieHolder.nameView.setSelected(hasFocus);
                movieHolder.nameView.setActivated(hasFocus);
                View itemView = movieHolder.itemView;
                if (hasFocus) {
                    adapter.listener.invoke(model, position, false);
                    itemView.setScaleX(1.06f);
                    itemView.setScaleY(1.06f);
                    // A focused row forces its name visible; nothing in the else branch hides it
                    // again.
                    movieHolder.nameView.setVisibility(View.VISIBLE);
                    movieHolder.nameView.setSelected(true);
                } else {
                    itemView.setScaleX(1f);
                    itemView.setScaleY(1f);
                }
                break;
            }
            case 10: {
                SeriesAdapter adapter = (SeriesAdapter) target;
                MovieViewHolder movieHolder = (MovieViewHolder) holder;
                SeriesModel model = (SeriesModel) this.model;
                movieHolder.nameView.setSelected(hasFocus);
                movieHolder.nameView.setActivated(hasFocus);
                // highlightItem receives hasFocus and does the rest of the work for series rows.
                adapter.highlightItem(movieHolder, position, hasFocus, model);
                break;
            }
            // Also reached by kind 11 from OptionListAdapter. Both gain and loss are reported to
            // the listener.
            default: {
                OptionListAdapter optionAdapter = (OptionListAdapter) target;
                IconViewHolder iconHolder = (IconViewHolder) holder;
                SettingItemModel settingItem = (SettingItemModel) model;
                iconHolder.nameView.setSelected(hasFocus);
                optionAdapter.listener.invoke(settingItem, position, false);
                break;
            }
        }
    }
}
