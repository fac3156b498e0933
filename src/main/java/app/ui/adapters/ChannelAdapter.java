/*
 * Binds EPGChannel rows for a horizontal live channel list backed by a Realm ordered collection.
 * That collection goes both to the Realm adapter base and into channels, which binding and
 * counting read. Each row shows number, name, logo and favourite mark, and an archive mark when a
 * stored setting allows it. selectedIndex and focusPending work as a pair: the selected row is
 * marked on each bind, and a set flag makes that row request focus once.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import androidx.recyclerview.widget.RecyclerView;

import app.smart.plus.R;

import listeners.ChannelSelectListener;
import helpers.StringFormat;
import app.player.ChannelClickHandler;
import utils.AppUtils;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.OrderedRealmCollectionImpl;

import java.util.List;

import tv.vivo.player.models.EPGChannel;

public final class ChannelAdapter extends RealmRecyclerViewAdapter {
    /**
     * Read once from the "PREF" preferences in the constructor, so a changed setting shows only in
     * a newly built adapter.
     */
    public final Boolean archiveIconVisible;
    public final Context context;
    public List<EPGChannel> channels;
    public int selectedIndex = 0;
    /**
     * Boxed Boolean that bind unboxes, so it must not be set to null.
     */
    public Boolean focusPending = false;
    public final ChannelSelectListener listener;

    public ChannelAdapter(Context context, OrderedRealmCollectionImpl channels, ChannelClickHandler listener) {
        super(channels);
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        this.archiveIconVisible = context.getSharedPreferences("PREF", 0).getBoolean("visible_archive_icon", false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(StringFormat.inflate(parent, R.layout.item_live_channel_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
        EPGChannel item = this.channels.get(position);
        channelHolder.numView.setText(String.valueOf(item.getNum()));
        channelHolder.nameView.setText(item.getName());
        if (AppUtils.isMarqueeEnabled(this.context)) {
            channelHolder.nameView.setSelected(true);
        }
        // An empty or missing icon URL falls back to the launcher icon. Loading the fallback also
        // replaces any logo left in a recycled view.
        if (item.getStream_icon() != null && !item.getStream_icon().isEmpty()) {
            Glide.with(this.context).load(item.getStream_icon()).into(channelHolder.logoView);
        } else {
            Glide.with(this.context).load(R.mipmap.ic_launcher).into(channelHolder.logoView);
        }
        channelHolder.favView.setVisibility(item.is_favorite() ? View.VISIBLE : View.GONE);
        int catchUpVisibility = View.GONE;
        // The archive icon needs the setting on and tv_archive exactly "1". Any other value, such
        // as "0", hides it.
        if (this.archiveIconVisible.booleanValue() && item.getTv_archive().equals("1")) {
            catchUpVisibility = View.VISIBLE;
        }
        channelHolder.catchUpView.setVisibility(catchUpVisibility);
        channelHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, channelHolder, item, position, 4));
        boolean selected = this.selectedIndex == position;
        channelHolder.itemView.setSelected(selected);
        // The flag is cleared before requestFocus, so only one bind takes the pending focus.
        if (this.selectedIndex == position && this.focusPending.booleanValue()) {
            this.focusPending = false;
            channelHolder.itemView.requestFocus();
        }
        channelHolder.itemView.setOnClickListener(new ItemClickListener(this, item, position, channelHolder, 1));
    }

    @Override
    public int getItemCount() {
        return this.channels == null ? 0 : this.channels.size();
    }
}
