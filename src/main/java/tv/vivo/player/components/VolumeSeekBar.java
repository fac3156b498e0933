/*
 * Volume slider for the music stream: the bar spans 0 to the stream's max volume and starts at the
 * current volume. Moves go to SeekBarListener in mode 1. Changes under system settings reach
 * ChangeCallback in mode 5 through a SettingsObserver, which is registered in the constructor and
 * unregistered when the view detaches.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.smart.plus.R;

import app.player.ChangeCallback;

import listeners.SeekBarListener;
import listeners.SettingsObserver;

public class VolumeSeekBar extends ConstraintLayout {

    public AudioManager audioManager;
    /**
     * Placeholder until the constructor reads the device's real stream maximum.
     */
    public int maxVolume = 15;
    public VerticalSeekBar seekBar;
    public ImageView iconView;
    public SettingsObserver volumeObserver;

    public VolumeSeekBar(Context context, AttributeSet attrs) {

        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.volume_seek_bar, this, true);

        seekBar = findViewById(R.id.seekBar);
        iconView = findViewById(R.id.icon);

        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        seekBar.setMax(this.maxVolume);
        // Progress counts stream volume steps: with max 15, a volume of 7 puts the thumb near the
        // middle.
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));

        // Initialize volume observer
        this.volumeObserver = new SettingsObserver(new Handler(), new ChangeCallback(5, this));

        // Register the volume observer
        context.getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
    }

    @Override
    public final void onDetachedFromWindow() {

        // Unregister the volume observer
        if (volumeObserver != null) {
            // Without this, the observer stays registered and keeps firing after the view is gone.
            this.getContext().getContentResolver()
                    .unregisterContentObserver(volumeObserver);
        }

        super.onDetachedFromWindow();
    }

}
