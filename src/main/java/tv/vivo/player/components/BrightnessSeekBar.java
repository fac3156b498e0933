/*
 * Brightness slider that reuses the volume slider layout with a light icon and starts at the
 * device's current system brightness. Changes go to SeekBarListener in mode 0 with this view,
 * which also holds the host Window passed in through setWindow.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.smart.plus.R;

import listeners.SeekBarListener;

public class BrightnessSeekBar extends ConstraintLayout {

    public VerticalSeekBar seekBar;
    public Window window;

    public BrightnessSeekBar(Context context, AttributeSet attrs) {

        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.volume_seek_bar, this, true);

        seekBar = findViewById(R.id.seekBar);
        ImageView button = findViewById(R.id.icon);

        button.setImageResource(R.drawable.ic_light);

        // 255 is the top of the system SCREEN_BRIGHTNESS range, so progress maps one to one onto
        // it.
        int maxBrightness = 255;

        seekBar.setMax(maxBrightness);

        // Used when the system brightness setting is missing.
        int brightness = 50;
        try {
            brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // keep the default brightness
        }
        seekBar.setProgress(brightness);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));

    }

    /**
     * The window field stays null until the host calls this.
     */
    public void setWindow(Window window) {
        this.window = window;
    }

}
