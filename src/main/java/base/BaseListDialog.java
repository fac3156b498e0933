/*
 * Builds its whole layout in code, so it goes through setContentView(View) and skips the scroll
 * wrapper. The root carries the modal_background id, so the inherited initViews paints it.
 * Subclasses override the hooks: by default confirm and the secondary action only dismiss, and
 * select all does nothing.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.smart.plus.R;

import prefs.AppPreferences;

import tv.vivo.player.models.WordModels;

/**
 * List dialog: title, list, "select all" and OK buttons. initViews runs when the dialog is built
 * and again when it is shown, once the subclass has its fields. OK confirms, back runs the
 * secondary action.
 */
public class BaseListDialog extends BaseDialog {
    public TextView titleText;
    public ListView listView;
    public Button selectAllButton, okButton;
    public int selectedIndex;
    public WordModels words;
    public AppPreferences prefs;
    public Context hostContext;

    public BaseListDialog(Context context) {
        super(context);
        hostContext = context;
        prefs = new AppPreferences(context);
        // Words may be null, and the OK label then falls back to plain text.
        words = prefs.getWordModels();
        LinearLayout root = new LinearLayout(context);
        root.setId(R.id.modal_background);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding in pixels; at density 2 it is 32.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleText = new TextView(context);
        listView = new ListView(context);
        LinearLayout buttons = new LinearLayout(context);
        selectAllButton = new Button(context);
        selectAllButton.setText("Select all");
        selectAllButton.setOnClickListener(v -> onSelectAll());
        okButton = new Button(context);
        okButton.setText(words != null ? words.getOk() : "OK");
        okButton.setOnClickListener(v -> onConfirm());
        buttons.addView(selectAllButton);
        buttons.addView(okButton);
        root.addView(titleText);
        // A height of zero with weight 1 lets the list take whatever space the title and buttons
        // leave.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons);
        setContentView(root);
        // Cancelling, as with the back key, runs the secondary action instead of confirm.
        setOnCancelListener(d -> onSecondaryAction());
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second run, after the subclass constructors have set their fields.
        initViews();
    }

    /** Single-choice list. */
    public void prepareLayout() {
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public void onConfirm() {
        dismiss();
    }

    public void onSecondaryAction() {
        dismiss();
    }

    public void onSelectAll() {
    }
}
