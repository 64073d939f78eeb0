/*
 * Writes a bitmap into the device's image media store and reports whether the store accepted it.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Saves pictures where the gallery finds them.
 */
public class BitmapSaver {

    public static boolean saveToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // The current millis keep titles apart, and the title also serves as the description.
        String title = "IMG_" + System.currentTimeMillis();
        // insertImage returns null when the insert fails, and that becomes false here.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title) != null;
    }
}
