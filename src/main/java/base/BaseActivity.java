/*
 * Gives screens shared setup helpers that they call themselves once their layout is set: theme
 * background, hidden keyboard, header click wiring, menu names and the side menu. onCreate loads
 * settings and words before any helper uses them. The login outcome hooks all end in
 * openNextScreen, which does nothing here, so a screen that loads playlists overrides it to act on
 * the result.
 */
package base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ActivityHost;
import app.dialogs.MessageDialog;
import app.smart.plus.R;

import com.bumptech.glide.Glide;

import menu.MainMenuController;

import prefs.AppPreferences;

import tv.vivo.player.components.Menu;
import tv.vivo.player.models.WordModels;

/**
 * Base of every screen: stored settings and words, portal credentials, theme background, header,
 * side menu, exit dialog and the hook called when a playlist load ends.
 */
public class BaseActivity extends AppCompatActivity {
    public AppPreferences preferences;
    public WordModels labels;
    /**
     * Not assigned in this class; they stay null until something else sets them.
     */
    public String username, password;
    /** The header bar (parent of the back button), set by initViews. */
    public View header;
    /** The screen's loading indicator, set by initScreen. */
    public View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings come first because the words are read from them, and the helpers below use
        // both.
        preferences = new AppPreferences(this);
        labels = preferences.getWordModels();
    }

    /** Theme background from the chosen theme, else the default one; finds the loading indicator. */
    public void initScreen() {
        // Looked up before the background check, so a screen without a background view still gets
        // its indicator.
        progressBar = findViewById(R.id.progress_bar);
        ImageView background = findViewById(R.id.theme_background);
        if (background == null) return;
        String url = preferences.sharedPreferences.getString("current_theme_bg_url", "");
        // Clearing the image first lets the default background show while a theme image loads, and
        // drops any image the view held before.
        background.setImageDrawable(null);
        background.setBackgroundResource(R.drawable.background_secondary);
        // A missing or empty URL leaves only the default background.
        if (url != null && !url.isEmpty()) {
            Glide.with(this).load(url).into(background);
        }
    }

    /** The soft keyboard stays hidden until a text field is picked. */
    public void initWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /** Header: back button and the live/movie/series menus report clicks to the screen. */
    public void initViews() {
        View back = findViewById(R.id.btn_back);
        if (back != null) header = (View) back.getParent();
        // Only a screen that is itself a click listener gets these views wired; ids missing from
        // its layout are skipped.
        if (!(this instanceof View.OnClickListener)) return;
        for (int id : new int[]{R.id.btn_back, R.id.menu_live, R.id.menu_movie, R.id.menu_series}) {
            View view = findViewById(id);
            if (view != null) view.setOnClickListener((View.OnClickListener) this);
        }
    }

    /** Menu names from the loaded words. */
    public void initMenu() {
        if (labels == null) return;
        View movies = findViewById(R.id.menu_movie), series = findViewById(R.id.menu_series);
        if (movies instanceof Menu) ((Menu) movies).setName(labels.getMovies());
        if (series instanceof Menu) ((Menu) series).setName(labels.getSeries());
    }

    /** Adds the side menu over the screen's left edge; the screen's own layout starts right of the closed menu. */
    public void attachMenu(MainMenuController controller) {
        // Requires the first child of the content frame to have margin layout params.
        ViewGroup.MarginLayoutParams screen = (ViewGroup.MarginLayoutParams) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).getLayoutParams();
        // CLOSED_WIDTH is in dp and is turned into pixels with the screen density; at density 2
        // each dp adds 2 pixels of margin.
        screen.setMarginStart(screen.getMarginStart() + (int) (MainMenuController.CLOSED_WIDTH * getResources().getDisplayMetrics().density));
        // The menu fragment is added to the content frame, on top of the screen, and commit
        // applies it asynchronously.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, controller).commit();
    }

    public void showExitDialog() {
        MessageDialog dialog = new MessageDialog(this, 2);
        dialog.listener = new ActivityHost(26, this);
        dialog.show();
    }

    public void handleBackKey() {
        showExitDialog();
    }

    /** Called when a playlist load ends, with its outcome. */
    public void openNextScreen(boolean success) {
    }

    public void onLoginFailed(Object loginInfo) {
        openNextScreen(false);
    }

    public void showInactive(boolean active) {
        // The toast always shows, and the flag is passed straight on as the load outcome.
        Toast.makeText(this, "Your account is not active", Toast.LENGTH_LONG).show();
        openNextScreen(active);
    }

    public void onLoginError() {
        openNextScreen(false);
    }
}
