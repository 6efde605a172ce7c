// Stand-in for Glide's CustomTarget (see Glide): a target with a requested size; callers override it.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

/**
 * Base for targets that are not views. Resources are always delivered at their source size,
 * whatever size is asked for.
 */
public abstract class CustomTarget<T> implements Target<T> {
    public CustomTarget() {
        this(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    public CustomTarget(int width, int height) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
