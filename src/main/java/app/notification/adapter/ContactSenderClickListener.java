/*
 * Click handler that reaches the notification details fragment through the callback's outer
 * reference. It asks that fragment's NotificationViewModel2 to update the shown notification,
 * passing the sender id and the notification id as strings.
 */
package app.notification.adapter;

import android.view.View;

import app.notification.viewmodel.NotificationViewModel2;

import com.a2a.madfooatcom.notifications.model.Notification;
import com.a2a.madfooatcom.notifications.ui.NotificationsDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ContactSenderClickListener implements View.OnClickListener {
    public final NotificationsDetailsFragment.ContactSenderCallback owner;

    public ContactSenderClickListener(NotificationsDetailsFragment.ContactSenderCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onClick(View view) {
        NotificationsDetailsFragment notificationsDetailsFragment = this.owner.outer;
        NotificationViewModel2 notificationViewModel2 = notificationsDetailsFragment.viewModel;
        // A null sender id is sent as an empty string, never as null.
        String str = "";
        if (notificationViewModel2 != null) {
            Notification notification = notificationsDetailsFragment.notificationItem;
            if (notification != null) {
                String senderId = notification.getSenderId();
                if (senderId != null) {
                    str = senderId;
                }
                // The id is read a second time through the fragment's static getNotificationItem
                // accessor rather than from the local just checked. String.valueOf turns an id
                // such as 7 into "7".
                notificationViewModel2.updateNotification(str, String.valueOf(NotificationsDetailsFragment.getNotificationItem(this.owner.outer).getId()));
                return;
            }
            // Reached when the fragment's notificationItem was never assigned. The same applies to
            // viewModel below, so both must be set on the fragment before this listener can fire.
            Intrinsics.throwUninitializedPropertyAccessException("notificationItem");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
