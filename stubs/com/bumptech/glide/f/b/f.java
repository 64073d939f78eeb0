/*
 * Stand-in: Glide 4.9.0 under the short name the app calls. It hands on to the real Glide,
 * which does the loading: f is Transition.
 */
package com.bumptech.glide.f.b;

import com.bumptech.glide.request.transition.Transition;

public interface f<R> extends Transition<R> {
}
