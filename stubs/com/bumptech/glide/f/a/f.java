/*
 * Stand-in: Glide 4.9.0 under the short name the app calls. It hands on to the real Glide,
 * which does the loading: f is a SimpleTarget whose a(resource, transition) is onResourceReady.
 */
package com.bumptech.glide.f.a;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class f<T> extends SimpleTarget<T> {

    public abstract void a(T resource, com.bumptech.glide.f.b.f<? super T> transition);

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        a(resource, transition == null ? null : transition::transition);
    }
}
