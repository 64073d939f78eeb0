/*
 * Stand-in: Glide 4.9.0 under the short name the app calls. It hands on to the real Glide,
 * which does the loading: g_2 is Priority.
 */
package com.bumptech.glide;

public enum g_2 {
    HIGH
}
