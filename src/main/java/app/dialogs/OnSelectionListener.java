/*
 * Receives the index picked in a single-choice list dialog when the choice is confirmed.
 */
package app.dialogs;

public interface OnSelectionListener {
    public void onSelected(int position);
}
