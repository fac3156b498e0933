/*
 * Plays recorded catch-up programmes for the channel saved in settings, one entry at a time from
 * the catch-up list also kept in settings. onCreate reads the starting position from the
 * "item_pos" extra and calls playEpgAt. playEpgAt turns the entry at currentIndex into a one-item
 * playlist for the base player. skipNext and skipPrevious move currentIndex around the list,
 * wrapping at both ends. showController toggles a TV or phone control fragment, and hideController
 * opens an info dialog for currentEpg.
 */
package tv.vivo.player.activities;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

import app.player.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.CatchUpInfoDialog;

import app.fragments.PhoneControlFragment;
import app.fragments.TvControlFragment;

import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.SelectedChannel;

import utils.AppUtils;

import com.google.android.exoplayer2.util.Util;


public class CatchUpPlayActivity extends VideoPlayerActivity {

    public SelectedChannel selectedChannel;
    /**
     * Index into epgList of the entry now playing; playEpgAt needs it in range 0 to size-1.
     */
    public int currentIndex = 0;
    /**
     * Raw list whose elements are cast to CatchUpEpg when read; an empty list makes every
     * get(index) here throw.
     */
    public List epgList;
    public CatchUpEpg currentEpg;

    /**
     * The last control fragments created, kept so stopPlayback can dismiss them before the
     * activity finishes.
     */
    public PhoneControlFragment phoneControlFragment;
    public TvControlFragment tvControlFragment;

    @Override
    public final void stopPlayback() {
        if (phoneControlFragment != null)
            phoneControlFragment.dismiss();
        if (tvControlFragment != null)
            tvControlFragment.dismiss();
        finish();
    }

    @Override
    public final void skipNext() {
        // Wraps to the start: with 5 entries, index 4 becomes 0, while index 2 becomes 3.
        if (currentIndex < epgList.size() - 1)
            currentIndex++;
        else
            currentIndex = 0;
        playEpgAt(currentIndex);
    }

    @Override
    public final void skipPrevious() {
        // Wraps to the end: with 5 entries, index 0 becomes 4.
        if (currentIndex > 0)
            currentIndex--;
        else
            currentIndex = epgList.size() - 1;
        playEpgAt(currentIndex);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        super.onPlaybackStateChanged(state);
        // This override does not go on to the next entry when playback ends; it only releases the
        // player and resumes a GL video surface.
        if (state == Player.STATE_ENDED) {
            releasePlayer();
            if (playerView.getVideoSurfaceView() instanceof GLSurfaceView)
                ((GLSurfaceView) playerView.getVideoSurfaceView()).onResume();

        }
    }

    @Override
    public final void releasePlayer() {
        // Returns early once released, so a second call does nothing.
        if (player == null) return;
        player.release();
        player = null;
        trackSelector = null;
    }

    public final void playEpgAt(int index) {
        // Also updates currentEpg, so a later info dialog from hideController shows this entry.
        currentEpg = (CatchUpEpg) epgList.get(index);
        // The stream URL is built from the server URL, username, password and the channel's stream
        // id.
        videoUrl = currentEpg.getUrl(settings.getServerUrl(), settings.getUsername(), settings.getPassword(), selectedChannel.getStream_id());

        // A fresh one-item playlist each time, so the player holds only this entry; moving between
        // entries is done here through currentIndex, not by the player.
        playlist = new ArrayList<>();

        // ExoPlayer infers the content type from the URL, for example HLS for a ".m3u8" path, and
        // gives the matching adaptive mime type; for progressive or unknown content it gives null.
        String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(videoUrl)));
        MediaItem.Builder item = new MediaItem.Builder();
        item.setUri(Uri.parse(videoUrl));
        MediaMetadata.Builder infoBuilder = new MediaMetadata.Builder();
        infoBuilder.setTitle("title");
        item.setMediaMetadata(infoBuilder.build());
        item.setMimeType(mimeType);

        playlist.add(item.build());

        playMedia(playlist);
    }

    @Override
    public final void showController() {
        if (AppUtils.isTvDevice(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag("fragment_catch_up_video_player_tv_control");
            // Acts as a toggle: if a fragment with this tag already exists it is removed;
            // otherwise a new one is created and shown.
            if (prev != null) {
                ft.remove(prev);
                ft.commit();
            } else {
                TvControlFragment fragment = new TvControlFragment();
                // The fragment gets the channel name as title and the current player and
                // controller references at creation time.
                fragment.title = selectedChannel.getChannel_name();
                fragment.playerController = playerController;
                fragment.player = player;
                tvControlFragment = fragment;
                tvControlFragment.show(fragmentManager, "fragment_catch_up_video_player_tv_control");
            }
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Same toggle as the TV branch, using the phone fragment and its own tag.
            Fragment prev = fragmentManager.findFragmentByTag("fragment_catch_up_video_player_phone_control");
            if (prev != null) {
                ft.remove(prev);
                ft.commit();
            } else {
                PhoneControlFragment fragment = new PhoneControlFragment();
                fragment.title = selectedChannel.getChannel_name();
                fragment.playerController = playerController;
                fragment.player = player;
                phoneControlFragment = fragment;
                phoneControlFragment.show(fragmentManager, "fragment_catch_up_video_player_phone_control");
            }
        }
    }

    @Override
    public final void hideController() {
        // Builds the dialog from selectedChannel and currentEpg, so it reflects whatever entry
        // playEpgAt last loaded.
        CatchUpInfoDialog dialog = new CatchUpInfoDialog(this, selectedChannel, currentEpg);
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // selectedChannel must be set before playEpgAt, which reads its stream id to build the
        // URL.
        selectedChannel = settings.getSelectedChannel();
        Intent intent = getIntent();
        // Without the extra the first entry is played.
        currentIndex = intent.getIntExtra("item_pos", 0);
        epgList = settings.getCatchUpEpgs();
        currentEpg = (CatchUpEpg) epgList.get(currentIndex);
        playEpgAt(currentIndex);
    }
}
