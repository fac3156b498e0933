/*
 * Lists movie categories and a grid of movies for the chosen category. chooseCategory clamps
 * categoryPosition and asks for a PIN when the category name is protected; both routes end in
 * selectCategory. selectCategory stores the category id, updates the title, reloads movies through
 * loadMovies and resets the grid selection to row 0. loadMovies queries ContentRepository with the
 * current category, searchKey and the stored sort order. MovieCallback, MovieSortListener and the
 * search watcher call back into these methods, and onResume runs a realm transaction before
 * refreshing the lists.
 */
package app.live;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;

import data.ContentRepository;

import app.dialogs.PinDialog;
import app.dialogs.SortDialog;

import app.player.ChangeCallback;
import app.player.SearchTextWatcher;

import prefs.AppPreferences;

import app.smart.plus.R;

import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.CatchupAdapter;

import utils.AppUtils;

import app.common.ActivityHost;

import io.realm.OrderedRealmCollectionImpl;

import tv.vivo.player.activities.MovieInfoActivity;
import tv.vivo.player.activities.MoviePlayerActivity;
import tv.vivo.player.apps.LiveVerticalGridView;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.MovieModel;

public class MovieFragment extends LiveBaseFragment implements View.OnClickListener {

    public static final int SORT_NONE = 0;

    public Context context;
    /**
     * Passed unchanged to the movie query and to the activity opened by openMovie.
     */
    public String searchKey = "";
    /**
     * The movie grid uses five columns in both the TV and the touch layout.
     */
    public final int columnCount = 5;
    public ImageView sortButton;
    public Button orderButton;

    public TextView categoryTitle;
    public AppPreferences settings;
    public final String defaultFilter = "";
    public LiveVerticalGridView movieGrid;
    public LiveVerticalGridView categoryList;
    public ActivityHost host;
    /**
     * Updated by MovieCallback when a movie is only focused.
     */
    public int moviePosition = 0;

    public CatchupAdapter movieAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * Index into categories. chooseCategory resets it to 0 when it is out of range.
     */
    public int categoryPosition = 0;


    /**
     * selectedCategory is set before the PIN check, and currentCategory only once selectCategory
     * runs. A refused PIN therefore leaves currentCategory, and the movies shown, unchanged.
     */
    public CategoryModel selectedCategory, currentCategory;
    /**
     * Live realm results. categories is null until onCreateView loads it, and movies stays null
     * until loadMovies runs with a current category.
     */
    public OrderedRealmCollectionImpl movies, categories;


    public MovieFragment() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        (ContentRepository.realm = ContentRepository.getRealm(context)).executeTransaction(new ChangeCallback(2, context));
        categories = ContentRepository.getCategories(getContext(), "vod_category", defaultFilter);
        categoryAdapter.items = categories;
        categoryAdapter.notifyDataSetChanged();
        loadMovies();
    }

    public final void selectCategory() {
        // Assumes categoryPosition is within range. chooseCategory clamps it before calling here.
        CategoryModel model = (CategoryModel) categories.get(categoryPosition);
        currentCategory = model;
        SharedPreferences.Editor editor = settings.preferences.edit();
        editor.putString("vod_category_pos" + AppPreferences.keySuffix, model.getId());
        editor.apply();
        // The title shows the name and the size of the category, for example "Action (42)".
        categoryTitle.setText(wordModels.getCategoryName(currentCategory.getId(), currentCategory.getName()) + " (" + AppUtils.getCategorySize(currentCategory) + ")");
        loadMovies();
        CatchupAdapter adapter = movieAdapter;
        // The old highlighted row is redrawn when there was one (-1 means none). Row 0 is then
        // marked as selected with focus pending and redrawn.
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = 0;
        adapter.focusPending = true;
        if (previous != -1) {
            adapter.notifyItemChanged(previous);
        }
        adapter.notifyItemChanged(adapter.selectedPosition);
        movieGrid.setSelectedPosition(0);
        movieGrid.scrollToPosition(0);
    }

    public final void loadMovies() {
        // With no categories or no current category, the previous movies stay in the adapter.
        if (categories.size() > 0 && currentCategory != null) {
            movies = ContentRepository.getMovies(context, currentCategory.getId(), searchKey, AppUtils.getMovieSortOrder(context));
            movieAdapter.items = movies;
            movieAdapter.notifyDataSetChanged();
        }
    }


    public final void openMovie(MovieModel model, int pos) {
        Intent intent;
        // A movie with saved progress opens the player directly with "movie_pos". Otherwise the
        // info screen opens with "position".
        if (model.getProgress() > 0) {
            intent = new Intent(context, MoviePlayerActivity.class);
            intent.putExtra("movie_pos", pos);
        } else {
            intent = new Intent(context, MovieInfoActivity.class);
            intent.putExtra("position", pos);
        }
        intent.putExtra("key", searchKey);
        // Uses currentCategory, so a category must have been fully selected before any movie
        // opens.
        intent.putExtra("category_id", currentCategory.getId());
        startActivity(intent);
    }

    public final void chooseCategory() {
        // With an empty list nothing is selected, and loadMovies stays a no-op because
        // currentCategory remains null.
        if (!categories.isEmpty()) {
            if (categoryPosition >= categories.size()) {
                categoryPosition = 0;
            }
            selectedCategory = (CategoryModel) categories.get(categoryPosition);
            if (AppUtils.isProtected(selectedCategory.getName())) {
                // MovieSortListener also acts as the PIN confirm listener. Its onConfirm calls
                // selectCategory.
                PinDialog pd = new PinDialog(context, new MovieSortListener(this));
                pd.show();
            } else {
                selectCategory();
            }
        }
    }

    /**
     * Both adapters are created before any data is loaded, possibly with null collections. The
     * category list is assigned and refreshed afterwards, and chooseCategory, which may open a PIN
     * dialog during creation, runs before the first row is highlighted.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_movie, container, false);
        context = getContext();
        settings = new AppPreferences(context);
        wordModels = settings.getWordModels();

        categoryList = rootView.findViewById(R.id.category_list);
        movieGrid = rootView.findViewById(R.id.movie_grid);

        orderButton = rootView.findViewById(R.id.btn_order_by);
        orderButton.setOnClickListener(this);
        orderButton.setText(AppUtils.getSortLabel(context, 1));
        if (AppUtils.hideButtonIcons(context)) {
            orderButton.setCompoundDrawables(null, null, null, null);
        }

        categoryTitle = rootView.findViewById(R.id.txt_category);
        categoryTitle.setSelected(true);

        sortButton = rootView.findViewById(R.id.btn_sort);
        boolean ascending = true;
        // The stored direction defaults to false. If reading it throws, for example because a
        // value of another type is stored under the key, the button stays selected.
        try {
            ascending = settings.preferences.getBoolean("movie_sort_direction", false);
        } catch (Exception e) {}
        sortButton.setSelected(ascending);
        sortButton.setOnClickListener(new listeners.ClickListener(8, this));

        categoryAdapter = new CategoryAdapter(context, categories, new MovieCallback(this, 0));
        categoryList.setAdapter(categoryAdapter);
        // TV devices use the leanback grid's own column and loop settings. Other devices get a
        // GridLayoutManager.
        if (AppUtils.isTvDevice(context)) {
            categoryList.setNumColumns(1);
            categoryList.setLoop(false);
            categoryList.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {});
        } else {
            categoryList.setLayoutManager(new GridLayoutManager(context, 1));
            categoryList.setHasFixedSize(true);
        }

        if (AppUtils.isTvDevice(context)) {
            movieGrid.setNumColumns(columnCount);
            movieGrid.setLoop(false);
            movieGrid.setPreserveFocusAfterLayout(true);
            movieGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {});
        } else {
            movieGrid.setLayoutManager(new GridLayoutManager(context, columnCount));
            movieGrid.setHasFixedSize(true);
        }

        movieAdapter = new CatchupAdapter(context, movies, new MovieCallback(this, 1), 1);
        movieGrid.setAdapter(movieAdapter);

        categories = ContentRepository.getCategories(getContext(), "vod_category", defaultFilter);
        categoryAdapter.items = categories;
        categoryAdapter.notifyDataSetChanged();
        chooseCategory();

        if (categories.size() > 0) {
            categoryAdapter.selectPosition(categoryPosition, false);
            categoryList.scrollToPosition(categoryPosition);
        }

        EditText text = rootView.findViewById(R.id.search_input);
        // searchInput is kept on the fragment. The layout may not contain the view, so the watcher
        // is added only when it is found.
        searchInput = text;
        if (text != null) {
            text.addTextChangedListener(new SearchTextWatcher(5, this));
        }
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        // Only the order button is handled here. The sort button has its own ClickListener.
        if (v.getId() == R.id.btn_order_by) {
            SortDialog sort = new SortDialog(context, 1);
            sort.listener = new MovieSortListener(this);
            sort.show();
        }
    }
}
