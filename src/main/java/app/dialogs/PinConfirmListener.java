/*
 * Callback that PinDialog calls once the entered PIN matches the stored one.
 */
package app.dialogs;

public interface PinConfirmListener {
    void onConfirm();
}
