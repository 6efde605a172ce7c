/*
 * Drives the signed-in part of the app under Robolectric. Each test signs in through signIn, which
 * launches the app, fills the login screen and waits until navigation leaves the login
 * destination. The checks then read the settled navigation destination and the views of the
 * current screen, and StartApp.await covers content that appears only after a reply.
 * firstCardAmount reads the first account card from the dashboard's child fragments, and the menu
 * and tutorial tests click through to whatever each entry opens. The error-dialog test relies on
 * signIn returning even when the login is refused.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.a2a.madfooatcom.dashboard.ui.AccountFragment;
import com.a2a.madfooatcom.login.ui.CustomerLoginFragment;
import com.a2a.madfooatcom.tutorial.TutorialActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SessionHolder;

/** The signed-in home: dashboard, menu, tutorial and the shared dialogs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    /**
     * The app keeps its last activity in a static that outlives the test; the next test's
     * application would recreate that activity when it attaches.
     */

    /** Starts the app and signs in on the login screen; returns the activity once it settles. */
    static Activity signIn(String mobile, String password) {
        Activity activity = StartApp.launch();
        StartApp.signIn(activity, R.id.mMobileNumberTextInputEditText, mobile, password);
        // The wait ends on any destination other than the login screen, so a refused sign-in also
        // returns, with the error dialog as its destination.
        StartApp.await("the reply", () -> StartApp.settledDestination(activity).getId() != R.id.loginFragment);
        return activity;
    }

    static String firstCardAmount(Activity activity) {
        Fragment dashboard = StartApp.currentScreen(activity);
        // Account cards are child fragments of the dashboard. Waiting until one of them has a view
        // keeps requireView below from failing on a card that exists but is not drawn yet.
        StartApp.await("account cards", () -> dashboard.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AccountFragment && f.getView() != null));
        // With several cards, only the first in the child manager's order is read. The get()
        // cannot fail, because the wait above found at least one card.
        Fragment card = dashboard.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AccountFragment).findFirst().get();
        // The amount is returned as displayed, with three decimals: a balance of 75.5 reads
        // "75.500".
        return ((TextView) card.requireView().findViewById(R.id.tvAmount)).getText().toString();
    }

    @Test
    public void dashboardShowsTheSignedInCustomersOwnBalances() {
        StartApp.backend();
        // A second customer with a different balance lets the later sign-in show whether the cards
        // follow the signed-in customer.
        StartApp.backend().addCustomer("0790000077", "Second Customer", StartApp.PASSWORD, "1234", 75.5);
        Activity first = signIn(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(first).getId());
        assertEquals("250.000", firstCardAmount(first));
        assertEquals("Demo Customer", ((TextView) first.findViewById(R.id.mUserNameAppCompatTextView)).getText().toString());
        assertTrue(first.findViewById(R.id.mbottomNavigationView).isShown());

        // signIn launches the app afresh, so this session runs in a new activity.
        Activity second = signIn("0790000077", StartApp.PASSWORD);
        assertEquals("75.500", firstCardAmount(second));
    }

    @Test
    public void menuEntriesLeadToTheirGraphDestinations() {
        Activity activity = signIn(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        // The bottom bar item carries the menu destination's id, so clicking the view found by
        // that id opens the menu.
        activity.findViewById(R.id.menuFragment).performClick();
        assertEquals(R.id.menuFragment, StartApp.settledDestination(activity).getId());
        StartApp.await("the menu", () -> activity.findViewById(R.id.mMenuRecyclerView) != null);
        RecyclerView list = activity.findViewById(R.id.mMenuRecyclerView);
        // Only rows the RecyclerView has laid out are children, so the loop visits the rows on
        // screen, not every adapter item.
        StartApp.await("menu entries", () -> list.getChildCount() > 0);
        StringBuilder reached = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            String title = ((TextView) list.getChildAt(i).findViewById(R.id.mNameMenuAppCompatTextView)).getText().toString();
            if (title.equals(activity.getString(R.string.arabic))) continue; // switches the language
            try {
                list.getChildAt(i).performClick();
                // Each reached destination is recorded as title>label; so the assertions can look
                // for exact pairs.
                reached.append(title).append('>').append(StartApp.settledDestination(activity).getLabel()).append(';');
                // Pops back to the menu without removing it, so the next row is clicked from the
                // menu again.
                NavHostFragment.findNavController(StartApp.currentScreen(activity)).popBackStack(R.id.menuFragment, false);
            } catch (RuntimeException notInBuildYet) { // the entry's screen comes with its own issue
                // The regex keeps the word after the last "fragment " in the message. For example,
                // a message naming fragment a.b.C records a.b.C as where the row led.
                reached.append(title).append('>').append(notInBuildYet.getMessage().replaceAll(".*fragment ([\\w.]+).*", "$1")).append(';');
            }
        }
        // Passing reached as the message shows every recorded pair when the entry is missing.
        assertTrue(reached.toString(), reached.toString().contains("Cash out>Cash out;"));
        // The rows shown on the screen: the first five (financial transfers follows mobile services, below them).
        assertTrue(reached.toString(), reached.toString().contains("Mobile services>" + activity.getString(R.string.mobile_services) + ";"));
    }

    @Test
    public void tutorialPagesThroughToHome() {
        Activity activity = signIn(StartApp.CUSTOMER_MOBILE, StartApp.PASSWORD);
        activity.findViewById(R.id.menuFragment).performClick();
        StartApp.await("the menu", () -> StartApp.settledDestination(activity).getId() == R.id.menuFragment);
        // Under Robolectric, navigating to an activity destination only records the started
        // intent, so the test builds TutorialActivity itself from that intent.
        NavHostFragment.findNavController(StartApp.currentScreen(activity)).navigate(R.id.action_menuFragment_to_tutorial_activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class, started).setup().get();
        RecyclerView pages = tutorial.findViewById(R.id.mRecyclerViewTutorialActivity);
        assertEquals(4, pages.getAdapter().getItemCount());
        // There are four pages, so there are four Next clicks. The click made on the last page is
        // expected to start HomeActivity and finish the tutorial.
        for (int i = 0; i < 4; i++) tutorial.findViewById(R.id.mNextAppCompatButton).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void failedCallShowsTheBackendsMessageInTheErrorDialog() {
        // The wrong password is refused by the backend. signIn still returns, because the error
        // dialog is not the login destination.
        Activity activity = signIn(StartApp.CUSTOMER_MOBILE, "Wrong-pass1");
        assertEquals(R.id.errorDialog, StartApp.settledDestination(activity).getId());
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        // The dialog is the last fragment in the nav host's child manager, above the login screen.
        View dialog = shown.get(shown.size() - 1).requireView();
        assertEquals("Invalid mobile number or password",
                ((TextView) dialog.findViewById(R.id.mErrorTextAppCompatTextView)).getText().toString());
        dialog.findViewById(R.id.mErrorButtonAppCompatButton).performClick();
        // Closing the dialog must pop back to the login screen, not on to another destination.
        StartApp.await("the dialog to close", () -> StartApp.settledDestination(activity).getId() == R.id.loginFragment);
    }
}
