/*
 * Stand-in: the picture picker's image engine, which is not served. Only the four loads that
 * GlideImageEngine implements: a(...) the image and its thumbnail, b(...) the GIF and its thumbnail.
 */
package com.zhihu.matisse.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface a_2 {

    void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
