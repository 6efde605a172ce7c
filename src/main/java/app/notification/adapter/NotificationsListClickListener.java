/*
 * Click handler that has the notifications list fragment's NotificationViewModel reload the
 * notifications, for example for a retry button.
 */
package app.notification.adapter;

import android.view.View;

import app.notification.viewmodel.NotificationViewModel;

import com.a2a.madfooatcom.notifications.ui.NotificationsListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsListClickListener implements View.OnClickListener {
    public final NotificationsListFragment owner;

    public NotificationsListClickListener(NotificationsListFragment callback) {
        this.owner = callback;
    }

    @Override
    public final void onClick(View view) {
        NotificationViewModel notificationViewModel = this.owner.viewModel;
        if (notificationViewModel != null) {
            notificationViewModel.loadNotifications();
        } else {
            // The fragment's viewModel must be assigned before a click; otherwise this throws the
            // uninitialised-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
