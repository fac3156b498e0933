package start;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null) System.out.println("== " + f.getClass().getSimpleName() + " " + texts(dialog.getWindow().getDecorView()));
        }
    }

    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        String out = v instanceof TextView && ((TextView) v).getText().length() > 0 ? "[" + ((TextView) v).getText() + "]" : "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out += texts(((ViewGroup) v).getChildAt(i));
        return out;
    }
}
