/*
 * Image holder that loads a URL with Glide into the remote image, or falls back to a default
 * image: the saved app info logo URL if there is one, else the default_bg drawable. Only one of
 * the two image views is shown at a time, and setAttributes shows the progress bar before loading.
 * Load results go to ImageLoadListener, in mode 0 for the remote image and mode 1 for the default.
 * The view takes no focus or clicks.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.smart.plus.R;

import com.bumptech.glide.Glide;

import attrs.StyleableAttrs;

import listeners.ImageLoadListener;

import prefs.AppPreferences;

import tv.vivo.player.models.AppInfoModel;

import utils.AppUtils;

public class RemoteImageView extends ConstraintLayout {

    public Context context;

    public ImageView remoteImageView;
    public ImageView defaultImageView;
    public ProgressBar progressBar;

    /**
     * Color resource id, not a color value; loadDefaultImage resolves it before use.
     */
    public int placeholderColor = R.color.white_30;

    public RemoteImageView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.remote_image_view, this, true);

        remoteImageView = findViewById(R.id.remote_image_view);
        defaultImageView = findViewById(R.id.default_image_view);
        progressBar = findViewById(R.id.remote_image_progress_bar);

        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS);

        if (attributes != null) {
            attributes.recycle();
        }

        setFocusable(false);
        setClickable(false);
    }

    public final void loadDefaultImage() {

        // The placeholder color fills the background behind the default image.
        this.setBackgroundColor(context.getResources().getColor(this.placeholderColor));

        AppPreferences preferences = new AppPreferences(context);
        final AppInfoModel infoModel = preferences.getAppInfo();
        String defaultUrl = null;
        if (infoModel != null) {
            defaultUrl = infoModel.getLogo_url();
        }

        remoteImageView.setVisibility(GONE);
        defaultImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        defaultImageView.setVisibility(VISIBLE);

        // A missing logo URL and a failed logo load both end on default_bg.
        Glide.with(context)
                .load((AppUtils.isNullOrEmpty(defaultUrl)) ? R.drawable.default_bg : defaultUrl)
                .error(R.drawable.default_bg)
                .listener(new ImageLoadListener(this, 1))
                .into(defaultImageView);
    }

    /**
     * Shows the remote view and spinner first. A null or empty url, or any exception thrown while
     * starting the load, goes to loadDefaultImage, which hides the remote view again.
     */
    public void setAttributes(String url) {

        remoteImageView.setVisibility(VISIBLE);
        defaultImageView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);

        try {

            if (AppUtils.isNullOrEmpty(url)) {
                loadDefaultImage();
            } else {
                Glide.with(context)
                        .load(url)
                        .listener(new ImageLoadListener(this, 0))
                        .into(remoteImageView);
            }

        } catch (Exception e) {
            loadDefaultImage();
        }
    }

}
