/*
 * Lists the catch-up channels of one category, reusing the catch-up layout. Title and category_id
 * come from the intent, and channels load with the current search text and live sort order.
 * Channel clicks go to a ChannelClickHandler with code 0, and typing goes to a SearchTextWatcher
 * with code 1. Up-presses near the top of the grid move focus to the back button.
 */
package tv.vivo.player.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.player.ChannelClickHandler;
import app.player.SearchTextWatcher;

import app.smart.plus.R;

import app.ui.adapters.CatchUpChannelAdapter;

import base.BaseActivity;

import data.ContentRepository;

import io.realm.OrderedRealmCollectionImpl;

import tv.vivo.player.apps.LiveVerticalGridView;

import utils.AppUtils;

public class CatchUpChannelsActivity extends BaseActivity implements View.OnClickListener {

    public final static int DEFAULT_VALUE = 0;
    public EditText searchInput;
    public LiveVerticalGridView channelList;
    public TextView titleText;
    public ImageView backButton;
    public CatchUpChannelAdapter channelAdapter;

    /**
     * categoryId stays null when the intent has no category_id extra, and it is passed to the
     * repository query as is.
     */
    public String title = "", searchQuery = "", categoryId;
    public OrderedRealmCollectionImpl results;
    public int focusedRow = DEFAULT_VALUE;
    /**
     * The back button starts unfocusable, so initial focus lands elsewhere. This flag records that
     * the first key down has made it focusable.
     */
    public boolean backFocusEnabled = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_catch_up);
        AppUtils.setupActivity(this);
        initScreen();

        title = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("category_id");

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        backButton.setFocusable(false);

        titleText = findViewById(R.id.txt_title);
        titleText.setSelected(true);
        titleText.setText(title);

        results = ContentRepository.getCatchUpChannels(this, searchQuery, categoryId, AppUtils.getLiveSortOrder(this));

        channelList = findViewById(R.id.list);
        channelAdapter = new CatchUpChannelAdapter(this, results, new ChannelClickHandler(0, this));
        channelList.setAdapter(channelAdapter);
        channelList.setLoop(false);

        if (AppUtils.isTvDevice(this)) {
            channelList.setNumColumns(2);
        } else {
            channelList.setLayoutManager(new GridLayoutManager(this, 2));
            channelList.setHasFixedSize(true);
        }

        channelList.setPreserveFocusAfterLayout(true);

        channelAdapter.selectPosition(DEFAULT_VALUE, Boolean.TRUE);

        searchInput = findViewById(R.id.search_input);
        searchInput.setHint(labels.getSearch());
        searchInput.addTextChangedListener(new SearchTextWatcher(1, this));

        initWindow();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back button is enabled on the first key down of any kind; the flag stops this
            // from repeating on later keys.
            if (!backFocusEnabled) {
                backButton.setFocusable(true);
                backFocusEnabled = true;
            }

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up from the grid while focusedRow is below 2 jumps to the back button, not
                    // the search field, and consumes the event.
                    if (channelList.hasFocus() && (focusedRow < 2)) {
                        backButton.requestFocus();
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
