/*
 * A single-choice list dialog over a checkable adapter; the caller's OnSelectionListener receives
 * the chosen index when onConfirm runs, and then the dialog closes. create builds the dialog, then
 * pushes the items, the title and the selected index into the views and the adapter.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import app.ui.adapters.CheckableListAdapter;

import java.util.ArrayList;
import java.util.List;

import base.BaseListDialog;
import utils.AppUtils;

public final class ThemeListDialog
extends BaseListDialog {
    public CheckableListAdapter adapter;
    public OnSelectionListener listener;
    public List items;

    protected ThemeListDialog() {
        super(null);
    }

    public ThemeListDialog(Context context) {
        super(context);
    }

    /**
     * adapter is assigned only in initViews, so create depends on initViews having run during
     * construction; items and selectedIndex were not yet set at that point, which is why they are
     * applied here afterwards.
     */
    public static ThemeListDialog create(Context context, String title, int selected, ArrayList items, OnSelectionListener listener) {
        ThemeListDialog themeListDialog = new ThemeListDialog(context);
        themeListDialog.listener = listener;
        themeListDialog.items = items;
        themeListDialog.adapter.updateItems(items);
        themeListDialog.titleText.setText(title);
        themeListDialog.selectedIndex = selected;
        themeListDialog.adapter.selectSingle(selected);
        themeListDialog.listView.setSelection(selected);
        themeListDialog.listView.smoothScrollToPosition(selected);
        return themeListDialog;
    }

    @Override
    public final void onConfirm() {
        // Reports whatever selectedIndex holds at the moment of confirming.
        this.listener.onSelected(this.selectedIndex);
        this.dismiss();
    }

    @Override
    public final void initViews() {
        super.initViews();
        this.prepareLayout();
        this.adapter = new CheckableListAdapter(this.getContext(), this.items, this.selectedIndex);
        this.listView.setAdapter(this.adapter);
        this.listView.setSelection(this.selectedIndex);
        this.listView.smoothScrollToPosition(this.selectedIndex);
        this.listView.setOnItemClickListener(new ItemClickDispatcher(this, 6));
        // Only one item can be chosen, so the select-all button is hidden.
        this.selectAllButton.setVisibility(View.GONE);
        if (AppUtils.isTvDevice(this.getContext())) {
            this.okButton.setVisibility(View.GONE);
        }
    }
}
