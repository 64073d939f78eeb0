/*
 * Stand-in: Glide 4.9.0 under the short name the app calls. It hands on to the real Glide,
 * which does the loading: g is BitmapTransitionOptions.
 */
package com.bumptech.glide.c.d.a;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public final class g {

    public BitmapTransitionOptions options = new BitmapTransitionOptions();

    /** crossFade(duration) */
    public g a(int duration) {
        options = options.crossFade(duration);
        return this;
    }
}
