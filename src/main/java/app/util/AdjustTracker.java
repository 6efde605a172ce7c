package app.util;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustTracker {

    public static final void trackEvent(String str) {
        if (str != null) {
            Adjust.trackEvent(new AdjustEvent(str));
        } else {
            Intrinsics.checkNotNullParameter(null, "eventName");
            throw null;
        }
    }
}
