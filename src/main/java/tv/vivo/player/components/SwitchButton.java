/*
 * Inflates option_button and keeps the label and the bottom_color_view strip as public fields so
 * callers can restyle them. Focus changes go to FocusListener in mode 2, and clicks go to a new
 * ClickListener.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.smart.plus.R;

import attrs.StyleableAttrs;

import listeners.ClickListener;
import listeners.FocusListener;

/**
 * Option row whose name comes from the vp_name attribute, with its own focus and click listeners.
 */
public class SwitchButton extends ConstraintLayout {

    public TextView nameView;
    public View dividerView;

    public SwitchButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.option_button, this, true);

        nameView = findViewById(R.id.txt_name);
        dividerView = findViewById(R.id.bottom_color_view);

        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS);

        if (attributes != null) {
            // A missing vp_name gives null, which TextView shows as empty text.
            String name = attributes.getString(R.styleable.StyleableAttrs_vp_name);
            setName(name);
            attributes.recycle();
        }

        setFocusable(true);
        setClickable(true);

        setOnFocusChangeListener(new FocusListener(2, this));
        // Set in the constructor, so a later setOnClickListener call by a caller replaces it.
        setOnClickListener(new ClickListener());

    }

    public void setName(String name) {
        nameView.setText(name);
    }

}
