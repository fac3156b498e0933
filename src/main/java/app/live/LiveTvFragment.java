/*
 * Drives a live TV screen made of a category list, a channel list filtered by category and search
 * query, a programme panel and an embedded player that can grow to fullscreen. Choosing a category
 * reloads channels from ContentRepository and, when auto play is on, plays the first one.
 * playChannel checks PIN protection, then playSelectedChannel builds a media item and swaps in a
 * fresh LivePlayerFragment. showChannelInfo starts a programme load whose result comes back
 * through updateProgramList, which feeds the panel and any open control overlay. The shared index
 * fields tie these steps together, and onCreateView must run first because most methods use the
 * views and adapters it creates.
 */
package app.live;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.ChannelListAdapter;
import app.ui.adapters.EpgAdapter;

import app.smart.plus.R;

import app.player.ChangeCallback;
import app.player.ChannelClickHandler;
import app.player.PlayerControlListener;
import app.player.ScreenResultHandler;
import app.player.SearchTextWatcher;

import data.ContentRepository;

import app.dialogs.PinDialog;

import app.fragments.LivePhoneControlFragment;
import app.fragments.LiveTvControlFragment;

import gestures.SwipeTouchListener;

import app.common.ActivityHost;

import io.realm.OrderedRealmCollectionImpl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import prefs.AppPreferences;

import listeners.ChildSelectedListener;

import app.tasks.ActionWrapper;

import core.ChannelStateTask;

import tv.vivo.player.activities.CatchUpEpgActivity;
import tv.vivo.player.activities.ContentsActivity;
import tv.vivo.player.apps.LiveVerticalGridView;
import tv.vivo.player.components.Menu;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.SelectedChannel;

import utils.AppUtils;

import com.google.android.exoplayer2.util.Util;

import exoplayer.StandInExoPlayer;

public class LiveTvFragment extends LiveBaseFragment implements View.OnClickListener {
    public CategoryAdapter categoryAdapter;
    public LiveVerticalGridView categoryList;
    public ChannelListAdapter channelAdapter;
    public LiveVerticalGridView channelList;
    public LinearLayout programsLayout;
    public ListView epgList;
    public ConstraintLayout surfaceLayout;
    public Menu favoriteButton;
    public Menu catchUpButton;

    /**
     * True while the player fills the layout; setFullscreen flips it, and onClick on the surface
     * uses it to choose between entering fullscreen and toggling the control overlay.
     */
    public boolean fullscreen = false;
    /**
     * Overwritten in onCreateView from the live_auto_play preference, which defaults to false
     * there, so the initial true only holds before the view exists.
     */
    public boolean autoPlay = true;

    /**
     * Reset to 1 by showChannelInfo for each newly shown channel.
     */
    public int epgPage;
    /**
     * Position of the selected category in categories; updateCategorySelection checks it against
     * the list size before using it.
     */
    public int categoryIndex = 0;
    /**
     * Position in channels of the channel being played or stepped to. nextChannel and
     * previousChannel keep it within 0..size-1, while playChannel stores any value and acts only
     * when it is in range.
     */
    public int channelIndex = 0;
    public EPGChannel selectedChannel;
    public CategoryModel selectedCategory;
    /**
     * Index whose info was last shown; -1 means none, so the next showChannelInfo call proceeds
     * for any index. selectCategory resets it because old indexes point into the previous channel
     * list.
     */
    public int lastChannelIndex = -1;
    public ConstraintLayout mainLayout;
    /**
     * Channel whose name and programmes are in the info panel, compared by reference in
     * showChannelInfo.
     */
    public EPGChannel displayedChannel;
    public String streamId;
    public ActionWrapper epgLoadTask;
    public Context context;
    public EpgAdapter epgAdapter;
    public TextView currentChannelText;
    public ActivityHost activityHost;
    public LivePlayerFragment livePlayerFragment;
    public LiveTvControlFragment tvControlFragment;
    public LivePhoneControlFragment mobileControlFragment;
    public PlayerControlListener playerControlListener;
    /**
     * Latest programme list from updateProgramList, handed to a control overlay when
     * showControlFragment creates one.
     */
    public List epgPrograms;
    public final String defaultFilter = "";
    /**
     * Search text used by reloadChannels; seeded from the intent's key extra in onCreateView and
     * cleared on each category change.
     */
    public String query = "";
    /**
     * Starts as an empty ArrayList so size checks work before reloadCategories replaces it with
     * the repository result.
     */
    public AbstractList categories = new ArrayList();
    public AppPreferences appPreferences;
    /**
     * URL of the stream last loaded. playSelectedChannel rebuilds the player only when the new URL
     * differs from it, so replaying the same channel keeps the running player.
     */
    public String currentUrl;
    public AbstractList channels = new ArrayList();
    public View lineView;

    /**
     * Restarts playback when the fragment comes back, for example after openCatchUp paused it and
     * opened another activity; acts only when a player exists and is not playing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (livePlayerFragment != null) {
            StandInExoPlayer player = livePlayerFragment.player;
            if (player != null && !player.isPlaying()) {
                livePlayerFragment.player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * For an in-range position, runs a ChannelStateTask with code 1 for the channel's stream id in
     * a Realm transaction. It then sets the favourite icon from is_favorite(), read after that
     * transaction, refreshes the channel list, runs a ChangeCallback with code 2 and reloads
     * categories. Out-of-range positions do nothing.
     */
    public final void toggleFavorite(int position) {
        int favIcon;
        if (AppUtils.isValidIndex(channels.size(), position)) {
            EPGChannel item = (EPGChannel) channels.get(position);

            ContentRepository.realm = ContentRepository.getRealm(context);
            ContentRepository.realm.executeTransaction(new ChannelStateTask(1, context, item.getStream_id()));

            if (item.is_favorite()) {
                favIcon = R.drawable.ic_heart;
            } else {
                favIcon = R.drawable.ic_favorite;
            }
            favoriteButton.setImage(favIcon);

            channelAdapter.notifyDataSetChanged();

            ContentRepository.realm = ContentRepository.getRealm(context);
            ContentRepository.realm.executeTransaction(new ChangeCallback(2, context));

            reloadCategories();
        }
    }

    /**
     * Shows the channel at position in the info panel and starts a programme load for it.
     * Repeating the position last shown, or one holding the channel already displayed, does
     * nothing, so no second load starts. lastChannelIndex is updated even when the position is out
     * of range.
     */
    public final void showChannelInfo(int position) {
        if (lastChannelIndex != position) {
            lastChannelIndex = position;
            if (AppUtils.isValidIndex(channels.size(), lastChannelIndex)) {
                EPGChannel newChannel = (EPGChannel) channels.get(lastChannelIndex);
                if ((displayedChannel == null || displayedChannel != newChannel)) {
                    displayedChannel = newChannel;
                    currentChannelText.setText(newChannel.getNum() + ".  " + newChannel.getName());
                    // Uses a fresh empty list, so the panel stays blank until updateProgramList
                    // supplies the new channel's programmes.
                    epgAdapter.epgList = new ArrayList();
                    epgAdapter.notifyDataSetChanged();
                    epgPage = 1;
                    // The load is an ActionWrapper with code 16 run directly; it starts only while
                    // epgRequested is false, and the flag is set before the run.
                    if (!this.epgRequested) {
                        this.epgRequested = true;
                        epgLoadTask = new ActionWrapper(16, this);
                        epgLoadTask.run();
                    }
                }
            }
        }
    }

    /**
     * Plays selectedChannel, which must be non-null; playChannel sets it before calling here.
     * Example: choosing the same channel twice builds the same URL, so the second call only
     * refreshes the favourite icon and keeps the current player.
     */
    public final void playSelectedChannel() {
        int favIcon;
        streamId = selectedChannel.getStream_id();
        if (selectedChannel.is_favorite()) {
            favIcon = R.drawable.ic_heart;
        } else {
            favIcon = R.drawable.ic_favorite;
        }
        favoriteButton.setImage(favIcon);
        String previousUrl = this.currentUrl;
        // M3U playlists carry the stream URL, otherwise it is built from the stream id
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        boolean isM3u = false;
        try {
            // If the preference read throws, isM3u stays false and the URL is built from the
            // stream id.
            isM3u = sharedPreferences.getBoolean("is_m3u", false);
        } catch (Exception e) {
        }
        if (isM3u) {
            this.currentUrl = selectedChannel.getUrl();
        } else {
            this.currentUrl = AppUtils.buildStreamUrl(context, "live", selectedChannel.getStream_id(), "ts");
        }
        String url = this.currentUrl;
        // previousUrl is null before the first playback, so the first call always loads a player.
        if (previousUrl == null || !previousUrl.equals(url)) {
            showChannelInfo(channelIndex);
            ArrayList mediaItems = new ArrayList();
            // ExoPlayer infers the content type from the URL, so an .m3u8 address is marked as
            // HLS; for URLs of no adaptive type, such as the built .ts links, the MIME type is
            // null and the format is left to detection.
            String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(url)));
            MediaItem.Builder itemBuilder = new MediaItem.Builder();
            itemBuilder.setUri(Uri.parse(url));
            MediaMetadata.Builder mediaInfoBuilder = new MediaMetadata.Builder();
            mediaInfoBuilder.setTitle("title");
            itemBuilder.setMediaMetadata(mediaInfoBuilder.build());
            itemBuilder.setMimeType(mimeType);
            mediaItems.add(itemBuilder.build());
            // A new player fragment is made for every URL change, and the transaction below
            // replaces the previous one in exo_fragment instead of reusing it.
            LivePlayerFragment livePlayerFragment = new LivePlayerFragment();
            livePlayerFragment.mediaItems = mediaItems;
            this.livePlayerFragment = livePlayerFragment;
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.exo_fragment, livePlayerFragment, null);
            transaction.commit();
            // In fullscreen an existing TV or phone control overlay is rebound to the new player
            // and channel. Its programmes are cleared because they belonged to the previous channel.
            if (fullscreen && livePlayerFragment != null) {
                if (tvControlFragment != null && tvControlFragment.isAdded()) {
                    tvControlFragment.player = livePlayerFragment.player;
                    tvControlFragment.channel = selectedChannel;
                    tvControlFragment.epgPrograms = null;
                    tvControlFragment.bindChannel();
                }
                if (mobileControlFragment != null && mobileControlFragment.isAdded()) {
                    mobileControlFragment.player = livePlayerFragment.player;
                    mobileControlFragment.epgChannel = selectedChannel;
                    mobileControlFragment.epgList = null;
                    mobileControlFragment.onViewCreated(mobileControlFragment.rootView, null);
                }
            }
        }

    }

    /**
     * Switches to the category at position, which must be valid because get() is not
     * range-checked. It resets the channel cursor and search, reloads channels, then plays the
     * first channel when auto play is on and highlights it. An empty category leaves the current
     * player running.
     */
    public final void selectCategory(int position) {
        categoryIndex = position;
        lastChannelIndex = -1;
        selectedCategory = (CategoryModel) categories.get(position);
        channelIndex = 0;
        query = "";
        // setText fires the attached SearchTextWatcher; query is already empty by the time it
        // runs.
        searchInput.setText("");
        reloadChannels();
        if (!channels.isEmpty()) {
            if (autoPlay) {
                playChannel(0);
            }
            selectChannelItem();
        }
    }

    /**
     * Does nothing until a channel has been selected. Pauses the player, which onResume restarts
     * on return, and stores the channel's stream id, icon, name, number as text and id in
     * appPreferences before opening CatchUpEpgActivity.
     */
    public final void openCatchUp() {
        if (selectedChannel != null) {
            if (livePlayerFragment != null) {
                StandInExoPlayer player = this.livePlayerFragment.player;
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            }
            this.appPreferences.setSelectedChannel(new SelectedChannel(selectedChannel.getStream_id(), selectedChannel.getStream_icon(), selectedChannel.getName(), String.valueOf(selectedChannel.getNum()), "", selectedChannel.getId()));
            this.startActivity(new Intent(context, CatchUpEpgActivity.class));
        }
    }

    /**
     * Moves one channel down and stops at the last one, where the same index goes to playChannel
     * again. Example: with 5 channels and channelIndex 4, the index stays 4. With no channels the
     * index stays 0 and playChannel ignores it.
     */
    public final void nextChannel() {
        if (channelIndex < channels.size() - 1) {
            channelIndex++;
        }
        playChannel(channelIndex);
        channelList.setSelectedPosition(channelIndex);
        // The list selection always follows the index; smooth scrolling is added only when
        // animations are enabled.
        if (AppUtils.isAnimationEnabled(context)) {
            channelList.smoothScrollToPosition(channelIndex);
        }
    }

    /**
     * Mirror of nextChannel: the index stops at 0, so at the top the first channel is passed to
     * playChannel again.
     */
    public final void previousChannel() {
        if (channelIndex > 0) {
            channelIndex--;
        }
        playChannel(channelIndex);
        channelList.setSelectedPosition(channelIndex);
        if (AppUtils.isAnimationEnabled(context)) {
            channelList.smoothScrollToPosition(channelIndex);
        }
    }

    /**
     * Makes the channel at index current and plays it; an out-of-range index still overwrites
     * channelIndex but does nothing else. selectedCategory must be set because its id is read. A
     * channel counts as protected when its own name or its live category's name passes
     * AppUtils.isProtected. Protected channels outside a special category play with no PIN, and
     * only unprotected channels get the ChannelStateTask code 5 transaction and a category reload.
     */
    public final void playChannel(int index) {
        channelIndex = index;
        if (AppUtils.isValidIndex(channels.size(), channelIndex)) {
            selectedChannel = (EPGChannel) channels.get(channelIndex);
            CategoryModel category = ContentRepository.getCategory(context, "live_category", selectedChannel.getCategory_id());
            boolean adultStream = AppUtils.isProtected(this.selectedChannel.getName()) || (category != null && AppUtils.isProtected(category.getName()));
            // Adult channels inside a protected category ask for the PIN first
            if (AppUtils.isSpecialCategory(this.selectedCategory.getId()) && adultStream) {
                // selectedChannel is already set, so the later onConfirm plays this channel
                // through playSelectedChannel even though this method returns now.
                PinDialog confirmDialog = new PinDialog(context, new LiveFragmentCallback(this));
                confirmDialog.show();
            } else {
                if (!adultStream) {
                    ContentRepository.realm = ContentRepository.getRealm(context);
                    ContentRepository.realm.executeTransaction(new ChannelStateTask(5, context, selectedChannel.getStream_id()));

                    reloadCategories();
                }
                playSelectedChannel();
            }
        }
    }

    /**
     * Marks or unmarks the current category row and scrolls to it. In onCreateView it runs before
     * reloadCategories, while categories is still empty, so nothing happens there.
     */
    public final void updateCategorySelection(boolean selected) {
        if (AppUtils.isValidIndex(categories.size(), categoryIndex)) {
            categoryAdapter.selectPosition(categoryIndex, selected);
            categoryList.scrollToPosition(categoryIndex);
        }
    }

    /**
     * Highlights and scrolls to the current channel; with no valid channel, such as in an empty
     * category, it highlights the current category row instead.
     */
    public final void selectChannelItem() {
        if (AppUtils.isValidIndex(channels.size(), channelIndex)) {
            channelAdapter.selectPosition(channelIndex, true);
            channelList.setSelectedPosition(channelIndex);
            channelList.scrollToPosition(channelIndex);
        } else {
            updateCategorySelection(true);
        }
    }

    /**
     * Replaces categories with a fresh repository query and points the adapter at the same
     * collection, so the field and the adapter always hold one list.
     */
    public final void reloadCategories() {
        categories = ContentRepository.getCategories(context, "live_category", defaultFilter);
        // The adapter field is typed OrderedRealmCollectionImpl, so if getCategories returns anything else this cast
        // throws ClassCastException.
        categoryAdapter.items = (OrderedRealmCollectionImpl) categories;
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Requeries channels for the selected category using the current search text and the live sort
     * order from settings; with no category selected the old list stays.
     */
    public final void reloadChannels() {
        if (selectedCategory != null) {
            channels = ContentRepository.getChannels(context, selectedCategory.getId(), query, AppUtils.getLiveSortOrder(context));
            channelAdapter.channels = (OrderedRealmCollectionImpl) channels;
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With no player fragment nothing changes, so fullscreen can't be entered before the first
     * playback.
     */
    public final void setFullscreen(boolean enable) {
        if (livePlayerFragment != null) {
            // The activity's header is shown again when leaving fullscreen and hidden when entering it
            View headerView = ((ContentsActivity) activityHost.target).header;
            // Uses the value from before the assignment below. Entering fullscreen (old value
            // false) gives GONE, and leaving gives VISIBLE.
            headerView.setVisibility(fullscreen ? View.VISIBLE : View.GONE);

            fullscreen = enable;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mainLayout);
            if (AppUtils.isAnimationEnabled(context)) {
                TransitionManager.beginDelayedTransition(mainLayout, new ChangeBounds());
            }
            // Guidelines are fractions of mainLayout. Windowed, the video starts at 62% of the
            // width and runs from 14% to 58% of the height; in fullscreen the left, top and bottom
            // guidelines move to 0, 0 and 1.
            constraintSet.setGuidelinePercent(R.id.video_left, fullscreen ? 0.0F : 0.62F);
            constraintSet.setGuidelinePercent(R.id.video_top, !fullscreen ? 0.14F : 0.0F);
            constraintSet.setGuidelinePercent(R.id.video_bottom, fullscreen ? 1.0F : 0.58F);
            constraintSet.applyTo(mainLayout);

            int visibility = fullscreen ? View.GONE : View.VISIBLE;
            // 10dp converted to pixels for the screen density, for example 20px at density 2.0;
            // fullscreen uses no padding so the video reaches the edges.
            int padding = !fullscreen ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, context.getResources().getDisplayMetrics()) : 0;

            lineView.setVisibility(visibility);
            programsLayout.setVisibility(visibility);
            surfaceLayout.setPadding(padding, padding, padding, padding);

            // In fullscreen the surface gets a swipe listener built with a LiveFragmentCallback
            // and takes focus; leaving fullscreen highlights the current channel again.
            if (fullscreen) {
                surfaceLayout.setOnTouchListener(new SwipeTouchListener(context, new LiveFragmentCallback(this)));
                surfaceLayout.requestFocus();
            } else {
                selectChannelItem();
            }
        }
    }

    /**
     * Toggles the control overlay for the device type. If a fragment with the TV or phone tag is
     * attached, it is removed. Otherwise a new one gets the current channel, cached programmes,
     * player and control listener and is shown under that tag. The new instance is kept in
     * tvControlFragment or mobileControlFragment, so playSelectedChannel and updateProgramList can
     * update it.
     */
    public final void showControlFragment() {
        if (livePlayerFragment != null) {
            if (AppUtils.isTvDevice(context)) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                String tag = "fragment_live_video_player_tv_control";
                Fragment fragment = fm.findFragmentByTag(tag);
                if (fragment != null) {
                    // Removal leaves tvControlFragment set; playSelectedChannel checks isAdded()
                    // before rebinding it.
                    transaction.remove(fragment);
                    transaction.commit();
                } else {
                    LiveTvControlFragment control = new LiveTvControlFragment();
                    control.playerController = playerControlListener;
                    control.channel = selectedChannel;
                    control.epgPrograms = epgPrograms;
                    control.player = livePlayerFragment.player;
                    tvControlFragment = control;
                    control.show(fm, tag);
                }
            } else {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                String tag = "fragment_live_video_player_phone_control";
                Fragment fragment = fm.findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.remove(fragment);
                    transaction.commit();
                } else {
                    LivePhoneControlFragment control = new LivePhoneControlFragment();
                    control.playerController = playerControlListener;
                    control.epgChannel = selectedChannel;
                    control.epgList = epgPrograms;
                    control.player = livePlayerFragment.player;
                    mobileControlFragment = control;
                    control.show(fm, tag);
                }
            }
        }
    }

    public final void updateProgramList(List list) {
        // Program lists that arrive before onCreateView finishes or after onDestroyView() are dropped.
        if (fragmentReady) {
            // The list is kept so a control overlay created later starts with it.
            epgPrograms = list;
            if (displayedChannel != null) {
                currentChannelText.setText(displayedChannel.getNum() + ".  " + displayedChannel.getName());
            }
            // Overlays receive the list only when the info shown belongs to the channel at
            // channelIndex; when both overlay references are set, the TV overlay wins.
            if (lastChannelIndex == channelIndex) {
                if (tvControlFragment != null) {
                    tvControlFragment.showEpgPrograms(list);
                } else if (mobileControlFragment != null) {
                    mobileControlFragment.showEpgPrograms(list);
                }
            }
            epgAdapter.epgList = list;
            epgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the screen in dependency order. Preferences and word models come first because button
     * labels read them, then the programme, category and channel adapters, then the first channel
     * query and optional auto play. The intent's key extra can arrive as a search query, so the
     * first channel list may already be filtered.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live, viewGroup, false);
        context = getContext();
        this.appPreferences = new AppPreferences(context);
        wordModels = appPreferences.getWordModels();
        query = getActivity().getIntent().getStringExtra("key");
        if (query == null) {
            query = "";
        }
        autoPlay = appPreferences.preferences.getBoolean("live_auto_play", false);
        mainLayout = rootView.findViewById(R.id.main_lay);
        favoriteButton = rootView.findViewById(R.id.btn_favorite);
        favoriteButton.setOnClickListener(this);
        favoriteButton.setName(wordModels.getFavorite());
        catchUpButton = rootView.findViewById(R.id.btn_catch_up);
        catchUpButton.setOnClickListener(this);
        catchUpButton.setName(wordModels.getCatch_up());
        categoryList = rootView.findViewById(R.id.category_list);
        channelList = rootView.findViewById(R.id.channel_list);
        surfaceLayout = rootView.findViewById(R.id.ly_surface);
        surfaceLayout.setOnClickListener(this);
        programsLayout = rootView.findViewById(R.id.programs_lay);
        lineView = rootView.findViewById(R.id.line_view2);
        currentChannelText = rootView.findViewById(R.id.txt_current_channel);
        currentChannelText.setSelected(true);
        epgList = rootView.findViewById(R.id.epg_list);
        epgAdapter = new EpgAdapter(context);
        epgList.setAdapter(epgAdapter);
        playerControlListener = new PlayerControlListener(1, this);
        categoryAdapter = new CategoryAdapter(context, categories, new ScreenResultHandler(this, 8));
        categoryList.setAdapter(categoryAdapter);
        if (AppUtils.isTvDevice(context)) {
            categoryList.setNumColumns(1);
            categoryList.setLoop(false);
            categoryList.setPreserveFocusAfterLayout(true);
        } else {
            categoryList.setLayoutManager(new GridLayoutManager(context, 1));
            categoryList.setHasFixedSize(true);
        }
        categoryList.setSelectedPosition(0);
        categoryList.setOnChildViewHolderSelectedListener(new ChildSelectedListener(2, this));
        updateCategorySelection(false);
        // Runs after categoryAdapter exists because reloadCategories writes into it.
        reloadCategories();
        if (AppUtils.isValidIndex(categories.size(), channelIndex)) {
            selectedCategory = (CategoryModel) categories.get(categoryIndex);
            // Channels are queried here directly, not through reloadChannels, because
            // channelAdapter is created only afterwards.
            channels = ContentRepository.getChannels(context, selectedCategory.getId(), query, AppUtils.getLiveSortOrder(context));
        }
        channelAdapter = new ChannelListAdapter(context, channels, new ChannelClickHandler(2, this));
        channelList.setAdapter(channelAdapter);
        if (AppUtils.isTvDevice(context)) {
            channelList.setNumColumns(1);
            channelList.setLoop(false);
            channelList.setPreserveFocusAfterLayout(true);
        } else {
            channelList.setLayoutManager(new GridLayoutManager(context, 1));
            channelList.setHasFixedSize(true);
        }
        channelList.setOnChildViewHolderSelectedListener(new ChildSelectedListener());
        if (!channels.isEmpty()) {
            if (autoPlay) {
                playChannel(0);
            }
            channelAdapter.selectPosition(0, true);
        }

        searchInput = rootView.findViewById(R.id.search_input);
        // findViewById returns null when the inflated layout has no search_input view, so the
        // watcher is attached only when the view exists.
        if (searchInput != null) {
            searchInput.addTextChangedListener(new SearchTextWatcher(4, this));
        }
        // Set last so updateProgramList starts accepting lists only once every view and adapter is
        // ready.
        fragmentReady = true;
        return rootView;
    }

    /**
     * The first tap on the video surface enters fullscreen, and each later tap toggles the control
     * overlay. The favourite button acts on channelIndex, the channel last played or stepped to.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case (R.id.btn_catch_up):
                openCatchUp();
                return;
            case (R.id.btn_favorite):
                toggleFavorite(channelIndex);
                return;
            case (R.id.ly_surface):
                if (!fullscreen) {
                    setFullscreen(true);
                    return;
                } else {
                    showControlFragment();
                    return;
                }
        }
    }

    @Override
    public final void onDestroyView() {
        // Cleared before anything else so programme lists arriving during teardown are dropped;
        // the player is then released and every pending callback and message on handler is
        // removed.
        fragmentReady = false;
        if (livePlayerFragment != null) {
            livePlayerFragment.releasePlayer();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Bound to the Looper of the thread that constructs the fragment, since it is made with the
     * no-argument constructor.
     */
    public final Handler handler = new Handler();
    public boolean fragmentReady = false;
    /**
     * Set by showChannelInfo just before it starts a programme load; while true, showChannelInfo
     * starts no further load.
     */
    public boolean epgRequested = false;
}
