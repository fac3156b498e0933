/*
 * Lets the user pick a background theme from a horizontal list, then confirm or cancel. initViews
 * resolves the current selection and the modal colour from preferences, builds a ThemeAdapter over
 * the stored themes and wires Yes and No through ThemeDialogClickListener. selectedThemeUrl and
 * modalColor are public state that ThemeDialogClickListener saves on Yes; the dialog is also
 * handed to the adapter through a ScreenResultHandler.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ScreenResultHandler;
import app.smart.plus.R;
import app.ui.adapters.ThemeAdapter;

import java.util.Objects;

import base.BaseDialog;
import prefs.AppPreferences;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.apps.HorizontalGridView;
import tv.vivo.player.models.WordModels;
import utils.AppUtils;

public final class ChangeThemeDialog
extends BaseDialog {
    public TextView headerText;
    public Button noButton;
    /**
     * Stays null when nothing is stored and the theme list is empty; in that case Yes saves
     * nothing.
     */
    public String selectedThemeUrl;
    public AppPreferences settings;
    public HorizontalGridView themeList;
    public WordModels words;
    public Button yesButton;
    public String modalColor;

    public ChangeThemeDialog(SettingsSecondaryActivity settingsSecondaryActivity) {
        super(settingsSecondaryActivity);
        this.setContentView(R.layout.dlg_change_theme);
        Window window = this.getWindow();
        // Fails at once if the dialog has no window, rather than at the background call.
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.initViews();
    }

    @Override
    public final void initViews() {
        super.initViews();
        this.headerText = this.findViewById(R.id.header_text);
        this.themeList = this.findViewById(R.id.list);
        this.settings = new AppPreferences(this.getContext());
        this.words = this.settings.getWordModels();
        this.selectedThemeUrl = this.settings.preferences.getString("current_theme_bg_url", null);
        // Falls back to the first theme so the list shows a selection on first use.
        if (this.selectedThemeUrl == null && !this.settings.getThemes().isEmpty()) {
            this.selectedThemeUrl = this.settings.getThemes().get(0).getUrl();
        }
        // "#302681" is used when no modal colour has been stored.
        this.modalColor = this.settings.preferences.getString("current_theme_modal_color", "#302681");
        this.headerText.setText(this.words.getChange_theme());
        ThemeAdapter themeAdapter = new ThemeAdapter(this.getContext(), this.settings.getThemes(), this.selectedThemeUrl, new ScreenResultHandler(this, 4));
        this.themeList.setLoop(false);
        // Large screens get a one-row horizontal grid; otherwise the list keeps its own layout
        // manager.
        if (AppUtils.isLargeScreen(this.getContext())) {
            this.themeList.setHasFixedSize(true);
            this.themeList.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        }
        this.themeList.setPreserveFocusAfterLayout(true);
        this.themeList.setAdapter(themeAdapter);
        // The flag is set before the refresh is requested, so the rebinding that
        // notifyDataSetChanged triggers sees it.
        themeAdapter.focusPending = true;
        themeAdapter.notifyDataSetChanged();
        this.yesButton = this.findViewById(R.id.btn_yes);
        this.yesButton.setText(this.words.getYes());
        this.yesButton.setOnClickListener(new ThemeDialogClickListener(this, 0));
        this.noButton = this.findViewById(R.id.btn_no);
        this.noButton.setText(this.words.getNo());
        this.noButton.setOnClickListener(new ThemeDialogClickListener(this, 1));
    }
}
