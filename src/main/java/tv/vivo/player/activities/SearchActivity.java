/*
 * Shows search results as three horizontal rows (live channels, movies, series) and refreshes them
 * from the Realm store. onCreate reads the "is_favorites" and "key" extras, picks the search mode,
 * builds the views, attaches a one-row adapter to each grid and then calls refreshResults.
 * refreshResults runs one query per content type for the current searchText and searchMode, writes
 * the results into the three result fields and straight into the adapters' public collections, and
 * then sets which sections, divider lines and how much bottom padding are shown. The result fields
 * are the only state shared between the queries and the adapters.
 */
package tv.vivo.player.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;

import app.smart.plus.R;

import app.player.ChannelClickHandler;
import app.player.SearchResultClickHandler;
import app.player.SearchTextWatcher;

import app.ui.adapters.ChannelAdapter;
import app.ui.adapters.HorizontalSeriesAdapter;
import app.ui.adapters.RealmMovieAdapter;

import io.realm.RealmQuery;
import io.realm.OrderedRealmCollectionImpl;

import listeners.ClickListener;

import tv.vivo.player.components.Menu;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.SeriesModel;

import utils.AppUtils;

import data.ContentRepository;

import base.BaseActivity;

public class SearchActivity extends BaseActivity {
    public String searchText = "";
    // "2000" searches everything, "3000" only the favorites
    public String searchMode = "2000";
    public TextView titleView;
    public ConstraintLayout liveLayout;
    public ConstraintLayout moviesLayout;
    public ConstraintLayout seriesLayout;
    public HorizontalGridView liveList;
    public HorizontalGridView moviesList;
    public HorizontalGridView seriesList;
    public TextView noResultView;
    public EditText searchInput;
    public View bottomPaddingView;
    public View moviesTopLine;
    public View seriesTopLine;
    public boolean isFavoritesSearch = false;
    /**
     * Latest result sets, replaced on every refreshResults call and handed to the adapters by
     * reference.
     */
    public OrderedRealmCollectionImpl liveResults;
    public OrderedRealmCollectionImpl movieResults;
    public OrderedRealmCollectionImpl seriesResults;
    public ChannelAdapter liveAdapter;
    public RealmMovieAdapter moviesAdapter;
    public HorizontalSeriesAdapter seriesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        AppUtils.setupActivity(this);
        getSharedPreferences("PREF", Context.MODE_PRIVATE);
        // A missing extra counts as a normal search, so the mode stays "2000".
        isFavoritesSearch = getIntent().getBooleanExtra("is_favorites", false);
        if (isFavoritesSearch)
            searchMode = "3000";

        initViews();
        initMenu();
        titleView = findViewById(R.id.txt_title);
        if (isFavoritesSearch)
            titleView.setText(labels.getFavorites());
        titleView.setSelected(true);

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new ClickListener(5, this));

        Menu liveMenu = findViewById(R.id.menu_live);
        liveMenu.setFocusable(false);
        Menu movieMenu = findViewById(R.id.menu_movie);
        movieMenu.setFocusable(false);
        Menu seriesMenu = findViewById(R.id.menu_series);
        seriesMenu.setFocusable(false);

        searchInput = findViewById(R.id.search_input);
        searchInput.setHint(labels.getSearch());
        // The watcher is attached before the text is filled in at the end of onCreate, so that
        // setText also passes through it.
        searchInput.addTextChangedListener(new SearchTextWatcher(2, this));
        searchInput.requestFocus();

        noResultView = findViewById(R.id.no_result_found);
        liveLayout = findViewById(R.id.live_lay);
        moviesLayout = findViewById(R.id.movies_lay);
        seriesLayout = findViewById(R.id.series_lay);
        bottomPaddingView = findViewById(R.id.bottom_padding_view);
        moviesTopLine = findViewById(R.id.movies_top_line);
        seriesTopLine = findViewById(R.id.series_top_line);

        liveList = findViewById(R.id.live_tv_list);
        // liveResults has not been set by refreshResults yet at this point; refreshResults later
        // assigns the adapter's channels field directly instead of building a new adapter.
        liveAdapter = new ChannelAdapter(this, liveResults, new ChannelClickHandler(1, this));
        liveList.setAdapter(liveAdapter);
        // On non-TV devices each grid gets a one-row horizontal GridLayoutManager; on TV devices
        // the HorizontalGridView keeps its own layout.
        if (!AppUtils.isTvDevice(this)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
            liveList.setLayoutManager(gridLayoutManager);
        }

        moviesList = findViewById(R.id.movies_list);
        if (!AppUtils.isTvDevice(this)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
            moviesList.setLayoutManager(gridLayoutManager);
        }
        moviesAdapter = new RealmMovieAdapter(this, movieResults, new SearchResultClickHandler(this, 0));
        moviesList.setAdapter(moviesAdapter);

        seriesList = findViewById(R.id.series_list);
        if (!AppUtils.isTvDevice(this)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
            seriesList.setLayoutManager(gridLayoutManager);
        }
        seriesAdapter = new HorizontalSeriesAdapter(this, seriesResults, new SearchResultClickHandler(this, 1));
        seriesList.setAdapter(seriesAdapter);

        // A missing or empty "key" extra both become "", so the query code and setText below never
        // receive null.
        searchText = getIntent().getStringExtra("key");
        if (searchText == null || searchText.isEmpty()) {
            searchText = "";
        }
        searchInput.setText(searchText);

        // refreshResults writes into all three adapters and calls their notifyDataSetChanged(), so
        // it must run only after every adapter above exists.
        refreshResults();

    }
    /**
     * Each of the three switches picks a source for one content type: mode "3000" goes through the
     * ContentRepository favorite helpers, and any other value queries Realm inline for live
     * channels and series or uses searchMovies for movies. Every result must be non-null, because
     * sizes are read from all three further down.
     */
    public final void refreshResults() {
        switch (searchMode) {
            case "3000": {
                liveResults = ContentRepository.searchFavoriteChannels(this, searchText, "added", 2);
                break;
            }
            default: {
                // The shared static ContentRepository.realm is reassigned before each inline
                // query, so the query runs on the instance getRealm returns for this activity.
                ContentRepository.realm = ContentRepository.getRealm(this);
                RealmQuery realmQuery = ContentRepository.realm.where(EPGChannel.class);
                // Only rows whose "name" contains searchText are kept; channels are ordered by
                // "added" and series by "releaseDate".
                realmQuery.contains("name", searchText);
                realmQuery.sort("added", 2);
                liveResults = realmQuery.findAll();
                break;
            }
        }

        switch (searchMode) {
            case "3000": {
                movieResults = ContentRepository.searchFavoriteMovies(this, searchText, "added");
                break;
            }
            default: {
                movieResults = ContentRepository.searchMovies(this, searchText, "added");
                break;
            }
        }

        switch (searchMode) {
            case "3000": {
                seriesResults = ContentRepository.searchFavoriteSeries(this, searchText, "releaseDate", 2);
                break;
            }
            default: {
                ContentRepository.realm = ContentRepository.getRealm(this);
                RealmQuery realmQuery = ContentRepository.realm.where(SeriesModel.class);
                realmQuery.contains("name", searchText);
                realmQuery.sort("releaseDate", 2);
                seriesResults = realmQuery.findAll();
                break;
            }
        }
        liveAdapter.channels = liveResults;
        liveAdapter.notifyDataSetChanged();

        moviesAdapter.movies = movieResults;
        moviesAdapter.notifyDataSetChanged();

        seriesAdapter.items = seriesResults;
        seriesAdapter.notifyDataSetChanged();

        // A section with no results is removed from layout entirely (GONE), not just hidden.
        liveLayout.setVisibility(liveResults.size() == 0 ? View.GONE : View.VISIBLE);
        moviesLayout.setVisibility(movieResults.size() == 0 ? View.GONE : View.VISIBLE);
        seriesLayout.setVisibility(seriesResults.size() == 0 ? View.GONE : View.VISIBLE);

        // Height 0 leaves the height entirely to the weight set below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        // The "no result" text appears only when all three sets are empty.
        noResultView.setVisibility(liveResults.size() == 0 && movieResults.size() == 0 && seriesResults.size() == 0 ? View.VISIBLE : View.GONE);

        // A divider line is shown above a section only when some section above it has results: the
        // movies line depends on live results alone, and the series line on live or movie results.
        moviesTopLine.setVisibility(liveResults.size() > 0 ? View.VISIBLE : View.GONE);
        seriesTopLine.setVisibility(liveResults.size() > 0 || movieResults.size() > 0 ? View.VISIBLE : View.GONE);

        // The bottom padding takes the space of every empty section
        int emptySections = 3;
        if (liveResults.size() > 0)
            emptySections--;
        if (movieResults.size() > 0)
            emptySections--;
        if (seriesResults.size() > 0)
            emptySections--;
        // Worked example: with 4 channels, 0 movies and 2 series, one section is empty, so the
        // padding weight is 1; with no results at all it is 3.
        layoutParams.weight = emptySections;
        bottomPaddingView.setLayoutParams(layoutParams);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Key-up events go straight to the default dispatch.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
