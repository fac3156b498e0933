/*
 * Shows a full-screen list of episodes to pick from, with its title and starting position set by
 * the caller. episodes, title and selectedIndex must be set before the dialog is shown, because
 * onCreateView reads them once. Item clicks go to ItemClickDispatcher and taps on the overlay go
 * to ClickListener, both built with code 7 and this fragment as owner.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import app.dialogs.ItemClickDispatcher;
import listeners.ClickListener;
import app.smart.plus.R;
import app.tasks.MultiTask;
import app.ui.adapters.EpisodePickerAdapter;

public class EpisodeListFragment extends DialogFragment {

	public List episodes;
	public ListView episodeList;
	public String title;
	/**
	 * Passed to the adapter and used as the scroll target; it defaults to the first episode.
	 */
	public int selectedIndex = 0;
	public MultiTask seriesDetails;

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_phone_episode_list, container);
		TextView titleView = view.findViewById(R.id.title);
		titleView.setText(this.title);
		view.findViewById(R.id.overlay).setOnClickListener(new ClickListener(7, this));
		this.episodeList = view.findViewById(R.id.list);
		EpisodePickerAdapter adapter = new EpisodePickerAdapter(getContext(), this.episodes, this.selectedIndex);
		this.episodeList.setAdapter(adapter);
		this.episodeList.setOnItemClickListener(new ItemClickDispatcher(this, 7));
		// With the default index 0 the list is already at that position and stays put.
		this.episodeList.smoothScrollToPosition(this.selectedIndex);

		return view;
	}
}
