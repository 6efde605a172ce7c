// Stand-in for Glide's RequestBuilder (see Glide): loads a bitmap, drawable resource, URL or file and hands it over.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.Target;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One image request. A Bitmap or a drawable resource is handed over at once, on the calling
 * thread. A file path (or file: URI) is read with BitmapFactory, also at once. An http or https
 * URL is read on a background thread and the result is posted to the main thread. Anything else
 * (null, an empty string, other schemes, unreadable data) fails: a view then shows the error
 * drawable, a target gets onLoadFailed. Resources keep their source size.
 */
public final class RequestBuilder<T> {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "image-request");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request per view, so that a slower earlier download does not overwrite it. */
    private static final Map<ImageView, Object> LATEST = new WeakHashMap<>();

    private final Context context;
    private final Class<T> resultType;
    private Object source;
    private int placeholderId;
    private int errorId;

    RequestBuilder(Context context, Class<T> resultType) {
        this.context = context;
        this.resultType = resultType;
    }

    public RequestBuilder<T> load(Bitmap bitmap) {
        source = bitmap;
        return this;
    }

    public RequestBuilder<T> load(int drawableId) {
        source = drawableId;
        return this;
    }

    public RequestBuilder<T> load(String urlOrPath) {
        source = urlOrPath;
        return this;
    }

    /** Drawable resource shown on a view while the image loads. */
    public RequestBuilder<T> placeholder(int drawableId) {
        placeholderId = drawableId;
        return this;
    }

    /** Drawable resource shown on a view (or passed to onLoadFailed) when loading fails. */
    public RequestBuilder<T> error(int drawableId) {
        errorId = drawableId;
        return this;
    }

    public void into(final ImageView view) {
        final Object token = new Object();
        LATEST.put(view, token);
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        start(new Receiver() {
            @Override
            public void loaded(Object image) {
                if (LATEST.get(view) != token) {
                    return;
                }
                if (image instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) image);
                } else {
                    view.setImageDrawable((Drawable) image);
                }
            }

            @Override
            public void failed() {
                if (LATEST.get(view) == token && errorId != 0) {
                    view.setImageResource(errorId);
                }
            }
        });
    }

    public <Y extends Target<T>> Y into(final Y target) {
        start(new Receiver() {
            @Override
            public void loaded(Object image) {
                target.onResourceReady(convert(image), null);
            }

            @Override
            public void failed() {
                target.onLoadFailed(errorDrawable());
            }
        });
        return target;
    }

    private interface Receiver {
        /** A Bitmap or a Drawable. */
        void loaded(Object image);

        void failed();
    }

    private void start(final Receiver receiver) {
        final Object what = source;
        if (what instanceof String && isHttp((String) what)) {
            final Handler main = new Handler(Looper.getMainLooper());
            NETWORK.execute(() -> {
                final Bitmap bitmap = download((String) what);
                main.post(() -> {
                    if (bitmap != null) {
                        receiver.loaded(bitmap);
                    } else {
                        receiver.failed();
                    }
                });
            });
            return;
        }
        Object image = null;
        try {
            if (what instanceof Bitmap) {
                image = what;
            } else if (what instanceof Integer) {
                image = ContextCompat.getDrawable(context, (Integer) what);
            } else if (what instanceof String) {
                String path = filePath((String) what);
                image = path == null ? null : BitmapFactory.decodeFile(path);
            }
        } catch (RuntimeException e) {
            image = null; // e.g. Resources.NotFoundException
        }
        if (image != null) {
            receiver.loaded(image);
        } else {
            receiver.failed();
        }
    }

    private static boolean isHttp(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    private static String filePath(String text) {
        if (text.startsWith("file:")) {
            return Uri.parse(text).getPath();
        }
        return text.startsWith("/") ? text : null;
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private Drawable errorDrawable() {
        if (errorId == 0) {
            return null;
        }
        try {
            return ContextCompat.getDrawable(context, errorId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The loaded Bitmap or Drawable as the type this request delivers. */
    private T convert(Object image) {
        if (resultType == Bitmap.class) {
            return resultType.cast(image instanceof Bitmap ? image : toBitmap((Drawable) image));
        }
        return resultType.cast(image instanceof Drawable ? image
                : new BitmapDrawable(context.getResources(), (Bitmap) image));
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
