/*
 * Shows the movies credited to a cast member. onCreate binds the detail views and the back,
 * find-movie and watch-trailer buttons, each wired to an ActionClickListener with its own code (0,
 * 1, 2). It then requests the person's movie credits for the cast_id extra in the app language.
 * The reply goes to a MoviesResponseCallback, and movies are listed by a CastEpisodeAdapter whose
 * item clicks go to a ScreenResultHandler.
 */
package tv.vivo.player.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import api.ApiClient;

import app.player.ActionClickListener;
import app.player.MoviesResponseCallback;
import app.player.ScreenResultHandler;

import app.smart.plus.R;

import app.ui.adapters.CastEpisodeAdapter;

import base.BaseActivity;

import java.util.ArrayList;

import tv.vivo.player.apps.HorizontalGridView;
import tv.vivo.player.components.RemoteImageView;
import tv.vivo.player.models.CastMovieModel;
import tv.vivo.player.models.VideoModel;

import utils.AppUtils;

public class CastMoviesActivity extends BaseActivity {

    public ConstraintLayout contentLayout;
    public View overlayView;
    public RelativeLayout progressBar;
    public RemoteImageView movieImage;
    public TextView nameText, descriptionText, ratingText, dateAddedText;
    public ImageView backgroundImage;
    public RatingBar ratingBar;
    public VideoModel video;

    public CastEpisodeAdapter moviesAdapter;
    public AppCompatButton findMovieButton, watchTrailerButton;
    public HorizontalGridView moviesList;
    public CastMovieModel castMovie;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_movies);
        AppUtils.setupActivity(this);

        contentLayout = findViewById(R.id.content_lay);
        overlayView = findViewById(R.id.overlay);
        progressBar = findViewById(R.id.progress_bar);
        movieImage = findViewById(R.id.image_movie);

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new ActionClickListener(this, 0));

        backgroundImage = findViewById(R.id.theme_background);

        nameText = findViewById(R.id.txt_name);
        dateAddedText = findViewById(R.id.txt_date_added);
        descriptionText = findViewById(R.id.txt_description);
        ratingBar = findViewById(R.id.rating_bar);
        ratingText = findViewById(R.id.txt_rating);

        findMovieButton = findViewById(R.id.btn_find_movie);
        // labels is used without a null check, so it must already be set by this point.
        findMovieButton.setText(labels.getFind_movie());
        findMovieButton.setOnClickListener(new ActionClickListener(this, 1));

        watchTrailerButton = findViewById(R.id.btn_watch_trailer);
        watchTrailerButton.setText(labels.getWatch_trailer());
        watchTrailerButton.setOnClickListener(new ActionClickListener(this, 2));

        moviesList = findViewById(R.id.movies_list);
        moviesList.setLoop(false);

        initScreen();

        // A missing extra gives null, which string concatenation turns into the path
        // person/null/movie_credits.
        String castId = getIntent().getStringExtra("cast_id");

        String url = "person/" + castId + "/movie_credits?api_key=" + "YOUR_TMDB_API_KEY" + "&language=" + AppUtils.getLanguage(this);
        // The path is relative to the base URL given to ApiClient.create, with api_key and
        // language as query parameters.
        ApiClient.create("https://api.themoviedb.org/3/").getByUrl(url).enqueue(new MoviesResponseCallback(this, 0));

        // The adapter starts with an empty list, and item clicks go to ScreenResultHandler code 0.
        moviesAdapter = new CastEpisodeAdapter(this, new ArrayList<>(), new ScreenResultHandler(this, 0));

        // Setup Grid on Mobile or Tab
        if (!AppUtils.isTvDevice(this)) {
            moviesList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        }

        moviesList.setAdapter(moviesAdapter);
    }

}
