/*
 * Shows a full-screen search dialog over one category. onCreateView builds a SearchAdapter from
 * category and categoryType and gives the search area a background from ColorUtils. List item
 * clicks go to an ItemClickDispatcher with id 8, and text edits go to a SearchTextWatcher with id
 * 3. Each of these objects receives this fragment.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.smart.plus.R;

import app.ui.adapters.SearchAdapter;

import app.dialogs.ItemClickDispatcher;

import app.player.SearchTextWatcher;

import tv.vivo.player.models.CategoryModel;

import graphics.ColorUtils;

public class SearchFragment extends DialogFragment {
    /**
     * Starts empty, not null.
     */
    public String query = "";
    /**
     * category and categoryType are read once when the adapter is built, so they must be set
     * before the view is created. Changes made later do not reach the adapter.
     */
    public CategoryModel category;
    public int categoryType;
    public SearchAdapter adapter;
    public EditText searchInput;
    public ListView resultList;
    public ItemSelectListener itemSelectListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search, container);
        this.searchInput = view.findViewById(R.id.search_input);
        this.resultList = view.findViewById(R.id.search_list);
        // A new adapter is made on every view creation, so results do not carry over from an
        // earlier view.
        this.adapter = new SearchAdapter(getContext(), this.category, this.categoryType);
        ConstraintLayout searchLayout = view.findViewById(R.id.search_lay);
        searchLayout.setBackground(ColorUtils.createBackground(getContext()));
        this.resultList.setAdapter(this.adapter);
        this.resultList.setOnItemClickListener(new ItemClickDispatcher(this,8));
        // The watcher is added after the adapter is bound to the list, so edits always find an
        // adapter in place.
        this.searchInput.addTextChangedListener(new SearchTextWatcher(3, this));
        return view;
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
}
