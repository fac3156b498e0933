/*
 * Lists catch-up programme rows from epgList, each with a title and a time period, and paints the
 * first row yellow. The list starts null, so the adapter shows nothing until epgList is assigned
 * and the list is redrawn.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.smart.plus.R;

import java.util.List;

import tv.vivo.player.models.CatchUpEpg;

public final class EpgAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Null until assigned from outside. getCount treats null as empty, but getItem and getView
     * expect a list.
     */
    public List<CatchUpEpg> epgList;
    public final LayoutInflater inflater;
    /**
     * Like programTitleView, holds only the views of the row bound last.
     */
    public TextView programTimeView;
    public TextView programTitleView;

    public EpgAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.epgList == null ? 0 : this.epgList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.epgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_epg, parent, false);
        }
        CatchUpEpg item = this.epgList.get(position);
        this.programTitleView = view.findViewById(R.id.txt_program);
        this.programTimeView = view.findViewById(R.id.txt_time);
        this.programTitleView.setText(item.getProgramTitle());
        // Selecting the title lets it scroll if its layout sets marquee ellipsizing.
        this.programTitleView.setSelected(true);
        this.programTimeView.setText(item.getProgramPeriod());
        // Only the first entry is highlighted, whatever the programme times are.
        if (position == 0) {
            this.programTimeView.setTextColor(this.context.getResources().getColor(R.color.yellow));
            this.programTitleView.setTextColor(this.context.getResources().getColor(R.color.yellow));
        } else {
            // A recycled row may have been row 0: it takes back the colour the layout gives, which
            // txt_description keeps.
            ColorStateList plain = ((TextView) view.findViewById(R.id.txt_description)).getTextColors();
            this.programTimeView.setTextColor(plain);
            this.programTitleView.setTextColor(plain);
        }
        return view;
    }
}
