package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.smart.plus.R;

import app.player.controls.PlayerFragment;

public class TvControlFragment extends PlayerFragment {

    public ConstraintLayout controlLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_tv_control, container, false);
        bindViews();
        // controlLayout is looked up after bindViews and must be set before onViewCreated animates it.
        controlLayout = rootView.findViewById(R.id.control_lay);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base onViewCreated runs first; then the control panel slides up and becomes visible.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_start);
        controlLayout.startAnimation(animation);
        controlLayout.setVisibility(View.VISIBLE);
    }
}
