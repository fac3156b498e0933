/*
 * Checks an entered PIN against the stored pin_code when Yes is clicked. A match calls the
 * listener and then closes the dialog. A mismatch shows a toast and leaves the dialog open for
 * another try.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.smart.plus.R;

import base.BaseDialog;
import prefs.AppPreferences;
import toast.ToastUtils;

/**
 * Asks the user for the parent PIN. On a correct entry the
 * {@link PinConfirmListener#onConfirm()} callback is invoked.
 */
public final class PinDialog extends BaseDialog implements View.OnClickListener {

    public final EditText pinInput;
    public final PinConfirmListener listener;
    public final AppPreferences prefs;

    public PinDialog(Context context, PinConfirmListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dlg_pin);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        prefs = new AppPreferences(context);

        Button btnYes = findViewById(R.id.btn_yes);
        pinInput = findViewById(R.id.txt_pin);

        // Focus starts in the PIN field, so typing begins there.
        pinInput.requestFocus();

        btnYes.setOnClickListener(this);
        initViews();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_yes) {
            String val = pinInput.getText().toString().trim();
            // Read again on every click, so a PIN changed elsewhere applies at once. It defaults
            // to 0000 when the key is missing or holds another type.
            String savedPin = "0000";
            try {
                savedPin = prefs.sharedPreferences.getString("pin_code", "0000");
            } catch (Exception ignored) {
            }
            // Input is trimmed and compared ignoring case, so " 1234 " matches a stored 1234.
            if (val.equalsIgnoreCase(savedPin)) {
                listener.onConfirm();
                dismiss();
            } else {
                ToastUtils.makeText(getContext(), "PinCod is incorrect.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
