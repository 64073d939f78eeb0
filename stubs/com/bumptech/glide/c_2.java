/*
 * Stand-in: Glide 4.9.0 under the short name the app calls. It hands on to the real Glide,
 * which does the loading: b(context) is Glide.with(context).
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class c_2 {

    private final RequestManager manager;

    private c_2(RequestManager manager) {
        this.manager = manager;
    }

    public static c_2 b(Context context) {
        return new c_2(Glide.with(context));
    }

    /** asBitmap() */
    public Request<Bitmap> f() {
        return new Request<>(manager.asBitmap());
    }

    /** asGif() */
    public Request<GifDrawable> g() {
        return new Request<>(manager.asGif());
    }

    /** load(model) */
    public Request<Drawable> a(Object model) {
        return new Request<>(manager.load(model));
    }

    /** A RequestBuilder. */
    public static final class Request<T> {

        private final RequestBuilder<T> builder;

        Request(RequestBuilder<T> builder) {
            this.builder = builder;
        }

        /** load(model) */
        public Request<T> a(Object model) {
            builder.load(model);
            return this;
        }

        /** apply(options) */
        public Request<T> a(com.bumptech.glide.f.d_2 options) {
            builder.apply(options);
            return this;
        }

        /** transition(a bitmap cross-fade) */
        @SuppressWarnings("unchecked")
        public Request<T> a(com.bumptech.glide.c.d.a.g options) {
            builder.transition((TransitionOptions) options.options);
            return this;
        }

        /** transition(a drawable cross-fade) */
        @SuppressWarnings("unchecked")
        public Request<T> a(com.bumptech.glide.c.d.c.b_2 options) {
            builder.transition((TransitionOptions) options.options);
            return this;
        }

        /** into(imageView) */
        public void a(ImageView imageView) {
            builder.into(imageView);
        }

        /** into(target) */
        public void a(com.bumptech.glide.f.a.f<T> target) {
            builder.into(target);
        }
    }
}
