/*
 * Handles the buttons of PlaylistActionFragment by action id: 0 closes, 1 connects, 2 edits and
 * any other id starts deletion. Every case ends by dismissing the fragment. The non-close cases
 * cast the fragment's actionListener to PlaylistUrlHolder and use its activity, index and model.
 */
package app.fragments;

import android.view.View;

import app.player.PlaylistUrlHolder;

import listeners.PlaylistDeleteListener;

import app.dialogs.MessageDialog;

import tv.vivo.player.activities.PlayListActivity;

public final class PlaylistActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final PlaylistActionFragment fragment;

    public PlaylistActionClickListener(PlaylistActionFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.fragment.dismiss();
                break;
            case 1:
                // The cast requires actionListener to be a PlaylistUrlHolder; any other
                // PlaylistItemListener throws ClassCastException here.
                PlaylistUrlHolder openListener = (PlaylistUrlHolder) this.fragment.actionListener;
                openListener.activity.playListAdapter.selectedIndex = openListener.index;
                // The adapter is marked and refreshed before saveAndRestart, so the list shows the
                // new selection first.
                openListener.activity.playListAdapter.notifyDataSetChanged();
                PlayListActivity.saveAndRestart(openListener.activity, openListener.index);
                this.fragment.dismiss();
                break;
            case 2:
                PlaylistUrlHolder editListener = (PlaylistUrlHolder) this.fragment.actionListener;
                // The edit dialog is opened on the activity with the entry's model before this
                // fragment is dismissed.
                editListener.activity.showAddPlaylistDialog(editListener.model);
                this.fragment.dismiss();
                break;
            default:
                PlaylistUrlHolder deleteListener = (PlaylistUrlHolder) this.fragment.actionListener;
                PlayListActivity activity = deleteListener.activity;
                // Nothing is deleted here; a MessageDialog with a PlaylistDeleteListener asks
                // first. It belongs to the activity, so it stays up after this fragment is
                // dismissed.
                MessageDialog dialog = new MessageDialog(activity, 1);
                dialog.listener = new PlaylistDeleteListener(activity, deleteListener.index, dialog);
                dialog.show();
                this.fragment.dismiss();
        }
    }
}
