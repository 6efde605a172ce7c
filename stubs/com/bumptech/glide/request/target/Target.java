// Stand-in for Glide's Target (see Glide): what receives a loaded resource or the failure.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public interface Target<R> {
    /** Width or height meaning "the source's own size". */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    /** The resource is loaded; the transition is always null here. */
    void onResourceReady(R resource, Transition<? super R> transition);

    /** Loading failed; errorDrawable is the request's error drawable, or null. */
    void onLoadFailed(Drawable errorDrawable);

    /** The resource is no longer in use (this stand-in never clears a target). */
    void onLoadCleared(Drawable placeholder);
}
