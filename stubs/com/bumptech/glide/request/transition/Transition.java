// Stand-in for Glide's Transition (see Glide): only the type is used; this stand-in never animates.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
