/*
 * Maps a pick in a track dialog back to an ExoPlayer group and track, then hands it to the player
 * screen that owns the dialog. onSelected walks the track groups in the same order the labels were
 * built, counting only formats that have a language. It stores the picked position on the owner,
 * in the audio field when type is 1 and in the subtitle field otherwise, and then asks the owner
 * to apply the override.
 */
package analytics;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.TrackGroup;
import app.dialogs.OnSelectionListener;
import app.live.LivePlayerFragment;
import app.player.VideoPlayerActivity;


import java.util.List;

/**
 * Answers the audio (type 1) or subtitle track dialog. The labels list every track with a language
 * in group order, then "None". The chosen index is kept on the owner and turned back into a group
 * and track index; "None" gives -1, -1. Kind 1 applies it on a VideoPlayerActivity, kind 2 on a
 * LivePlayerFragment.
 */
public final class TrackSelectionListener implements OnSelectionListener {
    public final Object owner;
    public final int type;
    public final List<String> labels;
    public final TrackGroupArray groups;
    public final int kind;

    public TrackSelectionListener(Object owner, int type, List<String> labels, TrackGroupArray groups, int kind) {
        this.owner = owner;
        this.type = type;
        this.labels = labels;
        this.groups = groups;
        this.kind = kind;
    }

    @Override
    public void onSelected(int position) {
        int groupIndex = -1;
        int trackIndex = -1;
        int label = 0;
        // The test position < labels.size() - 1 makes the last label skip the search, so it keeps
        // -1, -1; a position past every counted track also ends with -1, -1. Example: groups {en,
        // no language} and {fr} with labels en, fr, None; position 1 passes over the unlabelled
        // track and lands on group 1, track 0, and the outer loop then stops because groupIndex is
        // set.
        for (int g = 0; g < groups.length && position < labels.size() - 1 && groupIndex == -1; g++) {
            TrackGroup group = groups.get(g);
            for (int t = 0; t < group.length; t++) {
                // label only advances for tracks with a language, because && skips the increment
                // when language is null, which keeps the count in step with the labels list.
                if (group.getFormat(t).language != null && label++ == position) {
                    groupIndex = g;
                    trackIndex = t;
                    break;
                }
            }
        }
        // Any kind other than 1 takes the live fragment branch.
        if (kind == 1) {
            VideoPlayerActivity activity = (VideoPlayerActivity) owner;
            if (type == 1) activity.audioTrackIndex = position;
            else activity.subtitleTrackIndex = position;
            activity.applyTrackOverride(groups, type, groupIndex, trackIndex);
        } else {
            LivePlayerFragment fragment = (LivePlayerFragment) owner;
            if (type == 1) fragment.audioTrackIndex = position;
            else fragment.subtitleTrackIndex = position;
            fragment.selectTrack(groups, type, groupIndex, trackIndex);
        }
    }
}
