// Stand-in for Glide's RequestManager (see Glide): starts a request for a bitmap or a drawable.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A request whose result is delivered as a Bitmap. */
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, Bitmap.class);
    }

    /** A request for the image at a URL (http or https) or a file path, delivered as a Drawable. */
    public RequestBuilder<Drawable> load(String source) {
        return new RequestBuilder<>(context, Drawable.class).load(source);
    }
}
