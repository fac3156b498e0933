/*
 * run does nothing, so the three kinds behave the same and differ only in the value that callers
 * can read from kind.
 */
package callbacks;

/**
 * Side-menu callback run when the menu closes, for screens with nothing of their own to refocus:
 * kind 13 home, 14 playlists, 15 settings. MainMenuController then moves focus out of the menu.
 */
public final class MenuClosedCallback implements Runnable {
    public final int kind;

    public MenuClosedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
