/*
 * Shows the details of one movie picked from a category list and lets the user play it, open its
 * trailer or toggle it as a favourite. onCreate reads the list key, position and category from the
 * intent, falling back to the saved VOD category, and queries the movie list through
 * ContentRepository. It fills the name, rating, date and poster straight from the chosen
 * MovieModel. For non-M3U sources it then requests VOD info, and populateInfo fills description,
 * genre and trailer from that response and starts a cast-credits request. The Watch button hands
 * the same key, position and category to MoviePlayerActivity so the player rebuilds the same list.
 */
package tv.vivo.player.activities;

import app.ui.adapters.CastAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import api.ApiClient;

import app.smart.plus.R;

import base.BaseActivity;

import com.bumptech.glide.Glide;

import core.ChannelStateTask;
import core.SaveBackdropTask;

import data.ContentRepository;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.player.ScreenResultHandler;
import app.player.MovieInfoCallback;

import prefs.AppPreferences;

import helpers.StringFormat;

import tv.vivo.player.apps.HorizontalGridView;
import tv.vivo.player.apps.XtreamPlayerAPP;
import tv.vivo.player.components.HeartButton;
import tv.vivo.player.components.RemoteImageView;
import tv.vivo.player.components.TrailerButton;
import tv.vivo.player.components.WatchButton;
import tv.vivo.player.models.MovieInfo;
import tv.vivo.player.models.MovieInfoResponse;
import tv.vivo.player.models.MovieModel;

import utils.AppUtils;

public class MovieInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Default list index when the intent carries no position; it is 0, so a missing extra opens
     * the first movie rather than marking "no selection".
     */
    public static final int NO_POSITION = 0;
    /**
     * Query result for the current category, key and sort order; moviePosition indexes into it.
     */
    public RealmResults movies;
    public TextView nameText;
    public TextView dateAddedText;
    public TextView infoText;
    public TextView descriptionText;
    public RatingBar ratingBar;
    public TextView ratingText;
    public ImageView backgroundImage;

    /**
     * Starts as the model's backdrop URL and is replaced by the info response's backdrop path in
     * populateInfo; loadBackdrop reads it.
     */
    public String backDropUrl;
    public HeartButton favoriteButton;
    public TrailerButton trailerButton;
    public RemoteImageView movieImage;
    public String streamId;
    public TextView castLabel;
    public HorizontalGridView castList;
    public CastAdapter castAdapter;
    public WatchButton watchButton;

    /**
     * Index of the shown movie in movies, also forwarded to the player as movie_pos.
     */
    public int moviePosition = NO_POSITION;
    /**
     * Stays null when the position is out of range, which is why the favourite handler checks it.
     */
    public MovieModel movieModel;
    /**
     * Set outside this class once VOD info arrives; stays null for M3U sources or until the reply
     * comes, and the trailer handler guards against that.
     */
    public MovieInfoResponse movieInfoResponse;
    /**
     * Passed unchanged to ContentRepository.getMovies and to the player so both activities query
     * the same list.
     */
    public String movieKey = "";
    public String categoryId;

    /**
     * Wires up every view before any data is read, so listeners exist even when the early return
     * below leaves the screen unfilled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_info);
        AppUtils.setupActivity(this);

        movieImage = findViewById(R.id.image_movie);
        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        backgroundImage = findViewById(R.id.theme_background);

        watchButton = findViewById(R.id.btn_watch);
        // Button text comes from the localized labels object of the base activity, not from string
        // resources.
        watchButton.setName(labels.getPlay());
        watchButton.setOnClickListener(this);
        // Gives the Watch button initial focus so a remote's OK press starts playback.
        watchButton.requestFocus();

        trailerButton = findViewById(R.id.btn_trailer);
        trailerButton.setOnClickListener(this);

        favoriteButton = findViewById(R.id.btn_favorite);
        favoriteButton.setOnClickListener(this);

        nameText = findViewById(R.id.txt_name);
        TextView dateAddedLabel = findViewById(R.id.label_date_added);
        dateAddedLabel.setText(labels.getDate_added());

        infoText = findViewById(R.id.txt_info);
        dateAddedText = findViewById(R.id.txt_date_added);
        descriptionText = findViewById(R.id.txt_description);
        ratingBar = findViewById(R.id.rating_bar);
        ratingText = findViewById(R.id.txt_rating);

        castLabel = findViewById(R.id.label_cast);
        castLabel.setText(labels.getCast());
        castList = findViewById(R.id.cast_list);
        castList.setLoop(false);
        // Only non-TV devices get an explicit layout manager: a horizontal grid with a single row,
        // so cast entries scroll sideways.
        if (!AppUtils.isTvDevice(MovieInfoActivity.this)) {
            castList.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
            castList.setLayoutManager(layoutManager);
        }
        castList.setPreserveFocusAfterLayout(true);

        // Sets the default screen state first; loadBackdrop calls the same method again when no
        // backdrop can be shown.
        initScreen();


        movieKey = getIntent().getStringExtra("key");
        moviePosition = getIntent().getIntExtra("position", NO_POSITION);
        categoryId = getIntent().getStringExtra("category_id");

        // Without a category in the intent, the last VOD category stored in preferences (key
        // suffixed per account) is used; any read failure leaves it null.
        if (AppUtils.isNullOrEmpty(categoryId)) {
            String lastCategory = null;
            try {
                lastCategory = preferences.sharedPreferences.getString("vod_category_pos" + AppPreferences.keySuffix, null);
            } catch (Exception ignored) {
            }
            categoryId = lastCategory;
        }

        movieKey = getIntent().getStringExtra("key");
        movies = ContentRepository.getMovies(this, categoryId, movieKey, AppUtils.getMovieSortOrder(this));
        // The adapter starts empty and is attached now so the cast list exists before the credits
        // reply arrives.
        castAdapter = new CastAdapter(this, new ScreenResultHandler(this, 2));
        castList.setAdapter(castAdapter);

        // An index outside the list leaves the details blank, movieModel null and no info request
        // sent.
        if (!AppUtils.isValidIndex(movies.size(), moviePosition)) {
            return;
        }

        movieModel = (MovieModel) movies.get(moviePosition);
        streamId = movieModel.getStream_id();
        nameText.setText(movieModel.getName());
        nameText.setSelected(true);
        // The heart reflects the stored favourite flag; onClick flips it later.
        favoriteButton.setSelected(movieModel.isIs_favorite());

        // The same five-point rating drives both the star bar and the formatted number beside it.
        ratingBar.setRating(movieModel.getRating_5based());
        ratingText.setText(AppUtils.formatRating(String.valueOf(movieModel.getRating_5based())));

        long currentTime = XtreamPlayerAPP.lastSyncTime + AppUtils.parseDate("yyyy-MM-dd HH:mm:ss", movieModel.getAdded()).getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
        dateAddedText.setText(dateFormat.format(new Date(currentTime)));

        // The poster is loaded from the stream icon URL by the custom image view.
        movieImage.setAttributes(movieModel.getStream_icon());

        // Only Xtream-style accounts have a VOD info endpoint; for M3U sources the cast section is
        // hidden and no request is made.
        if (!preferences.isM3u()) {
            backDropUrl = movieModel.getBackDropUrl();
            loadBackdrop();
            Log.e("getMovieInfo", "start");
            // The reply goes to MovieInfoCallback with mode 0, using the account's server URL,
            // username and password plus this movie's stream id.
            ApiClient.create(preferences.getServerUrl()).getVodInfo(preferences.getUsername(), preferences.getPassword(), streamId).enqueue(new MovieInfoCallback(this, 0));
        } else {
            castLabel.setVisibility(View.GONE);
        }


    }

    /**
     * Shows the backdrop with Glide when a URL is known; a null URL or any exception while
     * starting the load falls back to initScreen().
     */
    public final void loadBackdrop() {
        try {
            if (backDropUrl != null) {
                Glide.with(this).load(backDropUrl).into(backgroundImage);
            } else {
                initScreen();
            }
        } catch (Exception e) {
            initScreen();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            event.getKeyCode();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Dispatches the four buttons by view id; unrelated ids fall through without effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_trailer:
                // Before the info response arrives the trailer URL is null, and
                // AppUtils.openTrailer receives null.
                AppUtils.openTrailer(this, movieInfoResponse != null ? movieInfoResponse.getInfo().getYoutube_trailer() : null);
                break;
            case R.id.btn_watch:
                // Extras use the names MoviePlayerActivity reads: key, movie_pos and category_id.
                Intent intent = new Intent(this, MoviePlayerActivity.class);
                intent.putExtra("key", movieKey);
                intent.putExtra("movie_pos", moviePosition);
                intent.putExtra("category_id", categoryId);
                startActivity(intent);
                break;
            case R.id.btn_favorite:
                // The button is flipped first from the current flag, then a ChannelStateTask with
                // mode 2 runs in a Realm transaction for this stream id.
                if (movieModel != null) {
                    favoriteButton.setSelected(!movieModel.isIs_favorite());
                    (ContentRepository.realm = ContentRepository.getRealm(this)).executeTransaction(new ChannelStateTask(2, this, movieModel.getStream_id()));
                }
                break;
        }

    }

    /**
     * Expects activity.movieInfoResponse and activity.movieModel to be set, as they are only after
     * a successful onCreate and VOD info reply.
     */
    public static void populateInfo(MovieInfoActivity activity) {
        MovieInfo info = activity.movieInfoResponse.getInfo();
        // The response's backdrop path replaces the one from the model even when it is null, so
        // loadBackdrop then falls back to initScreen().
        activity.backDropUrl = activity.movieInfoResponse.getInfo().getBackDropPath();
        // A non-null backdrop is saved to Realm for this stream id through SaveBackdropTask, so
        // the movie model can supply it later.
        if (activity.backDropUrl != null) {
            String movieStreamId = activity.movieModel.getStream_id();
            (ContentRepository.realm = ContentRepository.getRealm(activity)).executeTransaction(new SaveBackdropTask(0, movieStreamId, activity.backDropUrl));
        }
        activity.loadBackdrop();

        // Description wins over plot; when both are null the text view keeps its previous content.
        if (info.getDescription() != null) {
            activity.descriptionText.setText(info.getDescription());
        } else if (info.getPlot() != null) {
            activity.descriptionText.setText(info.getPlot());
        }
        // Joins release date, genre and duration with single spaces; null fields appear as the
        // word "null".
        activity.infoText.setText(info.getReleasedate() + " " + info.getGenre() + " " + info.getDuration());
        // The trailer button becomes visible only for a non-null, non-empty trailer id; nothing
        // here hides it.
        if (activity.movieInfoResponse.getInfo().getYoutube_trailer() != null && !activity.movieInfoResponse.getInfo().getYoutube_trailer().isEmpty()) {
            activity.trailerButton.setVisibility(View.VISIBLE);
        }
        String tmdbId = info.getTmdb_id();
        String apiKey = "YOUR_TMDB_API_KEY";
        // Builds a relative path such as movie/550/credits?api_key=... for the TMDB v3 base URL
        // below.
        String url = StringFormat.concat("movie/", tmdbId, "/credits?api_key=" + apiKey);
        // The credits reply goes to MovieInfoCallback with mode 1, separate from the mode 0 VOD
        // info request.
        ApiClient.create("https://api.themoviedb.org/3/").getCredits(url).enqueue(new MovieInfoCallback(activity, 1));
    }
}
