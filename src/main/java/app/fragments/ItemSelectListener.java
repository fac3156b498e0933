/*
 * Callback contract that delivers a chosen list position along with the current query text.
 */
package app.fragments;

public interface ItemSelectListener {
    void onItemSelected(final int position, final String currentQuery);
}
