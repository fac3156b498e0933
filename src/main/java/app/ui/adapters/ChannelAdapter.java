package app.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1;

import app.smart.plus.R;

import listeners.ChannelSelectListener;
import helpers.StringFormat;
import app.player.ChannelClickHandler;
import utils.AppUtils;

import io.realm.t0_2;
import io.realm.u0_2;

import java.text.SimpleDateFormat;
import java.util.List;

import tv.vivo.player.models.EPGChannel;

/**
 * Channel list. It marks the channel at selectedIndex and can give it focus once.
 */
public final class ChannelAdapter extends t0_2 {
    public final Boolean archiveIconVisible;
    public final Context context;
    public List<EPGChannel> channels;
    public int selectedIndex = 0;
    public Boolean focusPending = false;
    public final ChannelSelectListener listener;

    public ChannelAdapter(Context context, u0_2 channels, ChannelClickHandler listener) {
        super(channels);
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        new com.google.gson.i_2();
        new SimpleDateFormat("yyyy-MM-dd");
        // The archive-icon setting is read once here. A later change to the preference shows only
        // in a new adapter.
        this.archiveIconVisible = context.getSharedPreferences("PREF", 0).getBoolean("visible_archive_icon", false);
    }

    @Override
    public d1 g(RecyclerView parent) {
        return new ChannelViewHolder(StringFormat.inflate(parent, R.layout.item_live_channel_horizontal, parent, false));
    }

    @Override
    public void f(d1 holder, int position) {
        ChannelViewHolder cvh = (ChannelViewHolder) holder;
        EPGChannel item = this.channels.get(position);
        String num = String.valueOf(item.getNum());
        cvh.numView.setText(num);
        String name2 = item.getName();
        cvh.nameView.setText(name2);
        if (AppUtils.isMarqueeEnabled(this.context)) {
            cvh.nameView.setSelected(true);
        }
        // Both a null and an empty icon URL fall back to the launcher icon.
        if (item.getStream_icon() != null && !item.getStream_icon().isEmpty()) {
            Glide.with(this.context).load(item.getStream_icon()).into(cvh.logoView);
        } else {
            Glide.with(this.context).load(R.mipmap.ic_launcher).into(cvh.logoView);
        }
        int visible = item.is_favorite() ? 0 : 8;
        cvh.favView.setVisibility(visible);
        int visible2 = 8;
        ImageView imageView = cvh.catchUpView;
        // The archive flag is read only when archive icons are enabled. In that case getTv_archive
        // must not be null, or equals throws. Only the exact string "1" shows the icon.
        if (this.archiveIconVisible.booleanValue() && item.getTv_archive().equals("1")) {
            visible2 = 0;
        }
        imageView.setVisibility(visible2);
        FocusChangeHandler focusChangeHandler = new FocusChangeHandler(this, cvh, item, position, 4);
        cvh.a.setOnFocusChangeListener(focusChangeHandler);
        boolean selected = this.selectedIndex == position;
        cvh.a.setSelected(selected);
        // One-shot focus. Clearing the flag stops later rebinds of the selected row from taking
        // focus again.
        if (this.selectedIndex == position && this.focusPending.booleanValue()) {
            this.focusPending = false;
            cvh.a.requestFocus();
        }
        cvh.a.setOnClickListener(new ItemClickListener(this, item, position, cvh, 1));
    }

    @Override
    public int a() {
        List<EPGChannel> list = this.channels;
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
