// Stand-in for Glide (image loading; not served by the registry): the entry point Glide.with(...).
package com.bumptech.glide;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Hands out a request manager bound to the context of a fragment or a view. */
public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.requireContext());
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
