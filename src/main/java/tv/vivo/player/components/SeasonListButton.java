/*
 * Season selector button that inflates button_season_list over the secondary button background;
 * setName sets its label.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.smart.plus.R;

public class SeasonListButton extends ConstraintLayout {

    public TextView nameView;

    public SeasonListButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_season_list, this, true);

        this.nameView = findViewById(R.id.name);
        // Selected state lets a marquee-ellipsized label scroll without focus.
        this.nameView.setSelected(true);

        // Set after the superclass constructor, so it replaces any background given in XML.
        this.setBackgroundResource(R.drawable.button_secondary_bg);
        setFocusable(true);
        setClickable(true);

    }

    public void setName(String name) {
        nameView.setText(name);
    }

}
