/*
 * Shows one playlist entry's name and URL in a full-screen dialog, with connect, edit and delete
 * buttons labelled from the translated WordModels. selectedUrl must be set before the view is
 * created, and actionListener must be set before any non-close click is handled. A protected entry
 * hides the URL, edit and delete, leaving only connect and close.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.smart.plus.R;

import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.WordModels;

import prefs.AppPreferences;

public class PlaylistActionFragment extends DialogFragment {
    public View rootView;
    public AppCompatButton deleteButton;
    public AppCompatButton connectButton;
    public AppCompatButton editButton;
    public TextView urlView;
    /**
     * Read without a null check in onCreateView, so it must be assigned before the dialog is
     * shown.
     */
    public AppInfoModel.UrlModel selectedUrl;
    /**
     * PlaylistActionClickListener casts this to PlaylistUrlHolder, so the assigned object must be
     * of that type.
     */
    public PlaylistItemListener actionListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WordModels translates = new AppPreferences(getContext()).getWordModels();
        rootView = inflater.inflate(R.layout.fragment_playlist_action, container);
        TextView txt_title = rootView.findViewById(R.id.txt_title);
        // A separator is appended after the name; for example, "Home" gives "Home | ".
        txt_title.setText(selectedUrl.getName() + " | ");
        urlView = rootView.findViewById(R.id.txt_url);
        urlView.setText(selectedUrl.getUrl());
        ImageView btn_close = rootView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new PlaylistActionClickListener(this, 0));
        connectButton = rootView.findViewById(R.id.btn_connect);
        connectButton.setText(translates.getConnect());
        connectButton.setOnClickListener(new PlaylistActionClickListener(this, 1));
        // Connect takes the initial focus, so it is the default action.
        connectButton.requestFocus();
        editButton = rootView.findViewById(R.id.btn_edit);
        editButton.setText(translates.getEdit());
        editButton.setOnClickListener(new PlaylistActionClickListener(this, 2));
        deleteButton = rootView.findViewById(R.id.btn_delete);
        deleteButton.setText(translates.getStr_delete());
        deleteButton.setOnClickListener(new PlaylistActionClickListener(this, 3));
        // For protected entries the URL, edit and delete are removed from the layout, not just
        // disabled.
        if (selectedUrl.getIsProtect()) {
            urlView.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
