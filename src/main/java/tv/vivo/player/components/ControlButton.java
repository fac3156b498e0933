/*
 * Labeled icon button built from the control_button layout and styled from XML: vp_name gives the
 * text, vp_icon the image and vp_bottom_color the strip under it. It is focusable and clickable,
 * and focus changes go to FocusListener in mode 0.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.smart.plus.R;

import attrs.StyleableAttrs;

import listeners.FocusListener;

public class ControlButton extends ConstraintLayout {

    public TextView nameView;
    public ImageView iconView;
    public View bottomColorView;

    public ControlButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.control_button, this, true);

        nameView = findViewById(R.id.name);
        iconView = findViewById(R.id.icon);
        bottomColorView = findViewById(R.id.bottom_color_view);

        // All values must be read before recycle below, because the TypedArray cannot be used
        // after that.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS);

        if (attributes != null) {
            String name = attributes.getString(R.styleable.StyleableAttrs_vp_name);
            setName(name);
            // A missing vp_icon yields 0, which clears the image.
            int image = attributes.getResourceId(R.styleable.StyleableAttrs_vp_icon, 0);
            setImage(image);

            @ColorInt int bottomColor = attributes.getColor(R.styleable.StyleableAttrs_vp_bottom_color, 0x0);
            // 0 doubles as "unset", so fully transparent black can't be chosen and the layout's
            // own strip color stays.
            if (bottomColor != 0) {
                bottomColorView.setBackgroundColor(bottomColor);
            }

            attributes.recycle();
        }


        setClickable(true);
        setFocusable(true);
        setOnFocusChangeListener(new FocusListener(0, this));

    }

    public void setImage(int resId) {
        iconView.setImageResource(resId);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

}
