/*
 * Dialog for two general options: starting on boot and the user agent string. The constructor
 * inflates the layout and binds everything at once. Labels come from the stored word set, current
 * values are loaded from preferences, and the buttons hand off to GeneralSettingsClickListener,
 * which saves and closes. dispatchKeyEvent adds D-pad moves between the switch, the text field and
 * the buttons on top of the default focus search.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.smart.plus.R;

import java.util.Objects;

import base.BaseDialog;
import listeners.FocusListener;
import prefs.AppPreferences;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.models.WordModels;

public final class GeneralSettingsDialog extends BaseDialog {


    public LinearLayout autoStartContainer;
    public EditText userAgentInput;
    public WordModels words;
    public AppCompatButton okButton, cancelButton;
    public Switch autoStartSwitch;
    public AppPreferences settings;

    public GeneralSettingsDialog(SettingsSecondaryActivity activity) {
        super(activity);
        setContentView(R.layout.dlg_general_settings);
        Window window = getWindow();
        // Fails fast here if the dialog has no window, before the background is set.
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
    }

    @Override
    public final void initViews() {
        super.initViews();
        settings = new AppPreferences(getContext());
        words = settings.getWordModels();
        ((TextView) findViewById(R.id.header_text)).setText(words.getGeneral_settings());

        autoStartContainer = findViewById(R.id.auto_start_lay);
        ((TextView) findViewById(R.id.str_auto_start)).setText(words.getAutostart_bootup());

        ((TextView) findViewById(R.id.str_user_agent)).setText(words.getUser_agent());
        userAgentInput = findViewById(R.id.txt_user_agent);
        // With nothing stored yet, the field shows the app name as the user agent.
        userAgentInput.setText(settings.sharedPreferences.getString("user_agent", settings.context.getString(R.string.app_name)));

        okButton = findViewById(R.id.btn_ok);
        okButton.setText(words.getOk());
        okButton.setOnClickListener(new GeneralSettingsClickListener(this, 0));

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setText(words.getCancel());
        cancelButton.setOnClickListener(new GeneralSettingsClickListener(this, 1));

        autoStartSwitch = findViewById(R.id.auto_start_bootup_enable_switch);

        autoStartSwitch.setOnFocusChangeListener(new FocusListener(3, this));

        boolean autoStart = false;
        // getBoolean throws if auto_start was stored with another type, and the switch then falls
        // back to off.
        try {
            autoStart = settings.prefs.getBoolean("auto_start", false);
        } catch (Exception ignored) { }
        autoStartSwitch.setChecked(autoStart);
    }


    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN events are redirected, and key releases always go to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up from the text field goes to the switch, and up from either button goes to
                    // the text field.
                    if (userAgentInput.hasFocus()) {
                        autoStartSwitch.requestFocus();
                        return true;
                    }
                    if (okButton.hasFocus() || cancelButton.hasFocus()){
                        userAgentInput.requestFocus();
                        return true;
                    }

                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down from the switch goes to the text field; every other key or focus case
                    // ends in super.dispatchKeyEvent below.
                    if (autoStartSwitch.hasFocus()) {
                        userAgentInput.requestFocus();
                        return true;
                    }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
