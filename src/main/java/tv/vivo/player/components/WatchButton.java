/*
 * Play button that inflates button_watch over a resume progress bar and is labeled with the play
 * word from the saved word models. setName sets a plain label and hides the bar; setPositionModel
 * turns it into a resume button for a series episode.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.smart.plus.R;

import prefs.AppPreferences;

import tv.vivo.player.models.SeriesPositionModel;
import tv.vivo.player.models.WordModels;

public class WatchButton extends ConstraintLayout {

    public TextView nameView;
    public ProgressBar progressBar;
    public WordModels wordModels;

    public WatchButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_watch, this, true);

        AppPreferences appPreferences = new AppPreferences(context);
        this.wordModels = appPreferences.getWordModels();

        this.nameView = findViewById(R.id.name);
        nameView.setText(this.wordModels.getPlay());

        this.progressBar = findViewById(R.id.resume_progress_bar);

        this.setBackgroundResource(R.drawable.button_secondary_bg);
        setFocusable(true);
        setClickable(true);

    }

    public void setName(String name) {
        nameView.setText(name);
        // Plain labels have no progress to show.
        this.progressBar.setVisibility(GONE);
    }

    public void setPositionModel(SeriesPositionModel positionModel) {
        // A null model leaves the text and bar unchanged. The label is the resume word, a hyphen
        // and the episode name. Bar visibility isn't touched, so a bar hidden by setName stays
        // hidden.
        if (positionModel != null) {
            nameView.setText(this.wordModels.getResume() + "-" + positionModel.getRecentEpisodeName());
            progressBar.setProgress(positionModel.getPro());
        }
    }

}
