/*
 * Prints what the first screen shows. It starts SplashActivity on StandInServer through
 * AppEnv.splash, waits until a fragment is attached, then prints the activity's visible texts and
 * the texts of every dialog fragment's window.
 */
package start;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.AppEnv;
import tv.vivo.player.SplashActivity;

/** README's start: the stand-in servers, SplashActivity in Robolectric, what the screen and its dialogs show. */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void start() {
        SplashActivity splash = AppEnv.splash();
        AppEnv.await(() -> !splash.getSupportFragmentManager().getFragments().isEmpty());
        System.out.println("== " + splash.getClass().getSimpleName() + " " + AppEnv.texts(splash));
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            // Only a DialogFragment with a created dialog has a window of its own. Other fragments
            // draw inside the activity, so their texts are already in the activity's list.
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null) System.out.println("== " + f.getClass().getSimpleName() + " " + AppEnv.texts(dialog.getWindow().getDecorView()));
        }
    }
}
