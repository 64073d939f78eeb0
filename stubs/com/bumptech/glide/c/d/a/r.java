/*
 * Stand-in: Glide 4.9.0 under the short name the app calls. It hands on to the real Glide,
 * which does the loading: r is RoundedCorners.
 */
package com.bumptech.glide.c.d.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.security.MessageDigest;

public final class r implements Transformation<Bitmap> {

    private final RoundedCorners corners;

    public r(int roundingRadius) {
        corners = new RoundedCorners(roundingRadius);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        return corners.transform(context, resource, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        corners.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r && corners.equals(((r) o).corners);
    }

    @Override
    public int hashCode() {
        return corners.hashCode();
    }
}
