/*
 * Lists the notifications of the stored profile and opens the details screen for the row that is
 * tapped. onCreate clears the app's notifications from the status bar and creates the view model.
 * onViewCreated sends the user to HomeActivity when no profile is stored. Otherwise it requests
 * loading, and a successful resultEvent is forwarded into notificationsEvent, which the second
 * observer turns into an empty-state panel or a list. The back button always navigates to the
 * dashboard instead of returning to the previous screen.
 */
package com.a2a.madfooatcom.notifications.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.notification.adapter.NotificationAdapter
import app.notification.adapter.ActionNotificationsListFragmentToNotificationsDetailsFragment as NotificationDetailsAction
import app.notification.adapter.NotificationsListClickListener
import app.notification.mapping.GetNotificationResult
import app.notification.viewmodel.NotificationViewModel
import com.a2a.madfooatcom.HomeActivity
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.notifications.model.Notification
import unnamed.SessionHolder

class NotificationsListFragment : AbstractBaseFragment() {
    lateinit var viewModel: NotificationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.notifications_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a stored profile, go back to the home screen
        if (SessionHolder.profileStore.primary == null && SessionHolder.profileStore.secondary == null) {
            // With an attached activity, the activity is also finished so this screen cannot be
            // returned to. Without one, only HomeActivity is started.
            if (activity != null) {
                startActivity(Intent(context, HomeActivity::class.java))
                activity?.finish()
            } else {
                startActivity(Intent(context, HomeActivity::class.java))
            }
            // Leaving here skips loading and both observers, so nothing else on this screen is set
            // up.
            return
        }
        // Loading is requested on every view creation with a stored profile, and the outcome arrives through
        // resultEvent.
        viewModel.loadNotifications()

        // Bound to viewLifecycleOwner, so observers from an earlier view are removed before the
        // next view adds its own.
        viewModel.resultEvent.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                showProgress(state == GetNotificationResult.State.Loading)
                if (state is GetNotificationResult.State.Success) {
                    // Any missing step in the response chain gives null. The notificationsEvent
                    // observer ignores null, so the layout stays as it was.
                    val notificationList = state.response.a2AResponse?.body?.notifications
                    // postValue hands the list to the main thread later, so rendering happens in
                    // the second observer and not inside this callback.
                    viewModel.notificationsEvent.postValue(notificationList)
                } else if (state is GetNotificationResult.State.Failure) {
                    mapPayError(NotificationsListClickListener(this), state.throwable)
                }
            }
        })

        viewModel.notificationsEvent.observe(viewLifecycleOwner, Observer { notificationsList ->
            if (notificationsList != null) {
                // An empty list shows the "no notifications" panel and hides the list. A non-empty
                // list does the reverse.
                if (notificationsList.isEmpty()) {
                    view.findViewById<LinearLayoutCompat>(ResourceIds.mNoNotificationsFoundLinearLayoutCompat).visibility = View.VISIBLE
                    view.findViewById<RecyclerView>(ResourceIds.mNotificationsListRecyclerView).visibility = View.GONE
                } else {
                    view.findViewById<LinearLayoutCompat>(ResourceIds.mNoNotificationsFoundLinearLayoutCompat).visibility = View.GONE
                    view.findViewById<RecyclerView>(ResourceIds.mNotificationsListRecyclerView).visibility = View.VISIBLE
                    // A new adapter is built for each list that is received, replacing the
                    // previous one.
                    view.findViewById<RecyclerView>(ResourceIds.mNotificationsListRecyclerView).apply {
                        adapter = NotificationAdapter(notificationsList, requireContext(),
                            object : AdapterOnClickListener {
                                override fun onItemSelected2(position: Int, tag: String) {
                                    // A null entry becomes an empty Notification, so the details
                                    // screen always gets a non-null item. For example, tapping
                                    // position 2 passes notificationsList[2].
                                    val notificationItem = notificationsList[position] ?: Notification()

                                    val action =
                                        NotificationDetailsAction(
                                            notificationItem
                                        )
                                    findNavController().navigate(action)
                                }
                            }
                        )
                    }
                }
            }
        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Enabled from the start and tied to viewLifecycleOwner, so it intercepts back presses
        // only while this view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){

            override fun handleOnBackPressed() {

                // Goes to the dashboard destination rather than popping back to whatever screen
                // came before the list.
                findNavController().navigate(R.id.dashboardFragment)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // cancelAll removes this app's posted notifications. Any exception is caught so that the
        // view model is still created.
        try {
            val notificationManager =
                requireContext().getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
            notificationManager.cancelAll()
        } catch (e: Exception) {
        }
        // Created in onCreate, before onViewCreated calls loadNotifications and observes the
        // events.
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory).get(NotificationViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
