/*
 * Plays the movies of one category in a full-screen ExoPlayer, starting at the position given by
 * the details screen. onCreate rebuilds the same Realm query as MovieInfoActivity from the key,
 * category and sort order, then playMovie builds a one-item playlist for the chosen index. Skip
 * and end-of-playback handlers move the index and call playMovie, and each playMovie first runs
 * releasePlayer, which saves watch progress for non-protected categories before freeing the
 * player. Controller overlays are DialogFragments chosen by device type and toggled by tag.
 */
package tv.vivo.player.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

import core.ChannelStateTask;
import core.WatchProgressTask;

import data.ContentRepository;

import app.dialogs.MovieInfoDialog;

import app.fragments.PhoneControlFragment;
import app.fragments.SearchFragment;
import app.fragments.TvControlFragment;

import io.realm.RealmResults;

import java.util.ArrayList;

import com.google.android.exoplayer2.util.Util;


import app.player.VideoPlayerActivity;

import prefs.AppPreferences;

import app.tasks.MultiTask;

import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.MovieModel;

import utils.AppUtils;

public class MoviePlayerActivity extends VideoPlayerActivity {
    /**
     * Fallback index when the intent has no movie_pos; it is 0, the first movie.
     */
    public static final int NO_POSITION = 0;
    public RealmResults movies;
    public TvControlFragment tvControlFragment;
    public PhoneControlFragment phoneControlFragment;
    /**
     * Looked up once in onCreate; releasePlayer uses it to decide whether progress may be saved,
     * and search is scoped to it.
     */
    public CategoryModel categoryModel;
    public String categoryId;
    /**
     * Updated on every playMovie call; getResumePosition and the controllers read the current one.
     */
    public MovieModel movieModel;
    public int moviePosition = NO_POSITION;

    /**
     * Always releases the current player and clears the playlist first, so the previous movie's
     * progress is saved before the index changes meaning.
     */
    public final void playMovie(int position) {
        releasePlayer();
        // Each call builds a fresh one-item playlist; skipping is done by index, not by the
        // player's own queue.
        playlist = new ArrayList<>();
        // Out of range, nothing plays: the player is already released and playlist is empty.
        if (!AppUtils.isValidIndex(movies.size(), position)) {
            return;
        }
        movieModel = (MovieModel) movies.get(position);
        // M3U entries carry a ready URL; otherwise the stream URL is built from the stream id and
        // file extension under the movie path.
        videoUrl = settings.isM3u() ? movieModel.getUrl() : AppUtils.buildStreamUrl(this, "movie", movieModel.getStream_id(), movieModel.getExtension());

        // MIME type derived from the stream URL.
        String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(videoUrl)));

        MediaMetadata.Builder infoBuilder = new MediaMetadata.Builder();
        infoBuilder.setTitle(movieModel.getName());
        MediaMetadata info = infoBuilder.build();

        MediaItem.Builder mediaBuilder = new MediaItem.Builder();
        mediaBuilder.setUri(Uri.parse(videoUrl));
        mediaBuilder.setMediaMetadata(info);
        mediaBuilder.setMimeType(mimeType);

        // The single MediaItem holds the URL, the title metadata and the MIME type inferred from
        // the URL.
        playlist.add(mediaBuilder.build());
        playMedia(playlist);
    }

    /**
     * Dismisses whichever controller overlays exist before closing the activity.
     */
    @Override
    public final void stopPlayback() {
        if (phoneControlFragment != null) {
            phoneControlFragment.dismiss();
        }
        if (tvControlFragment != null) {
            tvControlFragment.dismiss();
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras MovieInfoActivity writes, with the same fallback to the saved VOD
        // category when none is given.
        moviePosition = getIntent().getIntExtra("movie_pos", NO_POSITION);
        // The key extra is kept in mediaTitle and reused as the query key, so the list matches the
        // one on the details screen.
        mediaTitle = getIntent().getStringExtra("key");
        categoryId = getIntent().getStringExtra("category_id");

        if (AppUtils.isNullOrEmpty(categoryId)) {
            String lastCategory = null;
            try {
                lastCategory = settings.sharedPreferences.getString("vod_category_pos" + AppPreferences.keySuffix, null);
            } catch (Exception ignored) {
            }
            categoryId = lastCategory;
        }

        // A null category leaves categoryModel null, and releasePlayer then saves no progress.
        categoryModel = ContentRepository.getCategory(MoviePlayerActivity.this, "vod_category", categoryId);

        movies = ContentRepository.getMovies(this, categoryId, mediaTitle, AppUtils.getMovieSortOrder(this));
        playMovie(moviePosition);
    }

    /**
     * Resume position comes from the stored movie model; it relies on playMovie having set
     * movieModel.
     */
    @Override
    public final long getResumePosition() {
        return movieModel.getTime();
    }

    @Override
    public final void skipNext() {
        // Wraps forward: with 4 movies, index 3 becomes 0, any smaller index adds one.
        moviePosition = moviePosition < movies.size() - 1 ? moviePosition + 1 : NO_POSITION;
        playMovie(moviePosition);
    }

    @Override
    public final void skipPrevious() {
        // Wraps backward: with 4 movies, index 0 becomes 3.
        moviePosition = moviePosition > 0 ? moviePosition - 1 : movies.size() - 1;
        playMovie(moviePosition);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        super.onPlaybackStateChanged(state);
        // At the end of a movie the next one plays; on the last movie the index stays put and the
        // same movie is loaded again.
        if (state == Player.STATE_ENDED) {
            releasePlayer();
            if (moviePosition < movies.size() - 1) {
                moviePosition = moviePosition + 1;
            }
            playMovie(moviePosition);
        }
    }

    /**
     * Before freeing the player, records how far the current movie got unless its category is
     * protected.
     */
    @Override
    public final void releasePlayer() {
        // No player means nothing to save and nothing to free, so repeated calls are harmless.
        if (player == null) {
            return;
        }
        if (movieModel != null && categoryModel != null) {
            String movieCategoryId = movieModel.getCategory_id();
            boolean adult;
            // A custom category holds movies from other categories, so the protection check uses
            // the movie's own source category instead; a missing one counts as not protected.
            if (!categoryModel.getIsCustomCategory()) {
                adult = AppUtils.isProtected(categoryModel.getName());
            } else {
                CategoryModel sourceCategory = ContentRepository.getCategory(this, "vod_category", movieCategoryId);
                adult = sourceCategory != null && AppUtils.isProtected(sourceCategory.getName());
            }
            if (!adult) {

                // Progress is saved only with more than 5 seconds played and more than 5 seconds
                // left; near either end a ChannelStateTask with mode 0 runs instead.
                if (player.getCurrentPosition() > 5000L && player.getCurrentPosition() + 5000L < player.getDuration()) {
                    // Percent watched with integer maths: 30000 ms of 120000 ms gives 3000000 /
                    // 120000 = 25.
                    int position = (int) (player.getCurrentPosition() * 100L / player.getDuration());
                    (ContentRepository.realm = ContentRepository.getRealm(this)).executeTransaction(new WatchProgressTask(position, player.getCurrentPosition(), this, movieModel.getStream_id()));
                } else {
                    (ContentRepository.realm = ContentRepository.getRealm(this)).executeTransaction(new ChannelStateTask(0, this, movieModel.getStream_id()));

                }
            }
        }

        // Nulling player and trackSelector after release lets the guard above skip later calls
        // until a new player exists.
        player.release();
        player = null;
        trackSelector = null;

    }

    /**
     * Toggles a controller overlay: if one with the device's tag is shown it is removed, otherwise
     * a new one is created.
     */
    @Override
    public final void showController() {
        if (AppUtils.isTvDevice(MoviePlayerActivity.this)) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = fm.findFragmentByTag("fragment_movies_video_player_tv_control");
            if (prev != null) {
                ft.remove(prev);
                ft.commit();
            } else {
                // The TV overlay gets title, controller and player references; the phone overlay
                // below additionally gets the favourite flag.
                TvControlFragment controlFragment = new TvControlFragment();
                controlFragment.title = movieModel.getName();
                controlFragment.playerController = playerController;
                controlFragment.player = player;
                tvControlFragment = controlFragment;
                controlFragment.show(fm, "fragment_movies_video_player_tv_control");
            }
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = fm.findFragmentByTag("fragment_movies_video_player_phone_control");
            if (prev != null) {
                ft.remove(prev);
                ft.commit();
            } else {
                PhoneControlFragment controlFragment = new PhoneControlFragment();
                controlFragment.title = movieModel.getName();
                controlFragment.isFavorite = movieModel.isIs_favorite();
                controlFragment.playerController = playerController;
                controlFragment.player = player;
                phoneControlFragment = controlFragment;
                controlFragment.show(fm, "fragment_movies_video_player_phone_control");
            }
        }
    }

    /**
     * Opens a MovieInfoDialog for the current movie instead of hiding an overlay.
     */
    @Override
    public final void hideController() {
        new MovieInfoDialog(MoviePlayerActivity.this, movieModel).show();
    }

    /**
     * Toggles the search overlay by tag, the same way as the controllers.
     */
    @Override
    public final void onSearchClick() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_search");
        if (prev != null) {
            ft.remove(prev);
            ft.commit();
        } else {
            SearchFragment searchFragment = new SearchFragment();
            searchFragment.category = categoryModel;
            searchFragment.categoryType = 1;
            // Search is limited to the current category with type 1, and its selection is handled
            // by MultiTask mode 20.
            searchFragment.itemSelectListener = new MultiTask(20, MoviePlayerActivity.this, searchFragment);
            searchFragment.show(fm, "fragment_search");
        }
    }
}
