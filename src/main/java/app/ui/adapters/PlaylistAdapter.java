/*
 * Supplies playlist rows to an AdapterView, each showing the name, either the URL or "Protected",
 * and an expiry line read from AppPreferences by URL. The row at selectedIndex is the active one:
 * only it shows the expiry text and an enabled state icon. A recycled view is reused when one is
 * passed in, and the ids are looked up again on every call.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.smart.plus.R;

import java.util.List;

import prefs.AppPreferences;
import tv.vivo.player.models.AppInfoModel;

public final class PlaylistAdapter extends BaseAdapter {
    public final List items;
    public final LayoutInflater inflater;
    public final AppPreferences prefs;
    /**
     * Starts at 0, so the first playlist is active until a caller changes it and refreshes the
     * list.
     */
    public int selectedIndex = 0;
    /**
     * Overwritten on every getView, so it refers to the row bound most recently, which need not be
     * the active one.
     */
    public TextView expiredTimeView;

    public PlaylistAdapter(Context context, List items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.prefs = new AppPreferences(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = inflater.inflate(R.layout.item_playlist, viewGroup, false);
        }

        AppInfoModel.UrlModel urlModel = (AppInfoModel.UrlModel) items.get(position);
        boolean isActive = position == selectedIndex;

        TextView nameView = view.findViewById(R.id.txt_name);
        nameView.setText(urlModel.getName());

        // The expiry line is only visible on the active playlist
        expiredTimeView = view.findViewById(R.id.txt_expired_time);
        // INVISIBLE rather than GONE keeps the row height the same for active and inactive rows.
        expiredTimeView.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);
        expiredTimeView.setText("Expired: " + prefs.getExpiredTime(urlModel.getUrl()));

        TextView urlView = view.findViewById(R.id.txt_url);
        urlView.setText(urlModel.getIsProtect() ? "Protected" : urlModel.getUrl());

        ImageView iconView = view.findViewById(R.id.active_state);
        iconView.setEnabled(isActive);

        return view;
    }
}
