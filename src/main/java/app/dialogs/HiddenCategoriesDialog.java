/*
 * Lets the user choose which categories of one kind (live, movie or series) to hide. It loads the
 * categories from ContentRepository into a checkable list. On confirm or the secondary action, it
 * writes the id and name of each category marked hidden into one JSON string in preferences, under
 * a key chosen by the category type. onSelectAll runs a Realm change and then refreshes the list.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.OrderedRealmCollectionImpl;

import java.util.List;

import org.json.JSONObject;

import app.ui.adapters.CheckableListAdapter;
import base.BaseListDialog;
import data.ContentRepository;
import prefs.AppPreferences;
import helpers.StringFormat;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.WordModels;
import app.player.ChangeCallback;

public final class HiddenCategoriesDialog extends BaseListDialog {

    public OrderedRealmCollectionImpl allCategories;
    public OrderedRealmCollectionImpl visibleCategories;
    public CheckableListAdapter adapter;

    public final AppPreferences settings;
    public final String categoryType;
    public final Context context;
    public final WordModels words;

    public HiddenCategoriesDialog(Context activity, String categoryType) {
        super(activity);
        context = activity;
        settings = new AppPreferences(activity);
        words = settings.getWordModels();
        this.categoryType = categoryType;
        initViews();
    }

    @Override
    public final void initViews() {
        super.initViews();
        // A null type leaves the list without an adapter and the title unset.
        if (categoryType == null) return;

        // vod_category picks the movie title, series_category picks the series title, and any
        // other value picks the live title.
        String header = !categoryType.equals("vod_category")
                ? !categoryType.equals("series_category") ? words.getHide_live_category() : words.getHide_series_category()
                : words.getHide_vod_category();

        titleText.setText(header);
        allCategories = visibleCategories = ContentRepository.getCategories(context, categoryType);

        adapter = new CheckableListAdapter(getContext(), visibleCategories);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickDispatcher(this,3));
    }

    @Override
    public final void onSecondaryAction() {
        saveHiddenCategories(allCategories);
    }

    @Override
    public final void onConfirm() {
        saveHiddenCategories(visibleCategories);
    }

    @Override
    public final void onSelectAll() {
        (ContentRepository.realm = ContentRepository.getRealm(context)).executeTransaction(new ChangeCallback(4,categoryType));
        adapter.updateItems(visibleCategories);
    }

    public final void saveHiddenCategories(List categories) {
        JSONObject hidden = new JSONObject();

        // Each category marked hidden adds one JSON entry keyed by its id followed by its name,
        // with value "1"; for id 12 and name News the key is "12News". A category whose accessors
        // throw is skipped.
        for (CategoryModel category : (List<CategoryModel>) categories) {
            try {
                if (category.isHidden())
                    hidden.put(category.getId() + category.getName(), "1");
            } catch (Exception ignored) { }
        }
        // The key follows the same type mapping as the title and then gets
        // AppPreferences.keySuffix appended, so movie categories are stored under
        // invisible_vod_categories plus that suffix.
        String key = !categoryType.equals("vod_category")
                ? !categoryType.equals("series_category") ? "invisible_live_categories" : "invisible_series_categories"
                : "invisible_vod_categories";
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putString(StringFormat.builderOf(key).append(AppPreferences.keySuffix).toString(), hidden.toString());
        editor.apply();
        editor.commit();
        dismiss();
    }
}
