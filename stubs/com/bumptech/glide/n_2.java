// Stands in for the obfuscated com.bumptech.glide.RequestBuilder (n_2), wrapping the real
// RequestBuilder<Drawable>: o placeholder, g error, B into.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class n_2 extends d2.a_2 {

    private RequestBuilder<Drawable> real;

    n_2(RequestBuilder<Drawable> real) {
        this.real = real;
    }

    @Override
    public n_2 o(int resourceId) {
        real = real.placeholder(resourceId);
        return this;
    }

    @Override
    public n_2 g(int resourceId) {
        real = real.error(resourceId);
        return this;
    }

    public void B(ImageView view) {
        real.into(view);
    }
}
