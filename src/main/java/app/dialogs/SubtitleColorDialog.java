/*
 * Lets the user pick a subtitle text color (mode 0) or background color (any other mode) from a
 * horizontal swatch grid. A preview line is styled from the saved subtitle size, color and
 * background. In background mode a seek bar also sets the background opacity; each user move saves
 * the value, updates the percentage label, pushes the alpha to the swatch adapter and repaints the
 * preview. Color picks go to a ScreenResultHandler with kind 5 and this dialog.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ScreenResultHandler;
import app.smart.plus.R;
import app.ui.adapters.ColorPickerAdapter;

import base.BaseDialog;
import listeners.FocusListener;
import prefs.AppPreferences;
import utils.AppUtils;

import java.util.Objects;

import tv.vivo.player.models.WordModels;

public final class SubtitleColorDialog extends BaseDialog implements SeekBar.OnSeekBarChangeListener {

    /**
     * The mode value that means text color; any other mode edits the background.
     */
    public static final int DEFAULT_COLOR_MODE = 0;
    public final int mode;
    /**
     * Alpha given to the swatch adapter: always 255 in text mode, otherwise the saved background
     * alpha.
     */
    public int alpha = 0;
    public TextView headerText;
    public TextView exampleText;
    public HorizontalGridView colorsList;
    public LinearLayout transparencyLayout;
    public TextView transparencyText;
    public SeekBar transparencySeekBar;
    public AppPreferences prefs;
    public WordModels words;
    public ColorPickerAdapter colorAdapter;
    public SubtitleColorDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
        setContentView(R.layout.dlg_subtitle_color);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        headerText = findViewById(R.id.header_text);
        exampleText = findViewById(R.id.txt_example);
        colorsList = findViewById(R.id.colors_list);
        transparencyLayout = findViewById(R.id.subtitle_transparency_layout);
        transparencySeekBar = findViewById(R.id.subtitle_transparency_seek_bar);
        transparencySeekBar.setOnSeekBarChangeListener(this);
        transparencyText = findViewById(R.id.txt_subtitle_transparency);

        prefs = new AppPreferences(getContext());
        words = prefs.getWordModels();

        exampleText.setTextSize(prefs.getSubtitleSize());
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // saved colors must be valid color strings.
        exampleText.setTextColor(Color.parseColor(prefs.getSubtitleColor()));
        int baseColor = Color.parseColor(prefs.getSubtitleBackgroundColor());
        // Combines the saved background RGB with the separately saved alpha. For example, #000000
        // at alpha 128 gives a half-transparent black.
        exampleText.setBackground(new ColorDrawable(Color.argb(prefs.getSubtitleBackgroundAlpha(), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))));
        headerText.setText((mode == DEFAULT_COLOR_MODE) ? words.getSubtitle_color() : words.getSubtitle_background());

        alpha = (mode == DEFAULT_COLOR_MODE) ? 255 : prefs.getSubtitleBackgroundAlpha();

        colorAdapter = new ColorPickerAdapter(getContext(), AppUtils.getColorList(), mode, alpha, new ScreenResultHandler(this, 5));
        // Shows alpha as a whole percentage using integer division: 128 * 100 / 255 = 50, and 255
        // gives 100.
        transparencyText.setText(String.valueOf(prefs.getSubtitleBackgroundAlpha() * 100 / 255));
        transparencySeekBar.setProgress(prefs.getSubtitleBackgroundAlpha());
        transparencySeekBar.setOnFocusChangeListener(new FocusListener(4, this));

        // Text color has no opacity setting, so the seek bar row is hidden.
        if(mode == DEFAULT_COLOR_MODE){
            transparencyLayout.setVisibility(View.GONE);
        }
        colorsList.setAdapter(colorAdapter);

        // On large screens the grid becomes a one-row horizontal GridLayoutManager.
        if (AppUtils.isLargeScreen(getContext())) {
            colorsList.setHasFixedSize(true);
            colorsList.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic changes, such as the setProgress call during initViews, are skipped, so
        // only user moves are saved.
        if (fromUser) {
            prefs.putInt(progress, "subtitle_background_opacity");
            transparencyText.setText(String.valueOf((progress * 100 / 255)));
            // Reads the alpha back through prefs after saving it, so the adapter and the preview
            // use the stored value.
            alpha = (mode == DEFAULT_COLOR_MODE) ? 255 : prefs.getSubtitleBackgroundAlpha();
            colorAdapter.alpha = alpha;
            colorAdapter.focusRequested = true;
            colorAdapter.notifyDataSetChanged();
            int baseColor = Color.parseColor(prefs.getSubtitleBackgroundColor());
            exampleText.setBackground(new ColorDrawable(Color.argb(alpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
