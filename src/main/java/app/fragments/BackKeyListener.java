package app.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
	// Swallows the back key so the dialog cannot be closed with it.
	@Override
	public final boolean onKey(DialogInterface localDialogInterface, int localInt, KeyEvent localKeyEvent) {
		// Action 0 is ACTION_DOWN and key 4 is KEYCODE_BACK; returning true consumes the press.
		return localKeyEvent.getAction() == 0 && localKeyEvent.getKeyCode() == 4;
	}
}
