/*
 * Turns a slider move into a system setting by kind; owner must be the BrightnessSeekBar or
 * VolumeSeekBar that kind expects.
 */
package listeners;

import android.media.AudioManager;
import android.view.WindowManager;
import android.widget.SeekBar;

import tv.vivo.player.components.BrightnessSeekBar;
import tv.vivo.player.components.VolumeSeekBar;

/** Applies a slider moved by the user: kind 0 screen brightness (0-255), 1 media volume. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final int kind;

    public SeekBarListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls arrive with fromUser false and are ignored, so syncing
        // the bar to the current system value never writes it back.
        if (!fromUser) return;
        if (kind == 0) {
            BrightnessSeekBar bar = (BrightnessSeekBar) owner;
            // Nothing to change until the screen's window is known.
            if (bar.window == null) return;
            WindowManager.LayoutParams attributes = bar.window.getAttributes();
            // Window brightness runs from 0 to 1, so the 0-255 progress is scaled: 128 gives about
            // 0.5. Only this window's brightness changes.
            attributes.screenBrightness = progress / 255f;
            bar.window.setAttributes(attributes);
        } else {
            ((VolumeSeekBar) owner).audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
