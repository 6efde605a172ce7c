/*
 * Typed navigation arguments for the notification details screen, holding one Notification.
 * fromBundle rebuilds them from the Bundle made by the list-to-details action's getArguments,
 * which uses the same key, notification_item. Equality, hashing and the text form depend only on
 * that notification, so two args with equal notifications are interchangeable.
 */
package app.notification.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.notifications.model.Notification;

import java.io.Serializable;

import app.util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsDetailsFragmentArgs implements NavArgs {
    public final Notification notificationItem;

    public NotificationsDetailsFragmentArgs(Notification notification) {
        this.notificationItem = notification;
    }

    public static final NotificationsDetailsFragmentArgs fromBundle(Bundle bundle) {
        if (bundle != null) {
            // The key has no default value, so a bundle without it is rejected here before any
            // read.
            if (!ViewBindings.containsArgument(NotificationsDetailsFragmentArgs.class, bundle, "notification_item")) {
                throw new IllegalArgumentException("Required argument \"notification_item\" is missing and does not have an android:defaultValue");
            }
            Object obj;
            // Notification only has to be Parcelable or Serializable. The untyped bundle.get then
            // reads the value back whichever way getArguments stored it.
            if (Parcelable.class.isAssignableFrom(Notification.class) || Serializable.class.isAssignableFrom(Notification.class)) {
                obj = bundle.get("notification_item");
            } else {
                throw new UnsupportedOperationException(ViewBindings.appendClassName(Notification.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            // Casting null is allowed, so a key that is present but holds null gives args with a
            // null notificationItem instead of an error.
            return new NotificationsDetailsFragmentArgs((Notification) obj);
        }
        // A null bundle fails the Kotlin parameter check instead of being treated as empty.
        Intrinsics.checkNotNullParameter(null, "bundle");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NotificationsDetailsFragmentArgs) && Intrinsics.areEqual(this.notificationItem, ((NotificationsDetailsFragmentArgs) obj).notificationItem);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Notification notification = this.notificationItem;
        if (notification != null) {
            // A null notification hashes to 0, in line with equals, which counts two null items as
            // equal.
            return notification.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = ViewBindings.newBuilder("NotificationsDetailsFragmentArgs(notificationItem=");
        sb.append(this.notificationItem);
        sb.append(")");
        return sb.toString();
    }
}
