/*
 * Builds and runs a side menu fragment over a screen: onCreateView makes a one-column grid of
 * eight entries, and a global focus listener widens it with names when focus enters and narrows it
 * when focus leaves. setMenuFocused is the explicit way in and out: opening records where focus
 * was, closing hands focus back. Right and back keys both close the open menu. menuOpen is the
 * single state flag, changed only in showOpen, which also rebinds the rows and resizes the list.
 */
package menu;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.ActivityHost;
import app.player.ScreenResultHandler;
import app.smart.plus.R;
import app.ui.adapters.OptionListAdapter;

import java.util.ArrayList;
import java.util.List;

import prefs.AppPreferences;

import tv.vivo.player.activities.ContentsActivity;
import tv.vivo.player.apps.LiveVerticalGridView;
import tv.vivo.player.models.MenuItemModel;
import tv.vivo.player.models.WordModels;

import utils.AppUtils;

/**
 * The side menu over a screen's left edge: a column of icons that opens with names while it has
 * focus. Picks go to ScreenResultHandler kind 7. section is the screen's own entry, selectedSection
 * the current one; callback runs when the menu hands focus back to the screen.
 */
public final class MainMenuController extends Fragment implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Widths in dp, turned into pixels by dp(): at density 2.0 the closed menu is 112 px wide and
     * the open one 440 px.
     */
    public static final int CLOSED_WIDTH = 56, OPEN_WIDTH = 220;
    public Context context;
    public MenuSection section, selectedSection;
    public Runnable callback;
    public ActivityHost menuListener;
    public LiveVerticalGridView menuList;
    public OptionListAdapter adapter;
    public boolean menuOpen = false;
    /** The screen's view that had focus before the menu took it; it gets focus back on close. */
    private View returnFocus;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Without an explicit current entry, the screen's own entry is marked.
        if (selectedSection == null) selectedSection = section;
        menuListener = new ActivityHost(23, getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        menuList = new LiveVerticalGridView(context, null);
        menuList.setBackgroundResource(R.color.dialog_bg);
        menuList.setLayoutParams(new FrameLayout.LayoutParams(dp(CLOSED_WIDTH), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        menuList.setLoop(false);
        // On TV the grid's own column count is set; elsewhere a one-column GridLayoutManager is
        // installed instead.
        if (AppUtils.isTvDevice(context)) {
            menuList.setNumColumns(1);
        } else {
            menuList.setLayoutManager(new GridLayoutManager(context, 1));
        }
        adapter = new OptionListAdapter(context, new ScreenResultHandler(this, 7), 0);
        // Entry order must match MenuSection's order, since the open menu selects its row by
        // ordinal.
        adapter.items = menuItems(new AppPreferences(context).getWordModels());
        menuList.setAdapter(adapter);
        // Registered on the whole view tree, so it sees every focus change on the screen, not only
        // the menu's; onDestroyView removes it.
        menuList.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        // Right leaves the open menu; the menu consumes it so the screen's view does not move on.
        menuList.setOnKeyInterceptListener(event -> {
            // Only DPAD_RIGHT is intercepted; its down event closes the menu, and its up event is
            // consumed as well so no other view acts on it.
            if (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_RIGHT) return false;
            if (event.getAction() == KeyEvent.ACTION_DOWN) setMenuFocused(false);
            return true;
        });
        return menuList;
    }

    @Override
    public final void onDestroyView() {
        menuList.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        super.onDestroyView();
    }

    public final List<MenuItemModel> menuItems(WordModels words) {
        List<MenuItemModel> items = new ArrayList<>();
        items.add(new MenuItemModel(MenuSection.HOME, "Home", R.mipmap.ic_launcher));
        items.add(new MenuItemModel(MenuSection.LIVE, "Live TV", R.drawable.icon_live));
        // Each label falls back to its English word when the stored words, or that one word, are
        // missing or empty.
        items.add(new MenuItemModel(MenuSection.MOVIES, word(words == null ? null : words.getMovies(), "Movies"), R.drawable.w_play));
        items.add(new MenuItemModel(MenuSection.SERIES, word(words == null ? null : words.getSeries(), "Series"), R.drawable.w_more));
        items.add(new MenuItemModel(MenuSection.SEARCH, word(words == null ? null : words.getSearch(), "Search"), R.drawable.w_search));
        items.add(new MenuItemModel(MenuSection.PLAYLIST, word(words == null ? null : words.getChange_playlist(), "Playlist"), R.drawable.w_epg));
        items.add(new MenuItemModel(MenuSection.RELOAD, word(words == null ? null : words.getReload_portal(), "Reload"), R.drawable.ic_automatic));
        items.add(new MenuItemModel(MenuSection.SETTINGS, word(words == null ? null : words.getSettings(), "Settings"), R.drawable.ic_settings));
        return items;
    }

    /**
     * Open: names shown, focus on the current entry. Closed: icons only, focus back to the screen
     * (the callback's view, else the view focus came from, else the nearest view right of the menu).
     */
    public final void setMenuFocused(boolean focused) {
        if (menuList == null) return;
        if (focused) {
            if (getActivity() instanceof ContentsActivity) {
                int menu = ((ContentsActivity) getActivity()).selectedMenu;
                // On ContentsActivity the current entry follows its selected tab: the movie and
                // series tabs map to their entries, any other tab to LIVE.
                selectedSection = menu == R.id.menu_movie ? MenuSection.MOVIES : menu == R.id.menu_series ? MenuSection.SERIES : MenuSection.LIVE;
            }
            // Entries sit at their enum ordinals, e.g. SEARCH opens at position 4; with no current
            // entry the first row is used.
            int index = selectedSection == null ? 0 : Math.max(0, selectedSection.ordinal());
            if (AppUtils.isTvDevice(context)) menuList.setSelectedPosition(index);
            // Remembers the focused view only while focus is still outside, so reopening a menu
            // that already has focus does not store one of its own rows.
            if (!menuList.hasFocus()) returnFocus = menuList.getRootView().findFocus();
            showOpen(true);
            menuList.requestFocus();
        } else {
            showOpen(false);
            // With focus already outside there is nothing to hand back. Otherwise the callback
            // gets the first chance to move focus; if it did, or the remembered view is still
            // attached and takes focus, the work is done.
            if (!menuList.hasFocus()) return;
            if (callback != null) callback.run();
            if (!menuList.hasFocus() || returnFocus != null && returnFocus.isAttachedToWindow() && returnFocus.requestFocus()) return;
            // Last resort: move to whatever lies right of the menu's focused row.
            View current = menuList.findFocus();
            View next = current == null ? null : current.focusSearch(View.FOCUS_RIGHT);
            if (next != null) next.requestFocus();
        }
    }

    /** Sees every key of the screen; back closes an open menu. */
    public final boolean onKeyEvent(KeyEvent event) {
        // Consumes back's down event only while the menu is open; a closed menu leaves back to the
        // screen.
        if (menuOpen && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setMenuFocused(false);
            return true;
        }
        return false;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Acts only when focus presence and menuOpen disagree, that is, focus has just entered a
        // closed menu or left an open one.
        if (menuList == null || menuList.hasFocus() == menuOpen) return;
        // Focus can leave the menu while its list lays out; the change then waits for the layout.
        if (menuList.isComputingLayout()) menuList.post(() -> onGlobalFocusChanged(oldFocus, newFocus));
        else {
            // On entry, the view focus came from is kept for the later close.
            if (!menuOpen) returnFocus = oldFocus;
            showOpen(!menuOpen);
        }
    }

    public final void showOpen(boolean open) {
        // A call with the current state does nothing, so the focus listener and setMenuFocused
        // never resize the menu twice for one change.
        if (open == menuOpen) return;
        menuOpen = open;
        // Every row is rebound with the new pendingFocus value, so all entries switch between
        // their open and closed look together.
        adapter.pendingFocus = open;
        adapter.notifyDataSetChanged();
        menuList.getLayoutParams().width = dp(open ? OPEN_WIDTH : CLOSED_WIDTH);
        menuList.requestLayout();
    }

    private int dp(int value) {
        // The cast truncates toward zero, e.g. 56 dp at density 1.5 gives 84 px.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    private static String word(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
