/*
 * Shows the catch-up program guide for the channel saved in preferences: its number, name and
 * logo, a list of dates and a list of programs. Both lists start empty, with date items reporting
 * to a CatchUpEpgHandler with code 0 and programs to one with code 1. onCreate shows the loading
 * indicator and requests the channel's EPG from the saved server with the stored username and
 * password. The reply goes to an ApiResponseHandler, and the focus indexes let up-presses from the
 * first item of either list reach the back button.
 */
package tv.vivo.player.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;

import api.ApiClient;

import com.bumptech.glide.Glide;

import app.player.ApiResponseHandler;
import app.player.CatchUpEpgHandler;

import app.smart.plus.R;

import app.ui.adapters.CatchupAdapter;

import base.BaseActivity;

import epg.EpgAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listeners.ChildSelectedListener;

import pl.droidsonroids.gif.GifImageView;

import tv.vivo.player.apps.LiveVerticalGridView;
import tv.vivo.player.models.SelectedChannel;

import utils.AppUtils;

public class CatchUpEpgActivity extends BaseActivity implements View.OnClickListener {

    public final static int DEFAULT_VALUE = 0;
    public ImageView backButton, channelImage;
    public ArrayList dateItems;
    public CatchupAdapter dateAdapter;
    public EpgAdapter epgAdapter;
    public LiveVerticalGridView dateList, epgList;
    public SelectedChannel channel;
    public TextView channelName;
    public List programList, epgPrograms;
    public GifImageView progressBar;
    /**
     * Both indexes are -1 until a list item is focused; the key handler acts only when an index
     * equals 0.
     */
    public int dateFocusIndex = -1, epgFocusIndex = -1;
    /**
     * Formatters in the device locale: abbreviated month with day of month, and the full weekday
     * name.
     */
    public SimpleDateFormat monthDayFormat, weekdayFormat;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_catch_up_programs);
        AppUtils.setupActivity(this);

        monthDayFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
        weekdayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        initScreen();
        initWindow();

        channelImage = findViewById(R.id.channel_image);
        channelName = findViewById(R.id.channel_name);
        dateList = findViewById(R.id.date_list);
        epgList = findViewById(R.id.epg_list);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        // The saved channel is used without a null check, so one must be stored before this screen
        // opens.
        channel = preferences.getSelectedChannel();
        channelName.setText(channel.getChannel_num() + " " + channel.getChannel_name());

        channelName.setSelected(true);

        // If Glide throws while starting the load, the launcher icon is loaded instead. A failed
        // image load falls back to the same icon through error.
        try {
            Glide.with(this)
                    .load(channel.getLogo())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(channelImage);
        } catch (Exception e) {
            Glide.with(this)
                    .load(R.mipmap.ic_launcher)
                    .into(channelImage);
        }

        // Date list
        dateAdapter = new CatchupAdapter(this, new ArrayList<>(), new CatchUpEpgHandler(this, 0), DEFAULT_VALUE);
        dateList.setAdapter(dateAdapter);
        dateList.setLoop(false);
        dateList.setPreserveFocusAfterLayout(true);
        dateList.setOnChildViewHolderSelectedListener(new ChildSelectedListener());

        if (!AppUtils.isTvDevice(this)) {
            dateList.setLayoutManager(new GridLayoutManager(this, 1));
        }

        // EPGs list
        epgAdapter = new EpgAdapter(this, new ArrayList(), new CatchUpEpgHandler(this, 1));
        epgList.setAdapter(epgAdapter);
        epgList.setLoop(false);
        epgList.setPreserveFocusAfterLayout(true);

        if (!AppUtils.isTvDevice(this)) {
            epgList.setLayoutManager(new GridLayoutManager(this, 1));

            // Extra height in mobile and mini tablet
            ConstraintLayout mainLayout = findViewById(R.id.main_lay);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mainLayout);
            int statusBarHeight = 0;
            // getIdentifier returns 0 when the system dimension is not found, which leaves the
            // guideline at 0.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            constraintSet.setGuidelineBegin(R.id.status_bar_line, statusBarHeight);

            constraintSet.applyTo(mainLayout);
        }

        epgList.setOnChildViewHolderSelectedListener(new ChildSelectedListener());

        // The indicator is shown just before the request; here it is hidden again only on a
        // synchronous failure.
        progressBar.setVisibility(View.VISIBLE);

        try {
            // A synchronous failure, such as a bad server URL, shows a No EPG toast, hides the
            // indicator and leaves an empty program list. It also makes the back button focusable
            // and moves focus to it.
            ApiClient.create(preferences.getServerUrl()).getEpg(preferences.getUsername(), preferences.getPassword(), channel.getStream_id()).enqueue(new ApiResponseHandler(this, 0));
        } catch (Exception e) {
            Toast.makeText(this, "No EPG", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            epgPrograms = new ArrayList();
            backButton.setFocusable(true);
            backButton.requestFocus();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up from the first date or the first program moves focus to the back button
                    // and consumes the event.
                    if ((dateList.hasFocus() && (dateFocusIndex == DEFAULT_VALUE)) || (epgList.hasFocus() && (epgFocusIndex == DEFAULT_VALUE))) {
                        backButton.requestFocus();
                        return true;
                    }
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
