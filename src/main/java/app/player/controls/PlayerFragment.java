/*
 * Shows a full-screen dialog of playback controls: a seek bar with elapsed and total time, plus
 * buttons wired through ControlClickListener. onViewCreated starts a three-tick countdown, posts
 * hideControlsTask after 100 ms, installs the remote-key listener and fills in the progress
 * display. Seeks come from the rewind and forward steps, from dragging the seek bar and from
 * releasing it. Each works in the player's milliseconds. Each method that uses the player first
 * checks that it is set, and bindViews needs rootView assigned before it runs.
 */
package app.player.controls;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import helpers.PlayerHandlerTask;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;

import app.controller.PlayerController;

import app.smart.plus.R;

import app.tasks.ActionWrapper;

import helpers.HideCountdown;

import utils.AppUtils;

import exoplayer.StandInExoPlayer;

public class PlayerFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

    public View rootView;
    public SeekBar seekBar;
    public ImageView playButton;
    public ImageView stopButton;
    public PlayerController playerController;
    public StandInExoPlayer player;
    public TextView titleText;
    /**
     * bindViews copies this into the title view, so it must be set before that call.
     */
    public String title = "";
    public TextView startTimeText;
    public TextView endTimeText;
    /**
     * Starts at 3 ticks. PlayerKeyListener resets remainingTicks to totalTicks on each key-down.
     */
    public final HideCountdown callbacks = new HideCountdown(3);
    /**
     * Seconds for the next rewind or forward step. Each step adds 10 and resets it to 0
     * afterwards, so every press moves exactly 10 seconds.
     */
    public long seekOffset = 0;
    public final Handler handler = new Handler();
    /**
     * Cancelled when the user seeks, when progress reaches 99 and when the view is destroyed.
     */
    public final PlayerHandlerTask hideControlsTask = new PlayerHandlerTask(25,this);

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        callbacks.start(new ActionWrapper(13,this));

        // Removing before posting leaves at most one pending copy of the task.
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(hideControlsTask, 100L);
        bindKeyListener();
        updateProgress();
    }

    public final void updateProgress() {
        try {
            if (player != null) {
                long duration = player.getDuration();
                long currentPosition = player.getCurrentPosition();

                endTimeText.setText("" + AppUtils.formatTime(duration));
                startTimeText.setText("" + AppUtils.formatTime(currentPosition));
                // Percent is computed from whole seconds. For example, 90 500 ms of 181 000 ms
                // gives 90 / 181 ≈ 0.497, and 49.7 truncates to progress 49.
                int progress = (int) (((double) (int) (currentPosition / 1000L) / (int) (duration / 1000L)) * 100.0);
                seekBar.setProgress(progress);
                // Only exactly 99 cancels the pending hide task. A jump past 99 leaves it posted.
                if (progress == 99) {
                    handler.removeCallbacks(hideControlsTask);
                }
            }
        } catch (Exception e) {
            // Any failure while reading the player or updating the views resets the bar to 0
            // instead of propagating.
            seekBar.setProgress(0);
        }
    }

    /**
     * The action numbers passed here must match the cases in ControlClickListener.
     */
    public void bindViews() {
        seekBar = rootView.findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);

        titleText = rootView.findViewById(R.id.txt_title);
        titleText.setSelected(true);
        titleText.setText(title);
        startTimeText = rootView.findViewById(R.id.txt_start_time);
        endTimeText = rootView.findViewById(R.id.txt_end_time);
        rootView.findViewById(R.id.btn_next).setOnClickListener(new ControlClickListener(this, 0));
        rootView.findViewById(R.id.btn_previous).setOnClickListener(new ControlClickListener(this, 1));
        rootView.findViewById(R.id.btn_rewind).setOnClickListener(new ControlClickListener(this, 2));
        rootView.findViewById(R.id.btn_forward).setOnClickListener(new ControlClickListener(this, 3));
        rootView.findViewById(R.id.btn_subtitle).setOnClickListener(new ControlClickListener(this, 4));
        rootView.findViewById(R.id.btn_audio).setOnClickListener(new ControlClickListener(this, 5));
        rootView.findViewById(R.id.btn_resolution).setOnClickListener(new ControlClickListener(this, 6));
        rootView.findViewById(R.id.btn_info).setOnClickListener(new ControlClickListener(this, 7));
        stopButton = rootView.findViewById(R.id.btn_stop);
        stopButton.setOnClickListener(new ControlClickListener(this, 8));
        playButton = rootView.findViewById(R.id.btn_play);
        playButton.setOnClickListener(new ControlClickListener(this, 9));

        if (player != null) {
            // Activated marks the paused state, the inverse of isPlaying, matching togglePlayback.
            playButton.setActivated(!player.isPlaying());
        }
        // The seek bar takes initial focus.
        seekBar.requestFocus();
    }

    public final void togglePlayback() {
        if (player != null) {
            // The button takes the old playing state before the toggle, so afterwards activated
            // means paused.
            boolean isPlaying = player.isPlaying();
            playButton.setActivated(isPlaying);
            player.setPlayWhenReady(!isPlaying);
        }
    }

    public final void fastForward() {
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
            long duration = player.getDuration();

            // The offset is in seconds, so it is multiplied by 1000 to compare with positions.
            // Example: at 170 000 ms of 175 000 ms, 180 000 passes the end, so the seek goes to
            // 174 995.
            seekOffset += 10;

            // When the step passes the end, seek to 5 ms before the end instead. An unknown
            // duration (live) never clamps.
            if (duration != C.TIME_UNSET && duration < currentPosition + seekOffset * 1000) {
                player.seekTo(duration - 5);
            } else {
                long nextPosition = currentPosition + seekOffset * 1000;
                player.seekTo(nextPosition);
            }
            // Resetting means the next press starts again from a 10-second step.
            seekOffset = 0;
        }
    }

    public final void rewind() {
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
            seekOffset += 10;

            // Within the first 10 seconds this seeks to 1 ms rather than a negative position. At
            // 25 000 ms it seeks to 15 000.
            if (currentPosition < seekOffset * 1000)
                player.seekTo(1);
            else {
                long nextPosition = currentPosition - seekOffset * 1000;
                player.seekTo(nextPosition);
            }
            seekOffset = 0;
        }
    }

    public void bindKeyListener() {
        // Action 0 selects the PlayerFragment branch of PlayerKeyListener.
        getDialog().setOnKeyListener(new PlayerKeyListener(this, 0));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. Programmatic setProgress calls from updateProgress arrive with
        // fromUser false and are ignored.
        if (player == null || !fromUser) return;

        handler.removeCallbacks(hideControlsTask);
        seekBar.setProgress(progress);

        // Uses the exact millisecond duration, so 30 % of 181 000 ms seeks to 54 300 ms.
        int seekTimeMs = (int) ((progress * player.getDuration() / 100));
        player.seekTo(seekTimeMs);
        startTimeText.setText("" + AppUtils.formatTime(seekTimeMs));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player == null) return;
        handler.removeCallbacks(hideControlsTask);

        long duration = player.getDuration();
        int progress = seekBar.getProgress();

        // Release snaps to whole seconds: 30 % of 181 s is 54.3 s, truncated to 54, so the seek
        // goes to 54 000 ms rather than the 54 300 ms of the drag seek.
        int seekSecond = (int) (progress / 100.0 * (int) (duration / 1000L)) * 1000;

        player.seekTo(seekSecond);
        startTimeText.setText("" + AppUtils.formatTime(seekSecond));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public void onDestroy() {
        // Stops the tick countdown started in onViewCreated.
        this.callbacks.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending hide task so it cannot run after the view is gone.
        handler.removeCallbacks(hideControlsTask);
        super.onDestroyView();
    }
}
