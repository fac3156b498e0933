/*
 * Glide request listener for RemoteImageView: both outcomes hide the progress bar, and returning
 * false lets Glide go on to set the image or the error drawable on the target itself.
 */
package listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import tv.vivo.player.components.RemoteImageView;

/**
 * Ends RemoteImageView's loading state. Kind 0 is the remote image: a failure falls back to the
 * default image. Kind 1 is that fallback image.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final RemoteImageView view;
    public final int kind;

    public ImageLoadListener(RemoteImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        view.progressBar.setVisibility(View.GONE);
        // Posted, since a new load must not start from inside this request's callback.
        if (kind == 0) view.post(view::loadDefaultImage);
        // Kind 1 never retries, so a failing default image cannot start a loop of loads.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        view.progressBar.setVisibility(View.GONE);
        return false;
    }
}
