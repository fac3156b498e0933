/*
 * Shared base fragment holding the root view, search field and word models that live-TV screens
 * fill in.
 */
package app.live;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import tv.vivo.player.models.WordModels;

public class LiveBaseFragment extends Fragment {
    public View rootView;
    public EditText searchInput;
    public WordModels wordModels;
}
