/*
 * Hosts the main content area, swapping a live TV, movie or series fragment into one container as
 * the side menu changes. selectMenu builds a new fragment for the chosen section, releases the
 * live player when leaving live TV, and records the choice in selectedMenu. dispatchKeyEvent first
 * hands every event to the menu controller. It then routes key-down events to focus and playback
 * logic for the section recorded in selectedMenu. A key marked consumed skips the default
 * dispatch; the rest fall through to it. The menu controller and one ActivityHost are shared by
 * all three sections, and each fragment receives that ActivityHost as its host.
 */
package tv.vivo.player.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.smart.plus.R;

import app.common.ActivityHost;

import app.player.ChangeCallback;

import app.ui.adapters.SeriesAdapter;
import app.ui.adapters.SeriesAdapter;

import base.BaseActivity;

import app.dialogs.SortDialog;

import menu.MainMenuController;
import menu.MenuSection;

import app.live.LivePlayerFragment;
import app.live.LiveTvFragment;
import app.live.MovieFragment;
import app.live.MovieSortListener;
import app.live.SeriesFragment;
import app.live.SeriesSortListener;

import utils.AppUtils;

public class ContentsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Initial selectedMenu; Android resource ids are never 0, so the first selectMenu call always
     * builds a fragment.
     */
    public static final int ZERO_INDEX = 0;
    /**
     * Each field holds the most recently created fragment of its section and is read by
     * dispatchKeyEvent; switching sections does not clear the others.
     */
    public LiveTvFragment liveFragment;
    public MovieFragment movieFragment;
    public SeriesFragment seriesFragment;
    public int selectedMenu = ZERO_INDEX;
    public MainMenuController controller;
    /**
     * Passed as host to every fragment this activity creates; the key handling casts its target
     * back to ContentsActivity.
     */
    public ActivityHost menuListener;

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews and attachMenu look up views.
        setContentView(R.layout.activity_contents);

        AppUtils.setupActivity(this);

        initViews();

        controller = new MainMenuController();
        controller.section = MenuSection.LIVE;
        controller.callback = new ChangeCallback(28, this);
        attachMenu(controller);

        menuListener = new ActivityHost(23, this);

        // Opens live TV unless the intent names another menu id.
        int selected = getIntent().getIntExtra("selected_menu", R.id.menu_live);
        selectMenu(selected);
    }

    @Override
    public final void onDestroy() {
        // Releases the live player before the activity is destroyed, if a live fragment with a
        // player fragment exists.
        if (liveFragment != null && liveFragment.livePlayerFragment != null) {
            liveFragment.livePlayerFragment.releasePlayer();
        }
        super.onDestroy();
    }

    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Replaces whatever is in the container; no back-stack entry is added, so the back key
        // does not return to the previous section.
        ft.replace(R.id.contents_fragment, fragment, null);
        ft.commit();
    }

    public final void selectMenu(int menuId) {
        // Picking the section already shown keeps the current fragment instead of rebuilding it.
        if (selectedMenu == menuId) {
            return;
        }

        selectedMenu = menuId;

        // Leaving live TV for movies or series releases its player; the live fragment object stays
        // referenced.
        if (liveFragment != null && menuId != R.id.menu_live && liveFragment.livePlayerFragment != null) {
            liveFragment.livePlayerFragment.releasePlayer();
        }

        // The default branch serves menu_live and any other id. selectedMenu keeps that raw id, so
        // for an id other than the three menu ids, dispatchKeyEvent below routes nothing.
        switch (menuId) {
            case R.id.menu_movie:
                movieFragment = new MovieFragment();
                movieFragment.host = menuListener;
                replaceFragment(movieFragment);
                break;
            case R.id.menu_series:
                seriesFragment = new SeriesFragment();
                seriesFragment.host = menuListener;
                replaceFragment(seriesFragment);
                break;
            default:
                liveFragment = new LiveTvFragment();
                liveFragment.activityHost = menuListener;
                replaceFragment(liveFragment);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the three menu buttons act; other clicks are ignored.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.menu_live:
            case R.id.menu_movie:
            case R.id.menu_series:
                selectMenu(v.getId());
                break;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The menu controller sees every event, key-up included, before any routing, and its
        // result is not used.
        controller.onKeyEvent(event);
        boolean consumed = false;
        // Only key-down events are routed. consumed set to true means the event is consumed and super
        // is skipped.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (selectedMenu) {
                case R.id.menu_live: {
                    // selectMenu has always built liveFragment before selectedMenu can equal
                    // menu_live.
                    LiveTvFragment fragment = liveFragment;
                    int keyCode = event.getKeyCode();
                    if (fragment.fullscreen) {
                        // In full screen every key except the volume keys is consumed
                        consumed = true;
                        // Keys with no case here are still consumed, so they do nothing in full
                        // screen.
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                fragment.setFullscreen(false);
                                fragment.channelList.requestFocus();
                                break;
                            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            case KeyEvent.KEYCODE_MEDIA_PLAY:
                            case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                                LivePlayerFragment playerFragment = fragment.livePlayerFragment;
                                // Toggles play/pause by flipping playWhenReady, only when a player
                                // exists.
                                if (playerFragment != null && playerFragment.player != null) {
                                    playerFragment.player.setPlayWhenReady(!playerFragment.player.getPlayWhenReady());
                                }
                                break;
                            }
                            case KeyEvent.KEYCODE_MEDIA_NEXT:
                            // Channel up, d-pad up and d-pad right all move to the next channel;
                            // next-track does too, while previous-track has no case.
                            case KeyEvent.KEYCODE_CHANNEL_UP:
                            case KeyEvent.KEYCODE_DPAD_UP:
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                fragment.nextChannel();
                                break;
                            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                                fragment.previousChannel();
                                break;
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                                fragment.showControlFragment();
                                break;
                            case KeyEvent.KEYCODE_VOLUME_UP:
                            case KeyEvent.KEYCODE_VOLUME_DOWN:
                                // Volume keys are left unconsumed so they reach the default
                                // dispatch and change the volume.
                                consumed = false;
                                break;
                        }
                    } else {
                        switch (keyCode) {
                            // consumed stays false, so after the player is released, back also reaches
                            // super.
                            case KeyEvent.KEYCODE_BACK:
                                if (fragment.livePlayerFragment != null) {
                                    fragment.livePlayerFragment.releasePlayer();
                                }
                                break;
                            case KeyEvent.KEYCODE_DPAD_UP:
                                // Up jumps to the header when the channel list is focused at its
                                // first channel (lastChannelIndex 0), or from the player surface
                                // or programme list; otherwise normal focus search runs.
                                if ((fragment.channelList.hasFocus() && fragment.lastChannelIndex == 0)
                                        || fragment.surfaceLayout.hasFocus()
                                        || fragment.programsLayout.hasFocus()) {
                                    header.requestFocus();
                                    consumed = true;
                                }
                                break;
                            // The red and blue keys act but stay unconsumed, so the event also
                            // reaches the default dispatch.
                            case KeyEvent.KEYCODE_PROG_RED:
                                fragment.toggleFavorite(fragment.channelIndex);
                                break;
                            case KeyEvent.KEYCODE_PROG_BLUE:
                                fragment.openCatchUp();
                                break;
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                                // Left steps outward through the layout: the channel list calls
                                // updateCategorySelection, the surface calls selectChannelItem,
                                // and the category list focuses the side menu.
                                if (fragment.channelList.hasFocus()) {
                                    fragment.updateCategorySelection(true);
                                    consumed = true;
                                } else if (fragment.surfaceLayout.hasFocus()) {
                                    fragment.selectChannelItem();
                                    consumed = true;
                                } else if (fragment.categoryList.hasFocus()) {
                                    ((ContentsActivity) fragment.activityHost.target).controller.setMenuFocused(true);
                                    consumed = true;
                                }
                                break;
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                // Right from the channel list moves focus to the player surface;
                                // from the category list it calls selectChannelItem.
                                if (fragment.channelList.hasFocus()) {
                                    fragment.surfaceLayout.requestFocus();
                                    consumed = true;
                                } else if (fragment.categoryList.hasFocus()) {
                                    fragment.selectChannelItem();
                                    consumed = true;
                                }
                                break;
                        }
                    }
                    break;
                }
                case R.id.menu_movie: {
                    MovieFragment fragment = movieFragment;
                    int keyCode = event.getKeyCode();
                    // Red opens the sort dialog for movies and returns before any grid navigation
                    // runs.
                    if (keyCode == KeyEvent.KEYCODE_PROG_RED) {
                        SortDialog dialog = new SortDialog(fragment.context, 1);
                        dialog.listener = new MovieSortListener(fragment);
                        dialog.show();
                        consumed = true;
                        break;
                    }
                    // Grid edges are found from the flat position and the column count, which must
                    // be above 0 or the modulo below throws.
                    int columns = fragment.columnCount;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            // With 5 columns, positions 0 to 4 are the top row, so up from
                            // position 3 goes to the header and up from 5 does not.
                            if (fragment.movieGrid.hasFocus() && fragment.moviePosition < columns) {
                                header.requestFocus();
                                consumed = true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            // Moving down from the header restores the highlight on the remembered
                            // movie position. Both the old and new items are redrawn, and -1 means
                            // nothing was highlighted before. For example, previous 2 and
                            // moviePosition 7 refresh items 2 and 7.
                            if (header.hasFocus()) {
                                // Highlight the grid item that keeps the selection
                                app.ui.adapters.CatchupAdapter adapter = fragment.movieAdapter;
                                int previous = adapter.selectedPosition;
                                adapter.selectedPosition = fragment.moviePosition;
                                adapter.focusPending = true;
                                if (previous != -1) {
                                    adapter.notifyItemChanged(previous);
                                }
                                adapter.notifyItemChanged(adapter.selectedPosition);
                                consumed = true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // First column: with 5 columns, position 10 gives 10 % 5 == 0, so the
                            // category list is reselected at categoryPosition; from the category
                            // list, left focuses the menu.
                            if (fragment.movieGrid.hasFocus() && fragment.moviePosition % columns == 0) {
                                fragment.categoryAdapter.selectPosition(fragment.categoryPosition, true);
                                fragment.categoryList.setSelectedPosition(fragment.categoryPosition);
                                consumed = true;
                            } else if (fragment.categoryList.hasFocus()) {
                                ((ContentsActivity) fragment.host.target).controller.setMenuFocused(true);
                                consumed = true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            // Last column: with 5 columns, position 9 gives (9 + 1) % 5 == 0, so
                            // focus moves to the order button.
                            if (fragment.movieGrid.hasFocus() && (fragment.moviePosition + 1) % columns == 0) {
                                fragment.orderButton.requestFocus();
                                consumed = true;
                            }
                            break;
                    }
                    break;
                }
                case R.id.menu_series: {
                    SeriesFragment fragment = seriesFragment;
                    int keyCode = event.getKeyCode();
                    if (keyCode == KeyEvent.KEYCODE_PROG_RED) {
                        // The series branch mirrors the movie branch but uses its own grid,
                        // header, adapter and side panel, and a different sort dialog type.
                        SortDialog dialog = new SortDialog(fragment.context, 2);
                        dialog.listener = new SeriesSortListener(fragment);
                        dialog.show();
                        consumed = true;
                        break;
                    }
                    int columns = fragment.columnCount;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            // Top row check as for movies: with 4 columns, positions 0 to 3 move
                            // focus to the series header.
                            if (fragment.itemGrid.hasFocus() && fragment.selectedPosition < columns) {
                                fragment.headerView.requestFocus();
                                consumed = true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            // Restores the highlight on the remembered series item, redrawing both
                            // the old item (if not -1) and the new one.
                            if (fragment.headerView.hasFocus()) {
                                // Highlight the grid item that keeps the selection
                                SeriesAdapter adapter = fragment.itemAdapter;
                                int previous = adapter.selectedPosition;
                                adapter.selectedPosition = fragment.selectedPosition;
                                adapter.focusPending = true;
                                if (previous != -1) {
                                    adapter.notifyItemChanged(previous);
                                }
                                adapter.notifyItemChanged(adapter.selectedPosition);
                                consumed = true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // First-column check: with 4 columns, position 8 gives 8 % 4 == 0, so
                            // the category list is reselected.
                            if (fragment.itemGrid.hasFocus() && fragment.selectedPosition % columns == 0) {
                                fragment.categoryAdapter.selectPosition(fragment.categoryPosition, true);
                                fragment.categoryList.setSelectedPosition(fragment.categoryPosition);
                                consumed = true;
                            } else if (fragment.categoryList.hasFocus()) {
                                ((ContentsActivity) fragment.host.target).controller.setMenuFocused(true);
                                consumed = true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            // Last-column check: with 4 columns, position 7 gives (7 + 1) % 4 ==
                            // 0, so focus moves to the side panel.
                            if (fragment.itemGrid.hasFocus() && (fragment.selectedPosition + 1) % columns == 0) {
                                fragment.sidePanel.requestFocus();
                                consumed = true;
                            }
                            break;
                    }
                    break;
                }
            }
        }
        // A consumed key returns true without the default dispatch; otherwise the default dispatch
        // decides.
        return !consumed ? super.dispatchKeyEvent(event) : consumed;
    }
}
