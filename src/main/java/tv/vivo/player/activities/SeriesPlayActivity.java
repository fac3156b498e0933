/*
 * Plays the episodes of one series season in the inherited video player. onCreate reads the
 * episode position, season name and series id from the intent, finds the series in Realm, loads
 * the episode list (from the repository for M3U sources, otherwise the offline list in settings)
 * and starts playEpisode. playEpisode first releases the current player, which saves a resume
 * record, then builds a one-item playlist for the chosen episode and passes it to playMedia.
 * Skipping, track selection and the end of an episode all change episodeIndex and go back through
 * playEpisode. The control overlay is a TV list or a phone panel, each toggled by its fragment
 * tag.
 */
package tv.vivo.player.activities;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

import data.ContentRepository;

import app.dialogs.MovieInfoDialog;

import app.fragments.EpisodeListFragment;
import app.fragments.ListControlsFragment;
import app.fragments.PhoneControlFragment;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.player.VideoPlayerActivity;

import prefs.AppPreferences;

import app.tasks.MultiTask;

import toast.ToastUtils;

import core.ChannelStateTask;

import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.SeriesModel;
import tv.vivo.player.models.SeriesPositionModel;

import utils.AppUtils;

import com.google.android.exoplayer2.util.Util;


public class SeriesPlayActivity extends VideoPlayerActivity {

    public static final int DEFAULT_INDEX = 0;
    public EpisodeModel episode;
    public List episodes;
    public String seriesId, seasonName, seriesName;
    public int episodeIndex;
    public SeriesModel series;
    public ListControlsFragment tvControlFragment;
    public PhoneControlFragment phoneControlFragment;

    /**
     * releasePlayer must run before episodeIndex and episode change, because it saves the resume
     * record under the outgoing episode's title and index. The index is not bounds-checked here,
     * so callers must pass a position inside episodes. M3U sources play the episode's own URL;
     * other sources build one from "series", the stream id and the container extension.
     */
    public final void playEpisode(int episodeIndex) {
        releasePlayer();
        this.episodeIndex = episodeIndex;
        episode = (EpisodeModel) this.episodes.get(episodeIndex);
        super.videoUrl = this.settings.isM3u() ? episode.getUrl() : AppUtils.buildStreamUrl(this, "series", episode.getStream_id(), episode.getContainer_extension());
        super.playlist = new ArrayList();

        // MIME type derived from the stream URL.
        String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(super.videoUrl)));

        // For content that is not adaptive, the MIME lookup returns null, which leaves the type
        // for the player to infer from the URI.
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(Uri.parse(super.videoUrl));
        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
        metadataBuilder.setTitle(episode.getTitle());
        mediaItemBuilder.setMediaMetadata(metadataBuilder.build());
        mediaItemBuilder.setMimeType(mimeType);
        super.playlist.add(mediaItemBuilder.build());

        playMedia(playlist);
    }

    /**
     * Either control fragment may be null because each is created only when showController first
     * runs on that kind of device.
     */
    @Override
    public final void stopPlayback() {
        if (this.phoneControlFragment != null) {
            this.phoneControlFragment.dismiss();
        }

        if (this.tvControlFragment != null) {
            this.tvControlFragment.dismiss();
        }

        this.finish();
    }

    /**
     * The selected track index is treated directly as an episode position in episodes.
     */
    @Override
    public final void onTrackSelected(int trackIndex) {
        playEpisode(trackIndex);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no "episode_pos" extra, playback starts at the first episode.
        this.episodeIndex = getIntent().getIntExtra("episode_pos", DEFAULT_INDEX);
        this.seasonName = getIntent().getStringExtra("season_name");
        this.seriesId = getIntent().getStringExtra("series_id");

        // The Realm instance is stored in the shared static field before the query, which reads it
        // from there.
        ContentRepository.realm = ContentRepository.getRealm(this);
        RealmQuery query = ContentRepository.realm.where(SeriesModel.class);
        query.equalTo("series_id", this.seriesId);
        this.series = (SeriesModel) query.findFirst();
        this.seriesName = this.series.getName();

        this.episodes = this.settings.isM3u() ? ContentRepository.getEpisodes(this,
                this.seriesName, this.seasonName) : this.settings.getOfflineEpisodes();
        // If the index is outside the list, a toast is shown and nothing plays, so episode stays
        // null while the activity remains open.
        if (AppUtils.isValidIndex(this.episodes.size(), this.episodeIndex)) {
            if (this.settings.isM3u()) {
                ((EpisodeModel) this.episodes.get(this.episodeIndex)).getTitle();
            } else {
                this.episodes = this.settings.getOfflineEpisodes();
            }

            playEpisode(this.episodeIndex);
        } else {
            ToastUtils.makeText(this, "Incorrect episode index").show();
        }
    }

    @Override
    public final long getResumePosition() {
        // Returns -1 when no record exists for this series name. Otherwise the saved position is
        // looked up by season and episode title, so episode must already be set by playEpisode.
        SeriesPositionModel savedPosition = this.settings.getSeriesPosition(this.seriesName);
        return (savedPosition != null) ? savedPosition.getCurrentPosition(this.seasonName,
                this.episode.getTitle()) : -1;
    }

    @Override
    public final void onFavoriteClick() {
        // The message is chosen from the favorite flag as it stands before the transaction runs.
        ToastUtils.makeText(this, series.isIs_favorite() ? "This series removed " +
                "from favorite" : "This series added to favorite").show();
        ContentRepository.realm = ContentRepository.getRealm(this);
        ContentRepository.realm.executeTransaction(new ChannelStateTask(3, this,
                this.seriesId));
    }

    @Override
    public final void skipNext() {
        // Wraps around: with 5 episodes, index 4 goes to 0 and index 2 goes to 3.
        this.episodeIndex = this.episodeIndex < this.episodes.size() - 1 ? this.episodeIndex + 1 : DEFAULT_INDEX;
        playEpisode(this.episodeIndex);
    }

    @Override
    public final void skipPrevious() {
        // Wraps backwards: from index 0 with 5 episodes it goes to 4.
        this.episodeIndex = this.episodeIndex <= DEFAULT_INDEX ? this.episodes.size() - 1 :
                this.episodeIndex - 1;
        playEpisode(this.episodeIndex);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        super.onPlaybackStateChanged(playbackState);
        // The last episode stops when it ends.
        if (playbackState == Player.STATE_ENDED) {
            // Unlike skipNext, this does not wrap, so reaching the end of the last episode starts
            // nothing.
            if (this.episodeIndex < this.episodes.size() - 1) {
                this.episodeIndex++;
                playEpisode(this.episodeIndex);
            }
        }
    }

    @Override
    public final void releasePlayer() {
        // player is nulled at the end of this method, so a second call returns here without saving
        // again.
        if (this.player == null) {
            return;
        }

        if (this.episode != null) {
            // A position is kept only if it is more than 5 s from both the start and the end,
            // otherwise 0 is stored. With a 600000 ms duration, 3000 gives 0, 597000 gives 0
            // (597000 + 5000 is not below 600000), and 120000 is stored.
            boolean keepPosition = player.getCurrentPosition() > 5000L
                    && (player.getCurrentPosition() + 5000L) < super.player.getDuration();

            SeriesPositionModel seriesPosition = this.settings.getSeriesPosition(this.seriesName);
            if (seriesPosition == null) {
                seriesPosition = new SeriesPositionModel();
            }

            seriesPosition.setRecentEpisodeData(this.seriesName, this.seasonName,
                    this.episode.getTitle(), this.episodeIndex, keepPosition ? super.player.getCurrentPosition()
                            : 0L, super.player.getDuration());

            // Any earlier record with the same series name is removed so the list holds at most
            // one entry per series before the new one is appended.
            for (Iterator<SeriesPositionModel> iterator = this.settings.getSeriesPositions().iterator();
                 iterator.hasNext(); ) {
                if (iterator.next().getSeriesName().equals(seriesPosition.getSeriesName())) {
                    iterator.remove();
                }
            }

            List<SeriesPositionModel> seriesPositionModels = this.settings.getSeriesPositions();
            seriesPositionModels.add(seriesPosition);
            // commit writes the preferences synchronously, so the record is stored before the
            // player is released below.
            SharedPreferences.Editor editor = this.settings.sharedPreferences.edit();
            editor.putString("series_position_model" + AppPreferences.keySuffix,
                    this.settings.jsonConverter.toJson(seriesPositionModels));
            editor.commit();
        }

        // Release the player.
        super.player.release();
        super.player = null;
        super.trackSelector = null;
    }

    @Override
    public final void showController() {
        // Each branch toggles: if a fragment with its tag is already attached it is removed and
        // nothing new is shown. Otherwise a new fragment is created with the current title,
        // controller and player.
        if (AppUtils.isTvDevice(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment existing = fragmentManager.findFragmentByTag("fragment_series_video_player_tv_control");
            if (existing != null) {
                transaction.remove(existing);
                transaction.commit();
                return;
            }

            // The TV overlay also receives the episode list, current index and season name.
            ListControlsFragment fragment = new ListControlsFragment();
            fragment.title = this.episode.getTitle();
            fragment.playerController = super.playerController;
            fragment.episodeIndex = this.episodeIndex;
            fragment.episodes = this.episodes;
            fragment.seasonName = this.seasonName;
            fragment.player = super.player;
            tvControlFragment = fragment;

            fragment.show(fragmentManager, "fragment_series_video_player_tv_control");
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment existing = fragmentManager.findFragmentByTag("fragment_series_video_player_phone_control");
            if (existing != null) {
                transaction.remove(existing);
                transaction.commit();
                return;
            }

            // The phone overlay receives the series favorite flag instead of the episode list.
            PhoneControlFragment fragment = new PhoneControlFragment();
            fragment.title = this.episode.getTitle();
            fragment.isFavorite = this.series.isIs_favorite();
            fragment.playerController = super.playerController;
            fragment.player = super.player;
            phoneControlFragment = fragment;

            fragment.show(fragmentManager, "fragment_series_video_player_phone_control");
        }
    }

    @Override
    public final void hideController() {
        // Opens an info dialog for the series. It does not dismiss either control fragment.
        new MovieInfoDialog(this, this.series).show();
    }

    @Override
    public final void onSearchClick() {
        // Toggles the episode list under the tag "fragment_search", preselecting the current
        // episode and showing the season name as its title.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment existing = fragmentManager.findFragmentByTag("fragment_search");
        if (existing != null) {
            transaction.remove(existing);
            transaction.commit();
        } else {
            EpisodeListFragment fragment = new EpisodeListFragment();
            fragment.episodes = this.episodes;
            fragment.title = this.seasonName;
            fragment.selectedIndex = this.episodeIndex;
            fragment.seriesDetails = new MultiTask(
                    21,
                    this,
                    fragment
            );

            fragment.show(fragmentManager, "fragment_search");
        }
    }
}
