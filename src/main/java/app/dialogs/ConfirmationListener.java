/*
 * Callback pair that a confirmation dialog calls after closing, one per button.
 */
package app.dialogs;

public interface ConfirmationListener {
    void onConfirm();

    void onCancel();
}
