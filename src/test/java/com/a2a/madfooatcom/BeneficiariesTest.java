package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Beneficiaries;
import backend.WalletBackend;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 38: managing saved beneficiaries (list, add, edit, delete), from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BeneficiariesTest extends AppTest {

    /** Signs in and opens "Manage beneficiaries" from the side menu; returns the activity. */
    static Activity openBeneficiaries(String mobile) {
        Activity activity = HomeTest.signIn(mobile, StartApp.PASSWORD);
        StartApp.await("the dashboard", () -> StartApp.settledDestination(activity).getId() == R.id.dashboardFragment);
        activity.findViewById(R.id.menuFragment).performClick();
        StartApp.await("the menu", () -> activity.findViewById(R.id.mMenuRecyclerView) != null);
        RecyclerView menu = activity.findViewById(R.id.mMenuRecyclerView);
        StartApp.await("menu entries", () -> menu.getChildCount() > 0);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1); // the entry lies below the fold
        StartApp.await("the entry", () -> entry(menu, activity.getString(R.string.manage_beneficiaries)) != null);
        entry(menu, activity.getString(R.string.manage_beneficiaries)).performClick();
        StartApp.awaitDestination(activity, R.id.manageBeneficiariesFragment);
        StartApp.await("the list screen", () -> activity.findViewById(R.id.mBeneficiariesRecyclerView) != null);
        return activity;
    }

    static View entry(RecyclerView menu, String title) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (title.equals(((TextView) menu.getChildAt(i).findViewById(R.id.mNameMenuAppCompatTextView)).getText().toString())) {
                return menu.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits until the list shows the given number of rows; returns the list. */
    static RecyclerView awaitRows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.mBeneficiariesRecyclerView);
        StartApp.await(count + " beneficiaries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count);
        return list;
    }

    /** Waits until the dialog on top shows the given button; returns it. */
    static View dialogButton(Activity activity, int id) {
        StartApp.await("the dialog's button", () -> topDialogButton(activity, id) != null);
        return topDialogButton(activity, id);
    }

    /** The button of the shown dialog that has it (a closing loading dialog may still be listed above it). */
    private static View topDialogButton(Activity activity, int id) {
        List<Fragment> shown = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Fragment fragment = shown.get(i);
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View button = ((DialogFragment) fragment).getDialog().getWindow().getDecorView().findViewById(id);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    static String row(RecyclerView list, int position, int field) {
        return ((TextView) list.getChildAt(position).findViewById(field)).getText().toString();
    }

    @Test
    public void customerSeesTheSavedBeneficiaries() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer owner = backend.addCustomer("0790003801", "Listing Customer", StartApp.PASSWORD, "1234", 10);
        Beneficiaries.of(backend).add(owner, "Sister", "0790003899", "");
        Activity activity = openBeneficiaries(owner.mobileNumber);

        RecyclerView list = awaitRows(activity, 1);
        assertEquals("Sister", row(list, 0, R.id.mUserNameBeneficiariesInfoTextView));
        assertEquals("0790003899", row(list, 0, R.id.mMobileNumberBeneficiariesInfoTextView));
        assertEquals(View.GONE, activity.findViewById(R.id.mEmptyBeneficiariesTextView).getVisibility());
    }

    @Test
    public void customerDeletesABeneficiaryFromTheList() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer owner = backend.addCustomer("0790003802", "Deleting Customer", StartApp.PASSWORD, "1234", 10);
        Beneficiaries.of(backend).add(owner, "Brother", "0790003898", "");
        Beneficiaries.of(backend).add(owner, "Cousin", "0790003897", "");
        Activity activity = openBeneficiaries(owner.mobileNumber);

        RecyclerView list = awaitRows(activity, 2);
        ((SwipeRevealLayout) list.getChildAt(0).findViewById(R.id.mSwipeRevealLayout)).open(false);
        list.getChildAt(0).findViewById(R.id.llDelete).performClick();
        dialogButton(activity, R.id.mDeleteButtonAppCompatButton).performClick();
        dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();

        list = awaitRows(activity, 1);
        assertEquals("Cousin", row(list, 0, R.id.mUserNameBeneficiariesInfoTextView));
        assertEquals(1, Beneficiaries.of(backend).list(owner.subId).size());
        assertEquals("Cousin", Beneficiaries.of(backend).list(owner.subId).get(0).get("EDesc").getAsString());
    }
}
