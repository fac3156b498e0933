/*
 * Menu tile that inflates item_menu and styles it from XML: name, icon and its size, text size,
 * gap size, orientation and bottom strip color. On TV devices the name is marked selected. Focus
 * changes go to FocusListener in mode 1.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.smart.plus.R;

import attrs.StyleableAttrs;

import listeners.FocusListener;

import utils.AppUtils;

public class Menu extends ConstraintLayout {

    public ImageView logoView;
    public LinearLayout contentLayout;

    public TextView nameView;
    public View bottomColorView;

    public int iconSize;

    public Menu(@NonNull Context context, AttributeSet attrs) {

        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_menu, this, true);

        nameView = findViewById(R.id.txt_name);

        // Selected state lets a marquee-ellipsized TextView scroll without having focus.
        if(AppUtils.isTvDevice(getContext())){
            nameView.setSelected(true);
        }

        logoView = findViewById(R.id.image_logo);

        contentLayout = findViewById(R.id.menu_content);
        bottomColorView = findViewById(R.id.bottom_color_view);

        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS);

        if (attributes != null) {

            String name = attributes.getString(R.styleable.StyleableAttrs_vp_name);
            setName(name);

            // Read before setImage below so the icon picks up this size; 0 keeps the size from the
            // layout.
            this.iconSize = attributes.getDimensionPixelSize(R.styleable.StyleableAttrs_vp_icon_size, 0);
            // getDimension already returns pixels, so the size is applied in px to avoid scaling
            // it twice.
            float textSize = attributes.getDimension(R.styleable.StyleableAttrs_vp_text_size, 0);
            if (textSize != 0) this.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            int gapSide = attributes.getDimensionPixelSize(R.styleable.StyleableAttrs_vp_gap, 0);

            // Square spacer: for example, vp_gap of 16px gives a 16×16 gap view.
            if(gapSide!=0){
                View gapView = findViewById(R.id.gap);
                gapView.setLayoutParams(new LinearLayout.LayoutParams(gapSide, gapSide));
            }

            int image = attributes.getResourceId(R.styleable.StyleableAttrs_vp_icon, 0);
            setImage(image);

            // Vertical by default; 0 gives a horizontal row.
            int orientation = attributes.getInteger(R.styleable.StyleableAttrs_vp_orientation, LinearLayout.VERTICAL);
            contentLayout.setOrientation(orientation);

            @ColorInt int bottomColor = attributes.getColor(R.styleable.StyleableAttrs_vp_bottom_color, 0x0);
            // 0 counts as unset, which keeps the layout's strip color.
            if (bottomColor != 0) bottomColorView.setBackgroundColor(bottomColor);

            attributes.recycle();
        }

        setOnFocusChangeListener(new FocusListener(1, this));
        setFocusable(true);
        setClickable(true);

    }

    /**
     * When iconSize is set, this replaces the icon's layout params with new square LinearLayout
     * params (48px gives 48×48), which drops any margins or weight from the layout file.
     */
    public void setImage(int resId) {
        logoView.setImageResource(resId);
        if(iconSize!=0) logoView.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
    }

    public void setName(String name) {
        nameView.setText(name);
    }

}
