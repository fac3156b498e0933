/*
 * Series browser built on LiveBaseFragment. onCreateView wires a category list and a series grid
 * to adapters, loads the categories from ContentRepository and picks one; a protected name goes
 * through a PinDialog whose SeriesSortListener carries on. selectCategory loads that category's
 * series and resets the grid to its first item, and onResume recounts and reloads both lists from
 * Realm. Sorting goes through SortDialog or the sort button, and SeriesSortListener handles both.
 */
package app.live;

import android.content.Context;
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

import app.common.ActivityHost;
import app.dialogs.PinDialog;
import app.dialogs.SortDialog;
import app.player.ChangeCallback;
import app.player.SearchTextWatcher;
import app.smart.plus.R;
import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.SeriesAdapter;

import base.BaseActivity;

import data.ContentRepository;

import io.realm.OrderedRealmCollectionImpl;

import prefs.AppPreferences;

import tv.vivo.player.apps.LiveVerticalGridView;
import tv.vivo.player.models.CategoryModel;

import utils.AppUtils;

/**
 * Series browser, the twin of MovieFragment: a category list beside a five-column series grid,
 * both reloaded from ContentRepository. host is the ContentsActivity's menu listener.
 */
public class SeriesFragment extends LiveBaseFragment implements View.OnClickListener {

    /**
     * Stored series_sort value meaning that no sort is chosen; while it is stored, the sort button
     * does nothing.
     */
    public static final int SORT_NONE = 0;

    public Context context;
    public ActivityHost host;
    public String searchKey = "";
    public final int columnCount = 5;
    public ImageView sortButton;
    public Button orderButton;
    public TextView categoryTitle;
    public AppPreferences settings;
    public final String defaultFilter = "";
    public LiveVerticalGridView itemGrid;
    public LiveVerticalGridView categoryList;
    /** The activity's header, reached by UP from the grid's top row. */
    public View headerView;
    /** The sort controls, reached by RIGHT from the grid's last column. */
    public View sidePanel;
    /**
     * Grid position kept by the fragment; set back to 0 whenever a category is selected.
     */
    public int selectedPosition = 0;

    public SeriesAdapter itemAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * Index into categories; chooseCategory sets it back to 0 when it is past the end, e.g. after
     * the list has shrunk.
     */
    public int categoryPosition = 0;

    /**
     * selectedCategory is the one being chosen, possibly still waiting for the PIN;
     * currentCategory is the one whose series the grid shows.
     */
    public CategoryModel selectedCategory, currentCategory;
    /**
     * Realm results handed to the adapters as their items; each reload replaces them with a new
     * query result.
     */
    public OrderedRealmCollectionImpl series, categories;

    /** Recounts the categories (favourites and history may have changed), then reloads both lists. */
    @Override
    public final void onResume() {
        super.onResume();
        (ContentRepository.realm = ContentRepository.getRealm(context)).executeTransaction(new ChangeCallback(2, context));
        categories = ContentRepository.getCategories(context, "series_category", defaultFilter);
        categoryAdapter.items = categories;
        categoryAdapter.notifyDataSetChanged();
        loadSeries();
    }

    /** Shows the series of the category at categoryPosition, titled "name (count)". */
    public final void selectCategory() {
        // categoryPosition must be in range here; chooseCategory checks it before calling.
        currentCategory = (CategoryModel) categories.get(categoryPosition);
        // When wordModels is loaded it can give another display name for the category id;
        // otherwise the stored name is used. Example: with getCategorySize returning 12, the title
        // reads "Drama (12)".
        String name = wordModels == null ? currentCategory.getName() : wordModels.getCategoryName(currentCategory.getId(), currentCategory.getName());
        categoryTitle.setText(name + " (" + AppUtils.getCategorySize(currentCategory) + ")");
        loadSeries();
        // Moves the adapter's highlight to the first item: the old row is redrawn unless it was
        // -1, then row 0 is redrawn, with focusPending set for the adapter.
        int previous = itemAdapter.selectedPosition;
        itemAdapter.selectedPosition = 0;
        itemAdapter.focusPending = true;
        if (previous != -1) {
            itemAdapter.notifyItemChanged(previous);
        }
        itemAdapter.notifyItemChanged(0);
        selectedPosition = 0;
        // The grid itself is also moved and scrolled to the top, so its selection matches the
        // adapter's.
        itemGrid.setSelectedPosition(0);
        itemGrid.scrollToPosition(0);
    }

    public final void loadSeries() {
        // With no categories or no current category, the grid keeps its previous items.
        if (categories.size() > 0 && currentCategory != null) {
            // The query applies searchKey and the sort order from settings, so a search or sort
            // change only needs loadSeries to run again.
            series = ContentRepository.getSeries(context, currentCategory.getId(), searchKey, AppUtils.getSeriesSortOrder(context));
            itemAdapter.items = series;
            itemAdapter.notifyDataSetChanged();
        }
    }

    /** A protected category name asks for the PIN first (SeriesSortListener.onConfirm goes on). */
    public final void chooseCategory() {
        // An empty list changes nothing; the title and the grid keep their state.
        if (!categories.isEmpty()) {
            if (categoryPosition >= categories.size()) {
                categoryPosition = 0;
            }
            selectedCategory = (CategoryModel) categories.get(categoryPosition);
            if (AppUtils.isProtected(selectedCategory.getName())) {
                // The PIN dialog's listener carries on with selectedCategory; until then
                // currentCategory stays on the previous one.
                new PinDialog(context, new SeriesSortListener(this)).show();
            } else {
                selectCategory();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_movie, container, false);
        context = getContext();
        settings = new AppPreferences(context);
        wordModels = settings.getWordModels();
        // Falls back to rootView when the activity is not a BaseActivity or has no header, so
        // headerView is never null.
        headerView = getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).header : null;
        if (headerView == null) headerView = rootView;

        categoryList = rootView.findViewById(R.id.category_list);
        itemGrid = rootView.findViewById(R.id.movie_grid);

        orderButton = rootView.findViewById(R.id.btn_order_by);
        orderButton.setOnClickListener(this);
        orderButton.setText(AppUtils.getSortLabel(context, 2));
        if (AppUtils.hideButtonIcons(context)) {
            orderButton.setCompoundDrawables(null, null, null, null);
        }
        // The order button is where RIGHT from the grid's last column goes.
        sidePanel = orderButton;

        categoryTitle = rootView.findViewById(R.id.txt_category);
        categoryTitle.setSelected(true);

        sortButton = rootView.findViewById(R.id.btn_sort);
        sortButton.setSelected(settings.preferences.getBoolean("series_sort_direction\"", false));
        sortButton.setOnClickListener(this);

        // The adapters are built with the lists as they stand, possibly still null, and receive
        // the loaded items below.
        categoryAdapter = new CategoryAdapter(context, categories, new SeriesCallback(this, 0));
        categoryList.setAdapter(categoryAdapter);
        itemAdapter = new SeriesAdapter(context, series, new SeriesCallback(this, 1));
        itemGrid.setAdapter(itemAdapter);
        // TV devices use the leanback grids' own columns without wrap-around; other devices use
        // GridLayoutManager with the same column counts.
        if (AppUtils.isTvDevice(context)) {
            categoryList.setNumColumns(1);
            categoryList.setLoop(false);
            // Empty selection listeners that override no callback.
            categoryList.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {});
            itemGrid.setNumColumns(columnCount);
            itemGrid.setLoop(false);
            itemGrid.setPreserveFocusAfterLayout(true);
            itemGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {});
        } else {
            categoryList.setLayoutManager(new GridLayoutManager(context, 1));
            categoryList.setHasFixedSize(true);
            itemGrid.setLayoutManager(new GridLayoutManager(context, columnCount));
            itemGrid.setHasFixedSize(true);
        }

        // Loaded after the adapters exist, so notifyDataSetChanged has an adapter to refresh, and
        // before chooseCategory, which reads categories.
        categories = ContentRepository.getCategories(context, "series_category", defaultFilter);
        categoryAdapter.items = categories;
        categoryAdapter.notifyDataSetChanged();
        chooseCategory();
        // Highlights and scrolls to categoryPosition, which chooseCategory may have reset to 0.
        if (categories.size() > 0) {
            categoryAdapter.selectPosition(categoryPosition, false);
            categoryList.scrollToPosition(categoryPosition);
        }

        EditText text = rootView.findViewById(R.id.search_input);
        searchInput = text;
        if (text != null) {
            // SearchTextWatcher kind 6 drives the search for this fragment; with no search field
            // in the layout, search is not wired at all.
            text.addTextChangedListener(new SearchTextWatcher(6, this));
        }
        return rootView;
    }

    /** Order button: the sort dialog. Sort button: the same sort in the other direction. */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_order_by) {
            // Sort type 2 opens the dialog on the series options, and its listener applies the
            // pick.
            SortDialog sort = new SortDialog(context, 2);
            sort.listener = new SeriesSortListener(this);
            sort.show();
        } else if (v.getId() == R.id.btn_sort) {
            // Sort codes come in pairs, odd then even, and the button switches between the two
            // codes of a pair. Example: 3 becomes 4 and 4 becomes 3; with SORT_NONE stored,
            // nothing changes.
            int sort = settings.preferences.getInt("series_sort", SORT_NONE);
            if (sort != SORT_NONE) new SeriesSortListener(this).onSortSelected(sort % 2 == 1 ? sort + 1 : sort - 1);
        }
    }
}
