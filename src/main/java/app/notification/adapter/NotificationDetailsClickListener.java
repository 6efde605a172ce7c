/*
 * Click handler that holds the notification details fragment directly. It tells the fragment's
 * NotificationViewModel2 to update the current notification, identified by its sender id and its
 * id as strings.
 */
package app.notification.adapter;

import android.view.View;

import app.notification.viewmodel.NotificationViewModel2;

import com.a2a.madfooatcom.notifications.model.Notification;
import com.a2a.madfooatcom.notifications.ui.NotificationsDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDetailsClickListener implements View.OnClickListener {
    public final NotificationsDetailsFragment owner;

    public NotificationDetailsClickListener(NotificationsDetailsFragment callback) {
        this.owner = callback;
    }

    @Override
    public final void onClick(View view) {
        NotificationsDetailsFragment notificationsDetailsFragment = this.owner;
        NotificationViewModel2 notificationViewModel2 = notificationsDetailsFragment.viewModel;
        // Default sent when the notification has no sender id, so updateNotification never gets a
        // null sender.
        String str = "";
        if (notificationViewModel2 != null) {
            Notification notification = notificationsDetailsFragment.notificationItem;
            if (notification != null) {
                String senderId = notification.getSenderId();
                if (senderId != null) {
                    str = senderId;
                }
                // The id is converted with String.valueOf, so a
                // numeric 7 becomes "7".
                notificationViewModel2.updateNotification(str, String.valueOf(notification.getId()));
                return;
            }
            // Thrown when the fragment's notificationItem was never assigned; the viewModel branch
            // below works the same way, so both must be initialised before the view can be
            // clicked.
            Intrinsics.throwUninitializedPropertyAccessException("notificationItem");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
