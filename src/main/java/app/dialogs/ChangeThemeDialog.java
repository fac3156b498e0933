package app.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ScreenResultHandler;
import app.smart.plus.R;
import app.ui.adapters.ThemeAdapter;

import java.util.List;
import java.util.Objects;

import base.BaseDialog;
import prefs.AppPreferences;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.apps.HorizontalGridView;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.WordModels;
import utils.AppUtils;

public final class ChangeThemeDialog
extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;
    public TextView headerText;
    public Button noButton;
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
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        this.initViews();
    }

    @Override
    public final void initViews() {
        String string;
        super.initViews();
        this.headerText = (TextView)this.findViewById(R.id.header_text);
        this.themeList = (HorizontalGridView)this.findViewById(R.id.list);
        Context context = this.getContext();
        this.settings = new AppPreferences(context);
        this.words = this.settings.getWordModels();
        AppPreferences appPreferences = this.settings;
        this.selectedThemeUrl = string = appPreferences.preferences.getString("current_theme_bg_url", null);
        if (string == null && !appPreferences.getThemes().isEmpty()) {
            this.selectedThemeUrl = ((AppInfoModel.ThemeModel)appPreferences.getThemes().get(0)).getUrl();
        }
        this.modalColor = this.settings.preferences.getString("current_theme_modal_color", "#302681");
        this.headerText.setText(this.words.getChange_theme());
        context = this.getContext();
        List list = this.settings.getThemes();
        string = this.selectedThemeUrl;
        ScreenResultHandler listener = new ScreenResultHandler(this, 4);
        ThemeAdapter themeAdapter = new ThemeAdapter(context, list, string, listener);
        this.themeList.setLoop(false);
        if (AppUtils.isLargeScreen(this.getContext())) {
            this.themeList.setHasFixedSize(true);
            RecyclerView recyclerView = this.themeList;
            this.getContext();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, 0, false));
        }
        this.themeList.setPreserveFocusAfterLayout(true);
        this.themeList.setAdapter(themeAdapter);
        themeAdapter.focusPending = true;
        themeAdapter.c();
        this.yesButton = (Button)this.findViewById(R.id.btn_yes);
        this.yesButton.setText(this.words.getYes());
        this.yesButton.setOnClickListener(new ThemeDialogClickListener(this, 0));
        this.noButton = (Button)this.findViewById(R.id.btn_no);
        this.noButton.setText(this.words.getNo());
        this.noButton.setOnClickListener(new ThemeDialogClickListener(this, 1));
    }
}
