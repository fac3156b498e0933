/*
 * Shows the home screen with two horizontal rows, movies and series, read from the local Realm
 * database, plus a detail area for one movie. onCreate runs the two queries, shows the first movie
 * if any, and attaches a row adapter with a HomeItemSelectHandler to each grid. showMovie fills
 * the title at once. Unless the playlist is M3U, it then requests VOD details asynchronously and
 * hands them to HomeDetailCallback. Key handling shows an exit dialog on back, and sends focus to
 * the side menu when left is pressed on the first item of a row.
 */
package tv.vivo.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;

import app.smart.plus.R;

import callbacks.MenuClosedCallback;

import app.player.HomeDetailCallback;
import app.player.HomeItemSelectHandler;

import app.ui.adapters.HorizontalSeriesAdapter;
import app.ui.adapters.RealmMovieAdapter;

import playlist.PlaylistBaseActivity;

import data.ContentRepository;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import menu.MainMenuController;
import menu.MenuSection;

import listeners.ClickListener;

import tv.vivo.player.apps.HorizontalGridView;
import tv.vivo.player.components.WatchButton;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

import api.ApiClient;

import utils.AppUtils;

import toast.ToastUtils;

public class HomeActivity extends PlaylistBaseActivity {
    public static final int ZERO_INDEX = 0;
    public HorizontalGridView moviesGrid;
    public HorizontalGridView seriesGrid;
    public WatchButton watchButton;
    public ImageView movieImage;
    public TextView titleText;
    public TextView descriptionText;

    /**
     * Raw query results; elements are cast to MovieModel or SeriesModel when read.
     */
    public RealmResults movieResults;
    public RealmResults seriesResults;
    public MainMenuController controller;

    public MovieModel selectedMovie;
    public SeriesModel selectedSeries;
    /**
     * Indexes of the focused item in each row, -1 meaning none; onCreate sets only
     * movieFocusIndex, to 0 when movies exist.
     */
    public int movieFocusIndex = -1;
    public int seriesFocusIndex = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        AppUtils.setupActivity(this);

        movieImage = findViewById(R.id.movie_image);
        titleText = findViewById(R.id.txt_title);
        descriptionText = findViewById(R.id.txt_description);
        watchButton = findViewById(R.id.btn_watch);
        watchButton.setOnClickListener(new ClickListener(3, this));

        // The watch button is removed from the layout on TV devices.
        if (AppUtils.isTvDevice(this)) {
            watchButton.setVisibility(View.GONE);
        }

        controller = new MainMenuController();
        controller.section = MenuSection.HOME;
        controller.callback = new MenuClosedCallback(13);
        attachMenu(controller);

        // Each query stores the Realm from getRealm in the static ContentRepository.realm before
        // querying it.
        RealmQuery movieQuery = (ContentRepository.realm = ContentRepository.getRealm(this)).where(MovieModel.class);
        movieQuery.sort("added", 2);
        movieQuery.h();

        movieResults = movieQuery.findAll();

        RealmQuery seriesQuery = (ContentRepository.realm = ContentRepository.getRealm(this)).where(SeriesModel.class);
        seriesQuery.sort("releaseDate", 2);
        seriesQuery.h();

        seriesResults = seriesQuery.findAll();


        moviesGrid = findViewById(R.id.movies_list);

        // On non-TV devices each row gets a one-row horizontal GridLayoutManager; on TV the view's
        // own layout is kept.
        if (!AppUtils.isTvDevice(this)) {
            GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
            moviesGrid.setLayoutManager(manager);
        }

        // With no movies the detail area is left unfilled and movieFocusIndex stays -1.
        if (movieResults.size() > 0) {
            movieFocusIndex = ZERO_INDEX;
            selectedMovie = (MovieModel) movieResults.get(movieFocusIndex);
            showMovie(selectedMovie);
        }

        // The handler's second argument is 0 for the movie row and 1 for the series row.
        moviesGrid.setAdapter(new RealmMovieAdapter(this, movieResults, new HomeItemSelectHandler(this, 0)));
        moviesGrid.setLoop(false);
        // The movie row takes the initial focus.
        moviesGrid.requestFocus();

        seriesGrid = findViewById(R.id.series_list);

        if (!AppUtils.isTvDevice(this)) {
            GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
            seriesGrid.setLayoutManager(manager);
        }

        seriesGrid.setAdapter(new HorizontalSeriesAdapter(this, seriesResults, new HomeItemSelectHandler(this, 1)));
        seriesGrid.setLoop(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void openNextScreen(boolean success) {
        // Shows a success toast on true, otherwise the "check your URL" message.
        if (success) {
            ToastUtils.success(this).show();
        } else {
            ToastUtils.makeText(this, getString(R.string.pls_check_your_url), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The menu controller sees every event before the keys below are checked.
        controller.onKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Back is consumed on key-down, so the default dispatch never handles it here.
                    showExitDialog();
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left on the first item of either row (index 0) focuses the side menu, but
                    // the event still reaches the default dispatch. With seriesFocusIndex at -1
                    // the series check cannot match.
                    if (moviesGrid.hasFocus() && movieFocusIndex == ZERO_INDEX) {
                        controller.setMenuFocused(true);
                    } else if (seriesGrid.hasFocus() && seriesFocusIndex == ZERO_INDEX) {
                        controller.setMenuFocused(true);
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Opens the info screen with an empty key, the row's movie position in that screen's list and a fixed category id.
     */
    public final void openMovieInfo(int position) {
        Intent intent = new Intent(this, MovieInfoActivity.class);
        intent.putExtra("key", "");
        // position indexes movieResults and must be in range; ContentRepository.moviePosition
        // converts that movie into the position the info screen expects.
        intent.putExtra("position", ContentRepository.moviePosition(this, "2000", "", (MovieModel) movieResults.get(position)));
        intent.putExtra("category_id", "2000");
        startActivity(intent);
    }

    public final void showMovie(MovieModel movie) {
        titleText.setText(movie.getName());
        // The description is cleared first, so old text does not remain while details load.
        descriptionText.setText("");

        // For M3U playlists only a default background is shown and no details are requested.
        if (preferences.isM3u()) {
            Glide.with(this).load(R.drawable.default_vod_bg).into(movieImage);
            return;
        }

        // The request is sent asynchronously; HomeDetailCallback receives the result together with
        // this movie.
        ApiClient.create(preferences.getServerUrl()).getVodInfo(
                preferences.getUsername(),
                preferences.getPassword(),
                movie.getStream_id())
                .enqueue(new HomeDetailCallback(this, movie, 0));
    }
}
