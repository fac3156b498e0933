/*
 * Focusable, clickable button that inflates the button_heart layout over the secondary button
 * background; it reads no XML attributes.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.smart.plus.R;

public class HeartButton extends ConstraintLayout {

    public HeartButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_heart, this, true);

        // Set after the superclass constructor, so it replaces any background given in XML.
        this.setBackgroundResource(R.drawable.button_secondary_bg);

        setFocusable(true);
        setClickable(true);

    }

}
