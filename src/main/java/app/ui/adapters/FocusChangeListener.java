/*
 * Dispatches focus changes for several adapters through one class, choosing the behaviour by kind.
 * The adapter, a payload and the row position are fixed at construction. onFocusChange casts them
 * back to the types that kind implies and calls that adapter's listener with the item, the
 * position and FALSE. Kind 0 is the colour picker, 1 catch-up, 2 episodes, and any other value an
 * EPG adapter.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import epg.EpgAdapter;
import listeners.TripleArgFunction;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.CatchupModel;
import tv.vivo.player.models.EpisodeModel;

public final class FocusChangeListener implements
        View.OnFocusChangeListener {

    public final int kind;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> target;
    public final Object payload;
    public final int position;

    /**
     * Always kind 0; the payload is the holder rather than the item, because this case looks the
     * item up in the adapter and scales the holder.
     */
    public FocusChangeListener(ColorPickerAdapter target, int position, CheckableViewHolder viewHolder) {
        this.kind = 0;
        this.target = target;
        this.position = position;
        this.payload = viewHolder;
    }

    /**
     * The caller must pair kind with a matching adapter and payload, because onFocusChange casts
     * without checks and a mismatch throws ClassCastException.
     */
    public FocusChangeListener(int position, int kind, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, Serializable payload) {
        this.kind = kind;
        this.target = adapter;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ColorPickerAdapter colorPickerAdapter = (ColorPickerAdapter) this.target;
                CheckableViewHolder checkableViewHolder = (CheckableViewHolder) this.payload;
                if (hasFocus) {
                    String item = colorPickerAdapter.items.get(this.position);
                    colorPickerAdapter.listener.invoke(item, this.position, Boolean.FALSE);
                }
                // Scaling runs on both gain and loss, so a row grows to 1.2 while focused and
                // returns to 1.0 when focus leaves.
                checkableViewHolder.itemView.setScaleX(hasFocus ? 1.2f : 1.0f);
                checkableViewHolder.itemView.setScaleY(hasFocus ? 1.2f : 1.0f);
                return;
            case 1:
                CatchupAdapter catchupAdapter = (CatchupAdapter) this.target;
                CatchupModel catchupModel = (CatchupModel) this.payload;
                // Unlike the other kinds, this call happens on focus loss as well as on gain.
                catchupAdapter.listener.invoke(catchupModel, this.position, Boolean.FALSE);
                return;
            case 2:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.target;
                EpisodeModel episode = (EpisodeModel) this.payload;
                if (hasFocus) {
                    episodeAdapter.listener.invoke(episode, position, Boolean.FALSE);
                }
                return;
            default:
                EpgAdapter adapter = (EpgAdapter) this.target;
                CatchUpEpg catchUpEpg = (CatchUpEpg) this.payload;
                if (hasFocus) {
                    ((TripleArgFunction) adapter.listener).invoke(catchUpEpg, this.position, Boolean.FALSE);
                }
        }
    }
}
