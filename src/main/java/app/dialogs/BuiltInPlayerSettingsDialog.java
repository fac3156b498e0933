/*
 * Edits two preferences of the built-in player: a buffer size chosen on a seek bar, and whether
 * the hardware or the software decoder is used. initViews, called once from the constructor, loads
 * the localized labels from AppPreferences, reads the stored values and wires the listeners. The
 * decoder choice is a single boolean, "is_hardware_decoder", shown as two check boxes;
 * DecoderToggleListener writes it and then calls refreshDecoderChecks so both boxes mirror it.
 * Buffer size changes are saved while the user drags.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.smart.plus.R;

import com.google.android.material.checkbox.MaterialCheckBox;

import base.BaseDialog;
import prefs.AppPreferences;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.models.WordModels;

public final class BuiltInPlayerSettingsDialog
extends BaseDialog
implements SeekBar.OnSeekBarChangeListener {
    public SeekBar bufferSizeSeekBar;
    public TextView bufferSizeText;
    public TextView bufferSizeValueText;
    public MaterialCheckBox hardwareDecoderCheckBox;
    public LinearLayout hardwareDecoderLayout;
    public TextView hardwareDecoderText;
    public LinearLayout sizeLayout;
    public AppPreferences settings;
    public MaterialCheckBox softwareDecoderCheckBox;
    public LinearLayout softwareDecoderLayout;
    public TextView softwareDecoderText;
    public WordModels words;

    public BuiltInPlayerSettingsDialog(SettingsSecondaryActivity settingsSecondaryActivity) {
        super(settingsSecondaryActivity);
        this.setContentView(R.layout.dlg_built_in_player_settings);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.initViews();
    }

    /**
     * Any exception from the read leaves false, so a missing or unreadable value shows software
     * selected. Setting both boxes from one value keeps exactly one checked, even after a click
     * has toggled a box on its own.
     */
    public final void refreshDecoderChecks() {
        boolean hardwareDecoder = false;
        try {
            hardwareDecoder = this.settings.preferences.getBoolean("is_hardware_decoder", false);
        }
        catch (Exception exception) {
        }
        this.hardwareDecoderCheckBox.setChecked(hardwareDecoder);
        this.softwareDecoderCheckBox.setChecked(!hardwareDecoder);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // putInt takes the value first and the key second. Only user-driven changes are saved,
            // so the setProgress call in initViews writes nothing back.
            this.settings.putInt(progress, "play_buffer_size");
            this.bufferSizeValueText.setText(String.valueOf(progress));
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
        // Must be created before anything reads words or stored values; the decoder listeners and
        // onProgressChanged all use this same instance.
        this.settings = new AppPreferences(this.getContext());
        this.words = this.settings.getWordModels();
        ((TextView)this.findViewById(R.id.header_text)).setText(this.words.getBuilt_in_player_settings());
        this.hardwareDecoderLayout = this.findViewById(R.id.hardware_decoder_layout);
        this.softwareDecoderLayout = this.findViewById(R.id.software_decoder_layout);
        this.sizeLayout = this.findViewById(R.id.size_layout);
        this.hardwareDecoderText = this.findViewById(R.id.str_hardware_decoder);
        this.hardwareDecoderText.setText(this.words.getHardware_decoder());
        this.hardwareDecoderText.setSelected(true);
        this.softwareDecoderText = this.findViewById(R.id.str_software_decoder);
        this.softwareDecoderText.setText(this.words.getSoftware_decoder());
        this.softwareDecoderText.setSelected(true);
        this.bufferSizeValueText = this.findViewById(R.id.txt_buffer_size);
        this.bufferSizeText = this.findViewById(R.id.str_buffer_size);
        this.bufferSizeText.setText(this.words.getBuffer_size_limit());
        this.bufferSizeText.setSelected(true);
        this.bufferSizeSeekBar = this.findViewById(R.id.buffer_size_seek_bar);
        // Each focusable control gets its own index for TabFocusListener: 0 for the seek bar, 1
        // for hardware, 2 for software.
        this.bufferSizeSeekBar.setOnFocusChangeListener(new TabFocusListener(this, 0));
        this.bufferSizeSeekBar.setOnSeekBarChangeListener(this);
        // 50 is used when nothing is stored or the stored value can't be read as an int.
        int bufferSize = 50;
        try {
            bufferSize = this.settings.preferences.getInt("play_buffer_size", 50);
        }
        catch (Exception exception) {
        }
        // The change listener is already attached, but fromUser is false for this call, so nothing
        // is saved.
        this.bufferSizeSeekBar.setProgress(bufferSize);
        this.bufferSizeValueText.setText(String.valueOf(bufferSize));
        this.hardwareDecoderCheckBox = this.findViewById(R.id.hardware_decoder_checkbox);
        this.hardwareDecoderCheckBox.setOnFocusChangeListener(new TabFocusListener(this, 1));
        this.hardwareDecoderCheckBox.setOnClickListener(new DecoderToggleListener(this, 0));
        this.softwareDecoderCheckBox = this.findViewById(R.id.software_decoder_checkbox);
        this.softwareDecoderCheckBox.setOnFocusChangeListener(new TabFocusListener(this, 2));
        this.softwareDecoderCheckBox.setOnClickListener(new DecoderToggleListener(this, 1));
        // Runs last because it needs both check boxes found above.
        this.refreshDecoderChecks();
    }
}
