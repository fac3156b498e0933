/*
 * Builds a three-field PIN change form with No and Yes buttons, with labels from the stored
 * WordModels. The current PIN is read once, at construction, into savedPin. The input fields,
 * savedPin and prefs are public, within reach of the PinTextWatcher on the confirm field and of
 * the two PasswordButtonListener instances, all of which receive this dialog. The DelayedAction
 * callback is passed on to both buttons.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import helpers.PinTextWatcher;

import app.smart.plus.R;

import base.BaseDialog;
import helpers.DelayedAction;
import prefs.AppPreferences;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.models.WordModels;

/**
 * Lets the user change the parent PIN: the current PIN, a new one and its
 * confirmation are entered.
 */
public final class ParentPasswordDialog extends BaseDialog {

    public final EditText oldPassInput;
    public final EditText newPassInput;
    public final EditText confirmInput;
    public final String savedPin;
    public final AppPreferences prefs;
    public String pin;

    public ParentPasswordDialog(SettingsSecondaryActivity context, DelayedAction callback) {
        super(context);

        setContentView(R.layout.dlg_parent);
        initViews();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        prefs = new AppPreferences(context);
        WordModels words = prefs.getWordModels();

        ((TextView) findViewById(R.id.header_text)).setText(words.getParent_control());

        oldPassInput = findViewById(R.id.txt_old_pass);
        newPassInput = findViewById(R.id.txt_new_pass);
        confirmInput = findViewById(R.id.txt_pass_confirm);
        ((TextView) findViewById(R.id.str_old_pass)).setText(words.getPassword());
        ((TextView) findViewById(R.id.str_new_pass)).setText(words.getNet_pass());
        ((TextView) findViewById(R.id.str_pass_confirm)).setText(words.getConfirm_password());

        // A missing key gives 0000; a stored value of another type makes getString throw, which
        // also leaves 0000.
        String storedPin = "0000";
        try {
            storedPin = prefs.sharedPreferences.getString("pin_code", "0000");
        } catch (Exception ignored) {
        }
        savedPin = storedPin;

        confirmInput.addTextChangedListener(new PinTextWatcher(3, this));

        AppCompatButton btnNo = findViewById(R.id.btn_no);
        btnNo.setText(words.getNo());
        // Kind 0 is wired to No and kind 1 to Yes; both buttons get the same callback.
        btnNo.setOnClickListener(new PasswordButtonListener(this, callback, 0));

        AppCompatButton btnYes = findViewById(R.id.btn_yes);
        btnYes.setText(words.getYes());
        btnYes.setOnClickListener(new PasswordButtonListener(this, callback, 1));
    }

}
