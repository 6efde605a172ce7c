package app.util;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustTracker {

    /** The login screen's own event token, tracked like any other event. */
    public static final void trackLoginScreen(String token) {
        trackEvent(token);
    }

    public static final void trackEvent(String str) {
        if (str != null) {
            Adjust.trackEvent(new AdjustEvent(str));
        } else {
            Intrinsics.checkNotNullParameter(null, "eventName");
            throw null;
        }
    }
}
