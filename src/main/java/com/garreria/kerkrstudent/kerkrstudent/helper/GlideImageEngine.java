/*
 * Adapts Glide to Matisse's ImageEngine so the media picker loads every image through Glide. Each
 * method center-crops to the requested pixel size. The two full-size loads run at high priority;
 * both thumbnail loads show the given placeholder; loadImage and the thumbnails fade in over 300
 * ms.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .override(resizeX, resizeY)
                        .centerCrop())
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(
                        new RequestOptions()
                                .placeholder(placeholder)
                                .override(resize, resize)
                                .centerCrop())
                .transition(new BitmapTransitionOptions().crossFade(300))
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(
                        new RequestOptions()
                                .priority(Priority.HIGH)
                                .override(resizeX, resizeY)
                                .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // This builds the same request as loadThumbnail.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(
                        new RequestOptions()
                                .placeholder(placeholder)
                                .override(resize, resize)
                                .centerCrop())
                .transition(new BitmapTransitionOptions().crossFade(300))
                .into(imageView);
    }
}
