// Stands in for the obfuscated com.bumptech.glide.Glide (b_2), handing on to the real Glide:
// c(ctx) its RequestManagerRetriever, f(ctx)/g(fragment) Glide.with; the retriever and the
// request manager are unnamed in the code, so they are nested wrappers here.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {

    private b_2() {
    }

    public static Retriever c(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    public static Manager f(Context context) {
        return new Manager(Glide.with(context));
    }

    public static Manager g(Fragment fragment) {
        return new Manager(Glide.with(fragment));
    }

    /** RequestManagerRetriever: c(activity) / b(context) = get. */
    public static final class Retriever {
        private final RequestManagerRetriever real;

        Retriever(RequestManagerRetriever real) {
            this.real = real;
        }

        public Manager c(FragmentActivity activity) {
            return new Manager(real.get(activity));
        }

        public Manager b(Context context) {
            return new Manager(real.get(context));
        }
    }

    /** RequestManager: r = load(model), p = load(resource id). */
    public static final class Manager {
        private final RequestManager real;

        Manager(RequestManager real) {
            this.real = real;
        }

        public n_2 r(Object model) {
            return new n_2(real.load(model));
        }

        public n_2 p(Integer resourceId) {
            return new n_2(real.load(resourceId));
        }
    }
}
