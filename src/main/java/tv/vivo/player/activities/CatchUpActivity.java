/*
 * Lists catch-up categories from ContentRepository in a two-column grid, with a search field above
 * it. The query starts empty, a SearchTextWatcher with code 0 reacts to typing, and category picks
 * go to a ScreenResultHandler with code 1. The key handler reads focusedRow to send up-presses
 * near the top of the grid to the search field.
 */
package tv.vivo.player.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.smart.plus.R;

import app.player.ScreenResultHandler;
import app.player.SearchTextWatcher;

import app.ui.adapters.CatchUpCategoryAdapter;

import base.BaseActivity;

import data.ContentRepository;

import io.realm.OrderedRealmCollectionImpl;

import tv.vivo.player.apps.LiveVerticalGridView;

import utils.AppUtils;

public class CatchUpActivity extends BaseActivity implements View.OnClickListener {

    public final static int DEFAULT_VALUE = 0;
    public EditText searchInput;
    public LiveVerticalGridView categoryList;
    public TextView titleText;
    public CatchUpCategoryAdapter categoryAdapter;
    /**
     * Realm results from getCatchUpCategories. They may be null, which is checked before the first
     * item is selected.
     */
    public OrderedRealmCollectionImpl results;
    public int focusedRow = DEFAULT_VALUE;
    public String searchQuery = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_up);
        AppUtils.setupActivity(this);
        initScreen();
        initWindow();

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        titleText = findViewById(R.id.txt_title);
        titleText.setText(labels.getCatch_up());
        titleText.setSelected(true);

        categoryList = findViewById(R.id.list);

        results = ContentRepository.getCatchUpCategories(this, searchQuery);
        categoryAdapter = new CatchUpCategoryAdapter(this, results, new ScreenResultHandler(this, 1));
        categoryList.setAdapter(categoryAdapter);

        // TV uses the grid view's own column setting, while other devices get a GridLayoutManager;
        // both show two columns.
        if (AppUtils.isTvDevice(this)) {
            categoryList.setNumColumns(2);
        } else {
            categoryList.setLayoutManager(new GridLayoutManager(this, 2));
            categoryList.setHasFixedSize(true);
        }
        categoryList.setLoop(false);
        categoryList.setPreserveFocusAfterLayout(true);

        // The first category is preselected only when at least one exists.
        if (results != null && !results.isEmpty()) {
            categoryAdapter.selectPosition(DEFAULT_VALUE, true);
        }

        searchInput = findViewById(R.id.search_input);
        searchInput.setHint(labels.getSearch());
        searchInput.addTextChangedListener(new SearchTextWatcher(0, this));

    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up from the list while focusedRow is below 2 moves focus to the search input
                    // and consumes the event; all other cases use default dispatch.
                    if ((categoryList.hasFocus() && (focusedRow < 2))) {
                        searchInput.requestFocus();
                        return true;
                    }
                    break;
            }

        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }
}
