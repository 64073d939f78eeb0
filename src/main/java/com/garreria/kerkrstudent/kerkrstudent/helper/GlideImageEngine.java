package com.garreria.kerkrstudent.kerkrstudent.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.g_2;

/**
 * Each override loads uri into imageView through Glide and passes the requested size through
 * unchanged.
 */
public class GlideImageEngine implements com.zhihu.matisse.a.a_2 {

    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        com.bumptech.glide.c_2.b(context)
                .a(uri)
                .a(new com.bumptech.glide.f.d_2()
                        .a(g_2.HIGH)
                        .a(resizeX, resizeY)
                        .e())
                .a(new com.bumptech.glide.c.d.c.b_2().a(300))
                .a(imageView);
    }

    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        com.bumptech.glide.c_2.b(context)
                .f()
                .a(uri)
                .a(
                        new com.bumptech.glide.f.d_2()
                                .a(placeholder)
                                .a(resize, resize)
                                .e())
                .a(new com.bumptech.glide.c.d.a.g().a(300))
                .a(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        com.bumptech.glide.c_2.b(context)
                .g()
                .a(uri)
                .a(
                        new com.bumptech.glide.f.d_2()
                                .a(g_2.HIGH)
                                .a(resizeX, resizeY)
                                .e())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // This builds the same request as the other (int, Drawable) override. The two differ only
        // in which interface method they implement.
        com.bumptech.glide.c_2.b(context)
                .f()
                .a(uri)
                .a(
                        new com.bumptech.glide.f.d_2()
                                .a(placeholder)
                                .a(resize, resize)
                                .e())
                .a(new com.bumptech.glide.c.d.a.g().a(300))
                .a(imageView);
    }
}
