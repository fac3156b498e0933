/*
 * Click handler for the cast movies screen whose key picks one of three actions: closing the
 * screen, searching for the selected movie's original title, or opening its trailer. It reads
 * castMovie and video from the activity, which other callbacks fill in. The search and trailer
 * actions do nothing while the field they read is still null.
 */
package app.player;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import tv.vivo.player.activities.CastMoviesActivity;
import tv.vivo.player.activities.SearchActivity;
import tv.vivo.player.models.VideoModel;

import utils.AppUtils;

import toast.ToastUtils;

public final class ActionClickListener implements View.OnClickListener {
    /** 0 closes the screen, 1 opens the search, other values play the trailer */
    public final int key;

    /** The activity reference */
    public final CastMoviesActivity activity;

    public ActionClickListener(CastMoviesActivity activity, int key) {
        this.key = key;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (key) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                // castMovie stays null until a movie has been shown, so a click before that is
                // ignored.
                if (activity.castMovie != null) {
                    Intent intent = new Intent(activity, SearchActivity.class);
                    // SearchActivity receives the original title under the extra named key.
                    intent.putExtra("key", activity.castMovie.get_Original_title());
                    activity.startActivity(intent);
                }
                break;
            }
            default: {
                VideoModel video = activity.video;
                if (video != null) {
                    // Site names are compared ignoring case, and sites other than youtube and
                    // vimeo are ignored.
                    if (video.getSite().equalsIgnoreCase("youtube")) {
                        AppUtils.openTrailer(activity, activity.video.getKey());
                    } else if(activity.video.getSite().equalsIgnoreCase("vimeo")){
                        String videoKey = activity.video.getKey();
                        // An empty or null vimeo key shows a toast instead of opening a page;
                        // otherwise the key is appended to the vimeo base address.
                        if(AppUtils.isNullOrEmpty(videoKey)) {
                            ToastUtils.makeText(activity, "This movie does not have trailer", Toast.LENGTH_LONG).show();
                        } else {
                            AppUtils.openUrl(activity, "https://vimeo.com/" + videoKey);
                        }
                    }
                }
                break;
            }
        }
    }
}
