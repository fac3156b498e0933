/*
 * Base for yes/no dialogs: on creation it binds the title, description and two buttons from its
 * layout, labels the buttons from the stored word set, and routes both clicks through
 * DialogButtonListener to the ConfirmationListener held in the listener field. Subclasses fill in
 * the texts, and must assign listener before either button is pressed.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import app.smart.plus.R;

import base.BaseDialog;
import prefs.AppPreferences;
import tv.vivo.player.models.WordModels;

public abstract class ConfirmationDialog extends BaseDialog {

    public TextView titleText, descriptionText;
    public Button yesButton, noButton;
    public WordModels words;

    public ConfirmationListener listener;

    public ConfirmationDialog(Context context) {
        super(context);
        setContentView(R.layout.dlg_confirmation);
        // A transparent window background lets the layout draw its own background instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Views are set up when the dialog is first shown, after the subclass has set its fields. */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    public void setupViews() {
        AppPreferences settings = new AppPreferences(getContext());
        words = settings.getWordModels();

        titleText = findViewById(R.id.txt_title);
        descriptionText = findViewById(R.id.txt_description);
        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);

        // Index 0 makes a click confirm and index 1 makes it cancel.
        yesButton.setOnClickListener(new DialogButtonListener(this, 0));
        noButton.setOnClickListener(new DialogButtonListener(this, 1));

        // Without a word set, the buttons keep the text from the layout.
        if(words != null){
            yesButton.setText(words.getYes());
            noButton.setText(words.getNo());
        }
        // Focus starts on the yes button, so the remote's center key confirms by default.
        yesButton.requestFocus();
    }

}
