/*
 * Drives the app under Robolectric through the notification screens. Each test seeds a customer or
 * merchant and its messages in the backend, then signs in and taps the toolbar's notifications
 * button. It then waits on navigation destinations and on view states before asserting, since
 * lists and details fill in after their screens appear. The static helpers text and screenView are
 * also used by other test classes. screenView waits until the shown screen is of the given
 * fragment class and has its view, so callers can look up widgets without racing the fragment's
 * creation.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2a.madfooatcom.application.MyApp;
import com.a2a.madfooatcom.notifications.ui.NotificationsDetailsFragment;
import com.a2a.madfooatcom.notifications.ui.NotificationsListFragment;

import backend.Notifications;
import backend.WalletBackend;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading notifications: from the dashboard's bell to the list and the details. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the session test last: it leaves the app restarting
public class NotificationsTest extends AppTest {

    /**
     * Casts the found view to TextView, so this throws ClassCastException if the id names another
     * kind of view, and NullPointerException if root holds no view with that id.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the shown screen, once it is the given fragment and has its view. */
    static View screenView(Activity activity, Class<?> screen) {
        // Both conditions are read again from the activity on every poll, because the current
        // screen can change between navigation and the creation of its view; the wait is labelled
        // with the fragment's simple class name.
        StartApp.await(screen.getSimpleName(), () -> screen.isInstance(StartApp.currentScreen(activity))
                && StartApp.currentScreen(activity).getView() != null);
        // requireView throws IllegalStateException if the screen has lost its view since the wait,
        // rather than handing back null.
        return StartApp.currentScreen(activity).requireView();
    }

    /**
     * Always signs in with StartApp.PASSWORD, so the customer must have been added with that
     * password; the dashboard must be the settled destination before the bell is tapped.
     */
    static Activity openNotifications(String mobile) {
        Activity activity = HomeTest.signIn(mobile, StartApp.PASSWORD);
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(activity).getId());
        activity.findViewById(R.id.notifications).performClick();
        StartApp.awaitDestination(activity, R.id.notificationsListFragment);
        return activity;
    }

    @Test
    public void bellListsTheSeededNotificationAndOpeningItMarksItRead() {
        // Each test uses its own mobile number, and the sign-in below must use the same one.
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000171", "Reader", StartApp.PASSWORD, "1234", 10.0);
        Notifications.Message message = Notifications.addNotification(customer, "Wallet", "Salary received",
                "JOD 500 arrived in your wallet.");

        Activity activity = HomeTest.signIn("0790000171", StartApp.PASSWORD);
        // The badge showing confirms that the seeded message counts as unread before the list is
        // opened.
        StartApp.await("the unread badge", () -> activity.findViewById(R.id.cart_badge).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.notifications).performClick();
        StartApp.awaitDestination(activity, R.id.notificationsListFragment);
        RecyclerView list = screenView(activity, NotificationsListFragment.class).findViewById(R.id.mNotificationsListRecyclerView);
        // Exactly one row is expected, matching the single seeded message; the count is polled
        // because the list fills after the screen appears.
        StartApp.await("the list", () -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Salary received", text(row, R.id.mTitleNotificationUnReadItemTextAppCompatTextView));
        // The test reads the flag on the Message object returned by addNotification, so the
        // backend must update that same object; only showing the list leaves it unread.
        assertFalse(message.read);

        // Clicks the unread item's layout inside the row; the merchant test below clicks the row
        // view itself.
        row.findViewById(R.id.mNotificationDetailsUnReadItemConstraintLayout).performClick();
        StartApp.awaitDestination(activity, R.id.notificationsDetailsFragment);
        View details = screenView(activity, NotificationsDetailsFragment.class);
        // Waiting for a non-empty title ensures the details are bound before the description is
        // compared.
        StartApp.await("the details", () -> !text(details, R.id.mTitleNotificationTextAppCompatTextView).isEmpty());
        assertEquals("JOD 500 arrived in your wallet.", text(details, R.id.mDescriptionNotificationTextAppCompatTextView));
        assertTrue(message.read);
    }

    @Test
    public void noNotificationsShowsThePlaceholder() {
        StartApp.backend().addCustomer("0790000172", "Nobody Writes", StartApp.PASSWORD, "1234", 10.0);
        Activity activity = openNotifications("0790000172");
        View list = screenView(activity, NotificationsListFragment.class);
        // The placeholder is polled because the empty result arrives after the list screen is
        // shown; once it is visible, the list itself must be GONE.
        StartApp.await("the placeholder", () -> list.findViewById(R.id.mNoNotificationsFoundLinearLayoutCompat).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.mNotificationsListRecyclerView).getVisibility());
    }

    @Test
    public void sessionExpiredWhileListingShowsTheSessionDialog() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000173", "Late Reader", StartApp.PASSWORD, "1234", 10.0);
        Notifications.addNotification(customer, "Wallet", "Hello", "Welcome.");
        Activity activity = HomeTest.signIn("0790000173", StartApp.PASSWORD);
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(activity).getId());
        // Sessions are expired only after the dashboard has settled, so sign-in succeeds and the
        // request made by tapping the bell meets the expired session.
        StartApp.backend().expireSessions();
        activity.findViewById(R.id.notifications).performClick();
        // The list destination is never awaited here; the expected end is the session time-out
        // dialog.
        StartApp.await("the session dialog", () -> StartApp.settledDestination(activity).getId() == R.id.sessionTimeOutFragmentDialog);
    }

    @Test
    public void merchantReadsTheirNotificationAndItIsMarkedRead() {
        // Merchants sign in by username through the merchant login screen, so HomeTest.signIn is
        // not used.
        WalletBackend.Merchant merchant = StartApp.backend().addMerchant("merchant17", "Shop", "0790000174", StartApp.PASSWORD, "1234", 5.0);
        Notifications.Message message = Notifications.addNotification(merchant, "Wallet", "Payment received", "JOD 12 from a customer.");
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        StartApp.currentScreen(activity).requireView().findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, "merchant17", StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        StartApp.await("the unread badge", () -> activity.findViewById(R.id.cart_badge).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.notifications).performClick();
        RecyclerView list = screenView(activity, NotificationsListFragment.class).findViewById(R.id.mNotificationsListRecyclerView);
        StartApp.await("the list", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        View details = screenView(activity, NotificationsDetailsFragment.class);
        // Comparing the title itself confirms both that the details are bound and that the tapped
        // row was the seeded message.
        StartApp.await("the details", () -> text(details, R.id.mTitleNotificationTextAppCompatTextView).equals("Payment received"));
        assertTrue(message.read);
    }
}
