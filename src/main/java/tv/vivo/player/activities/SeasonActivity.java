/*
 * Shows one series (poster, details, rating) and its episodes by season, and starts playback of a
 * chosen episode. onCreate looks the series up in Realm by the "series_id" extra; with an M3U
 * login it groups the stored EpisodeModel rows into seasons itself, otherwise it requests the
 * series info from the server through ApiClient and leaves the response to ApiResponseHandler.
 * showSeasons builds the season labels and opens the first season, and showSeason builds the
 * episode adapter and sizes the list. selectedSeason, seasons, seasonLabels and seriesPosition are
 * shared by the click handler, playEpisode and onResume, and playEpisode opens SeriesPlayActivity
 * with the episode index, season name and series id.
 */
package tv.vivo.player.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.smart.plus.R;

import app.player.ApiResponseHandler;
import app.player.ChangeCallback;
import app.player.EpisodeSelectHandler;
import app.player.SeasonTouchListener;

import app.ui.adapters.EpisodeAdapter;

import core.ChannelStateTask;
import core.SaveBackdropTask;

import io.realm.RealmQuery;
import io.realm.OrderedRealmCollectionImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import app.dialogs.ThemeListDialog;

import org.json.JSONObject;

import app.tasks.ModelRunnable;

import tv.vivo.player.apps.LiveVerticalGridView;
import tv.vivo.player.components.HeartButton;
import tv.vivo.player.components.RemoteImageView;
import tv.vivo.player.components.SeasonListButton;
import tv.vivo.player.components.TrailerButton;
import tv.vivo.player.components.WatchButton;
import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.SeasonModel;
import tv.vivo.player.models.SeriesInfoModel;
import tv.vivo.player.models.SeriesModel;
import tv.vivo.player.models.SeriesPositionModel;

import utils.AppUtils;

import listeners.ChildSelectedListener;

import prefs.AppPreferences;

import api.ApiClient;

import data.ContentRepository;

import base.BaseActivity;

import toast.ToastUtils;

public class SeasonActivity extends BaseActivity implements View.OnClickListener {
    public TextView nameView;
    public TextView genreView;
    public TextView directorView;
    public TextView releaseDateView;
    public TextView plotView;
    public TextView episodesCountView;
    public RatingBar ratingBar;
    public RemoteImageView posterImage;
    public ImageView backgroundImage;

    public SeriesModel series;
    /**
     * Set only on the M3U path in onCreate; the watch button's season lookup skips it while it is
     * null.
     */
    public ArrayList<SeasonModel> seasons;
    public SeasonModel selectedSeason;
    public ArrayList<String> seasonLabels;
    public String intentSeriesId;
    /**
     * Index into seasonLabels of the season being shown; it is passed to the season picker dialog
     * as the current choice.
     */
    public int selectedSeasonIndex = 0;

    public RelativeLayout progressBar;
    public LiveVerticalGridView episodeList;
    public EpisodeAdapter episodeAdapter;
    public SeasonListButton seasonListButton;
    public WatchButton watchButton;
    public HeartButton favoriteButton;

    public SeriesPositionModel seriesPosition;
    public String backdropUrl;

    public String seriesId;
    public String seriesName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_season);

        AppUtils.setupActivity(this);

        intentSeriesId = getIntent().getStringExtra("series_id");
        ContentRepository.realm = ContentRepository.getRealm(this);
        RealmQuery realmQuery = ContentRepository.realm.where(SeriesModel.class);
        realmQuery.equalTo("series_id", intentSeriesId);
        series = (SeriesModel) realmQuery.findFirst();

        // If no series matches the id, onCreate stops here, before any view field, listener or
        // episode list is set up.
        if(series == null) {
            return;
        }

        seriesId = series.getSeries_id();
        seriesName = series.getName();
        // The saved playback position is stored per series name, not per id.
        seriesPosition = preferences.getSeriesPosition(seriesName);

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        progressBar = findViewById(R.id.progress_bar);

        posterImage = findViewById(R.id.image_movie);
        nameView = findViewById(R.id.txt_name);
        TextView genreLabel = findViewById(R.id.label_genre);
        genreLabel.setText(labels.getGenre());
        TextView releaseDateLabel = findViewById(R.id.label_release_date);
        releaseDateLabel.setText(labels.getRelease_date());
        TextView directorLabel = findViewById(R.id.label_director);
        directorLabel.setText(labels.getDirector());
        genreView = findViewById(R.id.txt_genre);
        releaseDateView = findViewById(R.id.txt_release_date);
        directorView = findViewById(R.id.txt_director);
        episodesCountView = findViewById(R.id.txt_episodes_count);
        plotView = findViewById(R.id.txt_description);
        backgroundImage = findViewById(R.id.theme_background);

        ratingBar = findViewById(R.id.rating_bar);

        episodeList = findViewById(R.id.episode_list);
        // One non-looping column; keeping focus after layout lets focus stay in the list when
        // showSeason swaps in a new adapter.
        episodeList.setLoop(false);
        episodeList.setNumColumns(1);
        episodeList.setPreserveFocusAfterLayout(true);
        episodeList.setOnChildViewHolderSelectedListener(new ChildSelectedListener());

        watchButton = findViewById(R.id.btn_watch);
        watchButton.setOnClickListener(this);
        watchButton.setPositionModel(seriesPosition);
        // The watch button holds the starting focus.
        watchButton.requestFocus();

        seasonListButton = findViewById(R.id.btn_season_list);
        seasonListButton.setOnClickListener(this);

        TrailerButton trailerButton = findViewById(R.id.btn_trailer);
        trailerButton.setOnClickListener(this);

        favoriteButton = findViewById(R.id.btn_favorite);
        favoriteButton.setOnClickListener(this);
        favoriteButton.setSelected(series.isIs_favorite());

        initViews();

        nameView.setText(series.getName());
        nameView.setSelected(true);
        genreView.setText(series.getGenre());
        releaseDateView.setText(series.getReleaseDate());
        directorView.setText(series.getDirector());
        plotView.setText(series.getPlot());
        ratingBar.setRating(series.getRating_5based());

        // Any failure while loading the backdrop or poster is dropped, so the text details above
        // are still shown.
        try {
            backdropUrl = series.getBackDropUrl();
            if (backdropUrl != null)
                Glide.with(this).load(backdropUrl).into(backgroundImage);

            String poster = series.getStream_icon();
            posterImage.setAttributes(poster);
        } catch (Exception e) {

        }

        if (preferences.isM3u()) {
            ContentRepository.realm = ContentRepository.getRealm(this);
            RealmQuery<EpisodeModel> episodeRealmQuery = ContentRepository.realm.where(EpisodeModel.class);
            episodeRealmQuery.equalTo("series_name", series.getName());
            OrderedRealmCollectionImpl realmResults = episodeRealmQuery.findAll();
            // The query results are copied into a plain list before grouping.
            ArrayList<EpisodeModel> episodes = new ArrayList<>(realmResults);

            // Group the episodes by season name
            ContentRepository.seasonEpisodes = new HashMap<>();
            // Builds the static map from season name to its episodes in query order: the first
            // episode of a season creates its list and later ones are appended to it.
            for (EpisodeModel episode : episodes) {
                String seasonName = episode.getSeason_name();
                List<EpisodeModel> episodeModels = (List<EpisodeModel>) ContentRepository.seasonEpisodes.get(seasonName);
                if (episodeModels == null) {
                    episodeModels = new ArrayList<>();
                }
                episodeModels.add(episode);
                ContentRepository.seasonEpisodes.put(seasonName, episodeModels);
            }

            // TreeSet orders the season names as plain strings, e.g. "Season 1", "Season 10",
            // "Season 2".
            TreeSet<String> seasonSet = new TreeSet<>(ContentRepository.seasonEpisodes.keySet());
            ArrayList<SeasonModel> seasonResult = new ArrayList<>();
            for (String seasonName : seasonSet) {
                List<EpisodeModel> episodeModels = (List<EpisodeModel>) ContentRepository.seasonEpisodes.get(seasonName);
                if (episodeModels != null && episodeModels.size() > 0) {
                    SeasonModel season = new SeasonModel();
                    season.setName(seasonName);
                    // Each built season takes its category name from its first episode.
                    season.setCategory_name(episodeModels.get(0).getCategory_name());
                    season.setEpisodeModels(episodeModels);
                    seasonResult.add(season);
                }
            }
            seasons = seasonResult;
            showSeasons(seasonResult);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            ApiClient.create(preferences.getServerUrl()).getSeriesInfo(preferences.getUsername(), preferences.getPassword(), seriesId).enqueue(new ApiResponseHandler(this, 1));
        }
    }

    /**
     * Linear search that compares seasonNumberString with the string form of each season_number.
     * It never returns null: when nothing matches, including for an empty list, it returns a new
     * SeasonModel built from the given string.
     */
    public static SeasonModel findSeason(String seasonNumberString, ArrayList<SeasonModel> seasonList) {
        for (SeasonModel season :
                seasonList) {
            String number = String.valueOf(season.getSeason_number());
            if (seasonNumberString.equals(number))
                return season;
        }
        return  new SeasonModel(seasonNumberString);
    }

    /**
     * Converts the server's series-info JSON to a SeriesInfoModel with Gson through
     * SeriesInfoTypeToken. When a backdrop path is present, a Realm transaction saves it for
     * seriesId and a ModelRunnable is posted to the UI thread with the parsed model. Any parsing
     * or saving error is only logged.
     */
    public final void loadBackground(JSONObject seriesInfo) {
        try {
            Gson gson = new Gson();
            Type type = new SeriesInfoTypeToken().getType();
            SeriesInfoModel seriesInfoModel = gson.fromJson(seriesInfo.toString(), type);
            String backdrop = seriesInfoModel.getBackDropPath();
            if (backdrop != null) {
                ContentRepository.realm = ContentRepository.getRealm(this);
                ContentRepository.realm.executeTransaction(new SaveBackdropTask(1, seriesId, backdrop));
                runOnUiThread(new ModelRunnable(22, this, seriesInfoModel));
            }
        } catch (Exception e) {
            Log.e("setInfoBackground", e.toString());
        }
    }

    /**
     * Labels take the form name(total), e.g. "Season 1(8)". The first season is opened and the
     * index is reset to 0; with an empty list a toast is shown and selectedSeason keeps its old
     * value.
     */
    public final void showSeasons(List<SeasonModel> seasonList) {
        progressBar.setVisibility(View.GONE);
        seasonLabels = new ArrayList<>();
        for (SeasonModel season: seasonList) {
            seasonLabels.add(season.getName() + '(' + season.getTotal() + ')');
        }
        if (!seasonList.isEmpty()) {
            selectedSeasonIndex = 0;
            showSeason(seasonList.get(0));
        } else {
            ToastUtils.makeText(this, "This series can not be played at", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A new EpisodeAdapter is built on every call, and the episode count text comes from the size
     * of the season's episode list.
     */
    public final void showSeason(SeasonModel season) {
        selectedSeason = season;
        String seasonName = season.getName();
        seasonListButton.setName(seasonName);
        episodesCountView.setText(String.format("Episodes(%d)", season.getEpisodeModels().size()));
        EpisodeSelectHandler episodeSelectHandler = new EpisodeSelectHandler(this);
        episodeAdapter = new EpisodeAdapter(this, season.getEpisodeModels(), seriesName, seasonName, episodeSelectHandler);
        episodeList.setAdapter(episodeAdapter);
        episodeList.setLoop(false);
        episodeList.setOnTouchListener(new SeasonTouchListener());

        int itemHeight = getResources().getDimensionPixelSize(R.dimen.sw_120);
        int padding = getResources().getDimensionPixelSize(R.dimen.size_10);
        // The list is sized to getItemCount() + 1 rows; e.g. with getItemCount() of 5, a 120 px
        // item and 10 px padding, the height is 6 × 130 = 780 px.
        int listHeight = (episodeAdapter.getItemCount() + 1) * (itemHeight + padding);
        // The list height is set directly on the existing layout params, and requestLayout makes
        // the new height take effect.
        episodeList.getLayoutParams().height = listHeight;
        episodeList.requestLayout();
    }

    /**
     * Does nothing until a season with at least one episode is selected.
     */
    public final void playEpisode(int episodePosition) {
        if (selectedSeason == null || selectedSeason.getEpisodeModels().size() <= 0) return;
        // Outside M3U mode, the selected season's episodes are stored as JSON under
        // "current_movies" before the player starts.
        if (!preferences.isM3u()) {
            List<EpisodeModel> episodeModels = selectedSeason.getEpisodeModels();
            SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
            editor.putString("current_movies", preferences.gson.toJson(episodeModels));
            editor.apply();
            editor.commit();
        }
        ContentRepository.realm = ContentRepository.getRealm(this);
        // The Realm transaction runs and ends before the player activity is started.
        ContentRepository.realm.executeTransaction(new ChannelStateTask(4, this, seriesId));
        Intent intent = new Intent(this, SeriesPlayActivity.class);
        intent.putExtra("episode_pos", episodePosition);
        intent.putExtra("season_name", selectedSeason.getName());
        intent.putExtra("series_id", seriesId);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int episodePosition;
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btn_season_list:
                // The picker opens only once a season is shown and at least one label exists; the
                // chosen index goes to ChangeCallback.
                if (selectedSeason == null || seasonLabels.isEmpty()) break;
                ThemeListDialog.create(
                        this,
                        selectedSeason.getName(),
                        selectedSeasonIndex,
                        seasonLabels,
                        new ChangeCallback(0, this)
                ).show();
                break;
            case R.id.btn_watch:
                // Without a saved position, playback starts at episode 0 of the selected season.
                // If no season name matches the saved one, the saved episode index is used in
                // whichever season is already selected.
                episodePosition = 0;
                if (seriesPosition != null) {
                    episodePosition = seriesPosition.getEpisodePosition();
                    // The saved episode plays in its own season, which is shown first.
                    for (int i = 0; seasons != null && i < seasons.size(); i++) {
                        if (seasons.get(i).getName().equals(seriesPosition.getRecentSeasonName())) {
                            new ChangeCallback(0, this).onSelected(i);
                        }
                    }
                }
                playEpisode(episodePosition);
                break;
            case R.id.btn_favorite:
                // The button state and the toast text are both derived from the favorite flag as
                // read before the transaction below runs.
                favoriteButton.setSelected(!series.isIs_favorite());

                String message = series.isIs_favorite() ? "This series removed from favorite" : "This series added to favorite";
                ToastUtils.makeText(this, message).show();
                ContentRepository.realm = ContentRepository.getRealm(this);
                ContentRepository.realm.executeTransaction(new ChannelStateTask(3, this, intentSeriesId));
                break;
            case R.id.btn_trailer:
                // The series' youtube value is passed unchanged to AppUtils.openTrailer.
                AppUtils.openTrailer(this, series.getYoutube());
                break;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs only after a season has been shown. Preferences are read again so that the episode
        // list and watch button show the position stored for this series now, not the one read in
        // onCreate.
        if (episodeAdapter != null && selectedSeason != null) {
            preferences = new AppPreferences(this);
            seriesPosition = preferences.getSeriesPosition(seriesName);
            episodeAdapter.notifyDataSetChanged();
            watchButton.setPositionModel(seriesPosition);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
