/*
 * Dispatches a click by kind to the target it was built with, casting target to the type that kind
 * expects; a wrong pairing fails with ClassCastException at click time. Kinds outside 3 to 8,
 * including the -1 of the no-argument form, fall to default and do nothing.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.fragments.EpisodeListFragment;
import app.live.MovieFragment;
import app.live.MovieSortListener;
import app.player.VideoPlayerActivity;

import tv.vivo.player.activities.HomeActivity;
import tv.vivo.player.activities.SeasonActivity;

import utils.AppUtils;

/**
 * Click of a screen's own button. Kind 3: Home's watch button opens the focused series or movie;
 * 4: the playlist screen's website button opens the device's playlist page; 5: Search's back
 * button closes it; 6: a tap on the video shows the player controls; 7: a tap beside the episode
 * list closes it; 8: the movies' sort-direction button flips the stored sort. The no-argument
 * form only makes a SwitchButton clickable: its owner sets the action.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener() {
        this(-1, null);
    }

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3: {
                HomeActivity home = (HomeActivity) target;
                // A series wins when both are set; it opens the seasons screen by its series_id
                // extra, while a movie goes through Home's own info screen at the focused index.
                if (home.selectedSeries != null) {
                    home.startActivity(new Intent(home, SeasonActivity.class).putExtra("series_id", home.selectedSeries.getSeries_id()));
                } else if (home.selectedMovie != null) {
                    home.openMovieInfo(home.movieFocusIndex);
                }
                return;
            }
            case 4:
                AppUtils.openUrl((Activity) target, AppUtils.getBaseUrl((Activity) target));
                return;
            case 5:
                ((Activity) target).finish();
                return;
            case 6:
                ((VideoPlayerActivity) target).showController();
                return;
            case 7:
                ((EpisodeListFragment) target).dismiss();
                return;
            case 8: {
                MovieFragment fragment = (MovieFragment) target;
                // Flips between the two directions of one sort: odd values step up and even values
                // step down, e.g. 3 becomes 4 and 4 becomes 3. With no stored sort nothing
                // changes, as there is no direction to flip.
                int sort = fragment.settings.preferences.getInt("movie_sort", MovieFragment.SORT_NONE);
                if (sort != MovieFragment.SORT_NONE) new MovieSortListener(fragment).onSortSelected(sort % 2 == 1 ? sort + 1 : sort - 1);
                return;
            }
            default:
        }
    }
}
