package app.client.core.notification.adapter;

import android.view.View;

import com.a2a.madfooatcom.notifications.model.Notification;
import com.a2a.madfooatcom.notifications.ui.NotificationsDetailsFragment;

/**
 * Retry for a merchant's failed mark-as-read: sends the shown notification's id to
 * updateNotification again (the merchant request names the merchant, not the sender).
 */
public final class NotificationDetailsMerchantClickListener implements View.OnClickListener {
    public final NotificationsDetailsFragment owner;

    public NotificationDetailsMerchantClickListener(NotificationsDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Notification notification = owner.notificationItem;
        String senderId = notification.getSenderId();
        owner.viewModel.updateNotification(senderId == null ? "" : senderId, String.valueOf(notification.getId()));
    }
}
