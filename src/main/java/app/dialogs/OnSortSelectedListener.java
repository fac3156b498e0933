/*
 * Callback receiving the sort position the user confirmed in SortDialog.
 */
package app.dialogs;

public interface OnSortSelectedListener {
    void onSortSelected(int index);
}
