/*
 * Trailer button whose label is the trailer word from the word models saved in AppPreferences,
 * read once at construction. It inflates button_trailer over the secondary button background and
 * is focusable and clickable.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.smart.plus.R;

import prefs.AppPreferences;

import tv.vivo.player.models.WordModels;

public class TrailerButton extends ConstraintLayout {

    /**
     * Read once, so later changes to the saved words don't update the label.
     */
    public WordModels wordModels;

    public TrailerButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_trailer, this, true);

        AppPreferences appPreferences = new AppPreferences(context);
        this.wordModels = appPreferences.getWordModels();

        TextView nameView = findViewById(R.id.name);
        nameView.setText(this.wordModels.getTrailer());

        this.setBackgroundResource(R.drawable.button_secondary_bg);
        setFocusable(true);
        setClickable(true);

    }

}
