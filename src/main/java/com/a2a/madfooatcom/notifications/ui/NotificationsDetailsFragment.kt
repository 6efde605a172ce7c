/*
 * Shows one notification received through navigation arguments and, if it is unread, asks the view
 * model to mark it as read before filling the title, date and description. The fields must be
 * ready in order: onCreate creates the view model, onCreateView stores the notification, and
 * onViewCreated uses both. If the notification is already read, the texts are filled at once.
 * Otherwise they are filled when customerResult or merchantResult reports Success. Both results
 * show progress only while Loading and pass a Failure to mapPayError with a listener built on this
 * fragment.
 */
package com.a2a.madfooatcom.notifications.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.ResourceIds
import app.notification.adapter.NotificationDetailsClickListener
import app.client.core.notification.adapter.NotificationDetailsMerchantClickListener
import app.notification.adapter.NotificationsDetailsFragmentArgs
import app.notification.mapping.UpdateNotificationResult
import app.notification.viewmodel.NotificationViewModel2 as NotificationDetailsViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.notifications.model.Notification
import app.util.ViewUtils

class NotificationsDetailsFragment : AbstractBaseFragment() {
    /**
     * Resolved lazily from the fragment's arguments on first access, which happens in
     * onCreateView.
     */
    private val navArgs: NotificationsDetailsFragmentArgs by navArgs()
    /**
     * Assigned in onCreate. It must exist before onViewCreated calls updateNotification and
     * observes its results.
     */
    lateinit var viewModel: NotificationDetailsViewModel
    /**
     * Assigned in onCreateView. Reading it earlier, including through getNotificationItem, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationItem: Notification

    /** The screen as [app.notification.adapter.ContactSenderClickListener] reaches it. */
    class ContactSenderCallback(@JvmField val outer: NotificationsDetailsFragment)

    companion object {
        /**
         * Static so Java callers can read the current notification without going through the
         * Kotlin property.
         */
        @JvmStatic
        fun getNotificationItem(fragment: NotificationsDetailsFragment) = fragment.notificationItem
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.notifications_details_fragment, container, false)
        // The !! throws NullPointerException when the navigation argument holds no notification.
        notificationItem = navArgs.notificationItem!!
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an explicit false starts the update. A readFlag of true or null takes the else
        // branch and shows the texts at once.
        if (notificationItem.readFlag == false) {
            // Unread: mark it as read first, the texts are shown once the update succeeds
            viewModel.updateNotification((notificationItem.senderId ?: ""),notificationItem.id.toString())
        } else {
            view.findViewById<AppCompatTextView>(ResourceIds.mTitleNotificationTextAppCompatTextView).text =
                notificationItem.title
            // A null msgDate, or a null result from parseDate, leaves the date text empty rather
            // than formatting it.
            view.findViewById<AppCompatTextView>(ResourceIds.mDateNotificationTextAppCompatTextView).text =
                notificationItem.msgDate?.let { ViewUtils.parseDate(it) }?.let { ViewUtils.formatDate(it) } ?: ""
            view.findViewById<AppCompatTextView>(ResourceIds.mDescriptionNotificationTextAppCompatTextView).text =
                notificationItem.text
        }
        // Bound to viewLifecycleOwner, so states that arrive after the view is destroyed are not
        // delivered here.
        viewModel.customerResult.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                // Progress is shown for Loading and hidden for every other non-null state,
                // including Success and Failure.
                showProgress(state == UpdateNotificationResult.CustomerState.Loading)
                if (state is UpdateNotificationResult.CustomerState.Success) {
                    view.findViewById<AppCompatTextView>(ResourceIds.mTitleNotificationTextAppCompatTextView).text =
                        notificationItem.title
                    view.findViewById<AppCompatTextView>(ResourceIds.mDateNotificationTextAppCompatTextView).text =
                        ViewUtils.formatDate(ViewUtils.parseDate(notificationItem.msgDate))
                    view.findViewById<AppCompatTextView>(ResourceIds.mDescriptionNotificationTextAppCompatTextView).text =
                        notificationItem.text
                } else if (state is UpdateNotificationResult.CustomerState.Failure) {
                    // The listener receives this fragment, so the error handling can call back
                    // into this screen.
                    mapPayError(NotificationDetailsClickListener(this), state.throwable)
                }
            }
        })

        // Handled in the same way as customerResult but with the merchant state types and the
        // merchant click listener, so whichever result the view model emits fills the same three
        // texts.
        viewModel.merchantResult.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                showProgress(state == UpdateNotificationResult.MerchantState.Loading)
                if (state is UpdateNotificationResult.MerchantState.Success) {
                    view.findViewById<AppCompatTextView>(ResourceIds.mTitleNotificationTextAppCompatTextView).text =
                        notificationItem.title
                    view.findViewById<AppCompatTextView>(ResourceIds.mDateNotificationTextAppCompatTextView).text =
                        ViewUtils.formatDate(ViewUtils.parseDate(notificationItem.msgDate))
                    view.findViewById<AppCompatTextView>(ResourceIds.mDescriptionNotificationTextAppCompatTextView).text =
                        notificationItem.text
                } else if (state is UpdateNotificationResult.MerchantState.Failure) {
                    mapPayError(NotificationDetailsMerchantClickListener(this), state.throwable)
                }
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same instance is returned again while the fragment stays
        // alive.
        viewModel = ViewModelProviders.of(this, defaultViewModelProviderFactory).get(
            NotificationDetailsViewModel::class.java
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
