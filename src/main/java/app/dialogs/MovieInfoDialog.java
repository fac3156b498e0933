/*
 * Shows the name, poster and description of a movie or a series over a transparent window, opened
 * from the video player. Each constructor sets kind and item, inflates the layout and calls
 * initViews, which picks its branch by kind. For a movie from a server source the description is
 * fetched asynchronously through ApiClient, and the response goes to ApiResponseHandler; a series
 * fills every field at once from its model.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import app.smart.plus.R;

import api.ApiClient;
import base.BaseDialog;
import io.realm.RealmObject;

import java.util.Objects;

import prefs.AppPreferences;
import tv.vivo.player.components.RemoteImageView;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;
import app.player.ApiResponseHandler;
import app.player.VideoPlayerActivity;

/**
 * Shows title, poster and description for a movie (kind 0) or a series (kind 1).
 */
public final class MovieInfoDialog extends BaseDialog {
    public TextView titleText, descriptionText;
    public RemoteImageView posterImage;
    /**
     * Built from the player activity in the constructor, and read in initViews for the source
     * type, the server URL and the credentials.
     */
    public final AppPreferences settings;
    /**
     * Holds either a MovieModel or a SeriesModel; kind says which, and initViews casts on that
     * basis.
     */
    public final RealmObject item;
    public final int kind;

    public MovieInfoDialog(VideoPlayerActivity activity, MovieModel vodItem) {
        super(activity);
        // kind and item are set before initViews, which switches on kind and casts item.
        kind = 0;
        settings = new AppPreferences(activity);
        item = vodItem;

        setContentView(R.layout.dlg_movie_info);
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
    }

    /**
     * Same setup as the movie constructor, apart from kind and the item type.
     */
    public MovieInfoDialog(VideoPlayerActivity activity, SeriesModel seriesItem) {
        super(activity);
        kind = 1;
        settings = new AppPreferences(activity);
        item = seriesItem;

        setContentView(R.layout.dlg_movie_info);
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
    }

    @Override
    public final void initViews() {
        switch (kind) {
            case 0: {
                // Both branches call super.initViews() before looking up views.
                super.initViews();
                titleText = findViewById(R.id.txt_title);
                descriptionText = findViewById(R.id.txt_description);
                posterImage = findViewById(R.id.image_movie);

                titleText.setText(((MovieModel) item).getName());
                posterImage.setAttributes(((MovieModel) item).getStream_icon());

                // For movies, the description comes from a getVodInfo request handled by
                // ApiResponseHandler. With an M3U source no request is made, and the description
                // keeps its layout text.
                if (!settings.isM3u()) {
                    // Sends the stored username and password with the movie's stream id; enqueue
                    // returns at once, and the response is handled later on a callback.
                    ApiClient.create(settings.getServerUrl()).getVodInfo(settings.getUsername(),settings.getPassword(),((MovieModel) item).getStream_id()).enqueue(new ApiResponseHandler(this, 2));
                }

                break;
            }
            default: {
                super.initViews();
                titleText = findViewById(R.id.txt_title);
                descriptionText = findViewById(R.id.txt_description);
                posterImage = findViewById(R.id.image_movie);

                titleText.setText(((SeriesModel) item).getName());
                posterImage.setAttributes(((SeriesModel) item).getStream_icon());
                // Series already carry their plot, so no request is made here.
                descriptionText.setText(((SeriesModel) item).getPlot());
                break;
            }
        }
    }
}
