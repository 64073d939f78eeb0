/*
 * Stand-in: Glide 4.9.0 under the short name the app calls. It hands on to the real Glide,
 * which does the loading: d_2 is RequestOptions.
 */
package com.bumptech.glide.f;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class d_2 extends RequestOptions {

    /** placeholderOf(resourceId) */
    public static d_2 a(int resourceId) {
        return new d_2().b(resourceId);
    }

    /** bitmapTransform(transformation) */
    public static d_2 a(Transformation<Bitmap> transformation) {
        d_2 options = new d_2();
        options.transform(transformation);
        return options;
    }

    /** placeholder(resourceId) */
    public d_2 b(int resourceId) {
        placeholder(resourceId);
        return this;
    }

    /** error(resourceId) */
    public d_2 c(int resourceId) {
        error(resourceId);
        return this;
    }

    /** priority(priority) */
    public d_2 a(g_2 priority) {
        priority(Priority.valueOf(priority.name()));
        return this;
    }

    /** override(width, height) */
    public d_2 a(int width, int height) {
        override(width, height);
        return this;
    }

    /** placeholder(drawable) */
    public d_2 a(Drawable drawable) {
        placeholder(drawable);
        return this;
    }

    /** centerCrop() */
    public d_2 e() {
        centerCrop();
        return this;
    }
}
