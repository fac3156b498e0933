/*
 * Shows a dialog for adding or editing a playlist, given either as a direct m3u URL or as a server
 * with username and password. A caller sets playlist before showing the dialog to switch to edit
 * mode, which pre-fills the form and changes the labels. Button clicks go to
 * PlaylistClickListener, which reads the inputs, isM3u and callback from this fragment to send the
 * request.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.player.ChangeCallback;
import prefs.AppPreferences;
import app.smart.plus.R;
import tv.vivo.player.components.SwitchButton;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.WordModels;

public class AddPlaylistFragment extends DialogFragment {

	public View rootView;
	public EditText nameInput;
	public EditText urlInput;
	public EditText usernameInput;
	public EditText passwordInput;
	public AppCompatButton saveButton;
	public SwitchButton m3uSwitch;
	public SwitchButton xtreamSwitch;
	public LinearLayout credentialsLayout;
	public ChangeCallback callback;
	/**
	 * Null means add mode; when set, its name and URL pre-fill the form and its list id is sent
	 * with the save.
	 */
	public AppInfoModel.UrlModel playlist;
	/**
	 * Read by PlaylistClickListener to decide how the saved URL is built and which fields must be
	 * filled.
	 */
	public boolean isM3u = true;


	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Keeps the two switches mutually exclusive and shows the credential fields only outside m3u
	 * mode. It needs the switches and layout already looked up, so onCreateView calls it last.
	 */
	public final void updateModeSelection(boolean isM3u) {

		this.isM3u = isM3u;
		this.m3uSwitch.setSelected(isM3u);
		this.xtreamSwitch.setSelected(!this.isM3u);
		this.credentialsLayout.setVisibility(this.isM3u ? View.GONE : View.VISIBLE);

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WordModels words = new AppPreferences(getContext()).getWordModels();

		rootView = inflater.inflate(R.layout.fragment_add_playlist, container);
		TextView titleView = rootView.findViewById(R.id.txt_title);
		titleView.setText(this.playlist != null ? words.getStr_edit_playlist() : words.getAdd_playlist());

		// Action codes 0 to 3 stand for close, save, m3u mode and the credential mode in
		// PlaylistClickListener.
		rootView.findViewById(R.id.btn_close).setOnClickListener(new PlaylistClickListener(this, 0));

		TextView playlistName = rootView.findViewById(R.id.str_name);
		TextView urlText = rootView.findViewById(R.id.str_url);
		TextView usernameText = rootView.findViewById(R.id.str_username);
		TextView passwordText = rootView.findViewById(R.id.str_password);

		this.nameInput = rootView.findViewById(R.id.txt_playlist_name);
		this.nameInput.requestFocus();
		this.urlInput = rootView.findViewById(R.id.txt_url);
		this.usernameInput = rootView.findViewById(R.id.txt_username);
		this.passwordInput = rootView.findViewById(R.id.txt_password);

		// Only name and URL are pre-filled; username and password start empty even when editing.
		if (this.playlist != null) {
			this.nameInput.setText(this.playlist.getName());
			this.urlInput.setText(this.playlist.getUrl());
		}
		this.saveButton = rootView.findViewById(R.id.btn_playlist);
		this.saveButton.setText(this.playlist != null ? words.getSave() : words.getAdd_playlist());
		this.saveButton.setOnClickListener(new PlaylistClickListener(this, 1));
		this.m3uSwitch = rootView.findViewById(R.id.btn_m3u);
		this.m3uSwitch.setOnClickListener(new PlaylistClickListener(this, 2));
		this.xtreamSwitch = rootView.findViewById(R.id.btn_xtream);
		this.xtreamSwitch.setOnClickListener(new PlaylistClickListener(this, 3));
		this.credentialsLayout = rootView.findViewById(R.id.user_credentials_lay);
		// The form always opens in m3u mode, also when editing a playlist.
		this.updateModeSelection(true);

		return this.rootView;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}
}
