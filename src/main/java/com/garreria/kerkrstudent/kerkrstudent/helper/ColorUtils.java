/*
 * Combines a palette swatch's RGB with a caller-given alpha fraction into one ARGB color int.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper;

import android.support.v7.graphics.Palette;

public class ColorUtils {
    public static int withAlpha(float alpha, Palette.Swatch swatch) {

        // Extract RGB components
        int color = swatch.getRgb();
        color &= 0x00ffffff;

        // Convert to 0..255
        int alphaInt = Math.min(255, Math.max(0, (int) (alpha * 255)));

        // Apply to color
        color += (alphaInt << 24);

        return color;
    }
}
