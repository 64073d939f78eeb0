/*
 * Stand-in: Glide 4.9.0 under the short name the app calls. It hands on to the real Glide,
 * which does the loading: b_2 is DrawableTransitionOptions.
 */
package com.bumptech.glide.c.d.c;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class b_2 {

    public DrawableTransitionOptions options = new DrawableTransitionOptions();

    /** crossFade(duration) */
    public b_2 a(int duration) {
        options = options.crossFade(duration);
        return this;
    }
}
