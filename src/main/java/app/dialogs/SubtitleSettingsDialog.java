/*
 * Edits subtitle preferences: on or off, size, text colour, and background colour with alpha.
 * initViews loads the labels, finds the views, attaches listeners and then calls refreshSettings,
 * the one place that copies every stored value into the controls. The seek bar saves the size and
 * refreshes directly; the colour controls go through showColorPicker, which opens a
 * SubtitleColorDialog with a SettingsDismissListener attached for when it closes.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import app.player.SettingsDismissListener;
import app.smart.plus.R;

import base.BaseDialog;
import prefs.AppPreferences;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.models.WordModels;

public final class SubtitleSettingsDialog
extends BaseDialog
implements SeekBar.OnSeekBarChangeListener {
    public ImageButton subtitleBackgroundButton;
    public TextView sizeValueText;
    public LinearLayout enableLayout;
    public Switch subtitleEnableSwitch;
    public LinearLayout colorLayout;
    public ImageButton subtitleColorButton;
    public SeekBar subtitleSizeSeekBar;
    public LinearLayout sizeLayout;
    public LinearLayout backgroundColorLayout;
    public AppPreferences settings;
    public WordModels words;

    public SubtitleSettingsDialog(SettingsSecondaryActivity settingsSecondaryActivity) {
        super(settingsSecondaryActivity);
        this.setContentView(R.layout.dlg_subtitle_settings);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.initViews();
    }

    public final void refreshSettings() {
        // Can only run after initViews has found all of these controls.
        this.subtitleEnableSwitch.setChecked(this.settings.preferences.getBoolean("enable_subtitle", false));
        // A stored size of 18, for example, shows as "18pt".
        this.sizeValueText.setText(this.settings.getSubtitleSize() + "pt");
        this.subtitleSizeSeekBar.setProgress(this.settings.getSubtitleSize());
        // Color.parseColor throws IllegalArgumentException if the stored string is not a colour it
        // can parse.
        this.subtitleColorButton.setColorFilter(Color.parseColor(this.settings.getSubtitleColor()));
        int backgroundColor = Color.parseColor(this.settings.getSubtitleBackgroundColor());
        // Combines the stored alpha with the RGB of the stored background colour; "#000000" with
        // alpha 128 becomes argb(128, 0, 0, 0).
        this.subtitleBackgroundButton.setColorFilter(Color.argb(this.settings.getSubtitleBackgroundAlpha(), Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor)));
    }

    /**
     * Each call creates a new picker, and mode is passed through unchanged: 0 from the colour
     * controls, 1 from the background controls.
     */
    public final void showColorPicker(int mode) {
        SubtitleColorDialog subtitleColorDialog = new SubtitleColorDialog(this.getContext(), mode);
        subtitleColorDialog.setOnDismissListener(new SettingsDismissListener(2, this));
        subtitleColorDialog.show();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // The refresh calls setProgress with the same value, which reports fromUser as false,
            // so this does not recurse.
            this.settings.putInt(progress, "subtitle_size");
            this.refreshSettings();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void initViews() {
        super.initViews();
        this.settings = new AppPreferences(this.getContext());
        this.words = this.settings.getWordModels();
        ((TextView)this.findViewById(R.id.header_text)).setText(this.words.getSubtitle_settings());
        this.sizeValueText = this.findViewById(R.id.txt_subtitle_size);
        this.sizeLayout = this.findViewById(R.id.size_layout);
        this.colorLayout = this.findViewById(R.id.color_layout);
        this.backgroundColorLayout = this.findViewById(R.id.background_color_layout);
        this.subtitleSizeSeekBar = this.findViewById(R.id.subtitle_size_seek_bar);
        this.subtitleSizeSeekBar.setOnSeekBarChangeListener(this);
        // The focus listeners take indexes 0 to 3, in the order size, switch, colour, background.
        this.subtitleSizeSeekBar.setOnFocusChangeListener(new ButtonFocusListener(this, 0));
        this.enableLayout = this.findViewById(R.id.subtitle_enable_layout);
        this.subtitleEnableSwitch = this.findViewById(R.id.subtitle_enable_switch);
        this.subtitleEnableSwitch.setOnFocusChangeListener(new ButtonFocusListener(this, 1));
        this.subtitleEnableSwitch.setOnClickListener(new SubtitleClickListener(this, 0));
        this.subtitleColorButton = this.findViewById(R.id.subtitle_color_button);
        this.subtitleColorButton.setOnClickListener(new SubtitleClickListener(this, 1));
        this.colorLayout.setOnClickListener(new SubtitleClickListener(this, 2));
        this.subtitleColorButton.setOnFocusChangeListener(new ButtonFocusListener(this, 2));
        this.subtitleBackgroundButton = this.findViewById(R.id.subtitle_background_button);
        this.subtitleBackgroundButton.setOnClickListener(new SubtitleClickListener(this, 3));
        this.backgroundColorLayout.setOnClickListener(new SubtitleClickListener(this, 4));
        this.subtitleBackgroundButton.setOnFocusChangeListener(new ButtonFocusListener(this, 3));
        // Runs last because it writes into every control found above.
        this.refreshSettings();
    }
}
