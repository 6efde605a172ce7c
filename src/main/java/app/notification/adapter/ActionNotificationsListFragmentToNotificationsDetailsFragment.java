/*
 * Navigation action whose single argument is a Notification. getActionId names the navigation
 * action resource. getArguments packs the notification into a fresh Bundle under the key
 * notification_item, which NotificationsDetailsFragmentArgs.fromBundle reads back under that same
 * key. Equality, hashing and the text form all depend only on that notification.
 */
package app.notification.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.notifications.model.Notification;

import java.io.Serializable;

import app.util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class ActionNotificationsListFragmentToNotificationsDetailsFragment implements NavDirections {
    public final Notification notificationItem;

    public ActionNotificationsListFragmentToNotificationsDetailsFragment(Notification notification) {
        this.notificationItem = notification;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActionNotificationsListFragmentToNotificationsDetailsFragment) && Intrinsics.areEqual(this.notificationItem, ((ActionNotificationsListFragmentToNotificationsDetailsFragment) obj).notificationItem);
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_notificationsListFragment_to_notificationsDetailsFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The Parcelable check runs first, so a class that implements both interfaces is stored as
        // Parcelable. Both checks look at the Notification class and not at the instance, so a
        // null notificationItem is still put under the key.
        if (Parcelable.class.isAssignableFrom(Notification.class)) {
            bundle.putParcelable("notification_item", (Parcelable) (Object) this.notificationItem);
        } else if (Serializable.class.isAssignableFrom(Notification.class)) {
            bundle.putSerializable("notification_item", (Serializable) (Object) this.notificationItem);
        } else {
            // This branch is taken only when Notification implements neither interface, and then
            // every call to getArguments fails.
            throw new UnsupportedOperationException(ViewBindings.appendClassName(Notification.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        Notification notification = this.notificationItem;
        if (notification != null) {
            // A null notification hashes to 0, which fits equals, because that treats two null
            // items as equal.
            return notification.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = ViewBindings.newBuilder("ActionNotificationsListFragmentToNotificationsDetailsFragment(notificationItem=");
        sb.append(this.notificationItem);
        sb.append(")");
        return sb.toString();
    }
}
