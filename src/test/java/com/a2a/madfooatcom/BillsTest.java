package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2a.madfooatcom.efawateercom.addbill.ui.AddNewBillFragment;
import com.a2a.madfooatcom.efawateercom.addbill.ui.AddNewBillStepTwoFragment;
import com.a2a.madfooatcom.efawateercom.model.Category;
import com.a2a.madfooatcom.efawateercom.ui.EfawateercomFragment;

import backend.WalletBackend;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Bill payment (jobs 32 to 36): from the dashboard's Bills tile. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends AppTest {

    /** Signs the customer in and opens the saved-bills screen from the dashboard's Bills tile. */
    static Activity openBills(String mobile) {
        Activity activity = HomeTest.signIn(mobile, StartApp.PASSWORD);
        assertEquals(R.id.dashboardFragment, StartApp.settledDestination(activity).getId());
        RecyclerView tiles = activity.findViewById(R.id.mDashboardRecyclerView);
        StartApp.await("the Bills tile", () -> row(tiles, "Bills") != null);
        row(tiles, "Bills").performClick();
        StartApp.awaitDestination(activity, R.id.efawateercomFragment);
        NotificationsTest.screenView(activity, EfawateercomFragment.class);
        StartApp.settledDestination(activity);
        return activity;
    }

    /** The list row that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** Opens "Add new bill" from the screen's speed dial. */
    static View openAddBill(Activity activity) {
        View screen = StartApp.currentScreen(activity).requireView();
        StartApp.await("the speed dial", () -> texts(screen.findViewById(R.id.meFAWATEERSpeedDial)).contains("Add new bill"));
        View dial = screen.findViewById(R.id.meFAWATEERSpeedDial);
        findText(dial, "Add new bill").performClick();
        StartApp.awaitDestination(activity, R.id.addNewBillFragment);
        return NotificationsTest.screenView(activity, AddNewBillFragment.class);
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void browseBillersByCategory() {
        StartApp.backend().addCustomer("0790000131", "Bill Browser", StartApp.PASSWORD, "1234", 100.0);
        Activity activity = openBills("0790000131");
        View categories = openAddBill(activity);
        RecyclerView list = categories.findViewById(R.id.mAddBillRecyclerview);
        StartApp.await("the categories", () -> row(list, "Utilities") != null && row(list, "Telecom") != null);
        assertTrue(Realm.getDefaultInstance().where(Category.class).findAll().size() >= 2);

        row(list, "Utilities").performClick();
        StartApp.awaitDestination(activity, R.id.addNewBillStepTwoFragment);
        View billers = NotificationsTest.screenView(activity, AddNewBillStepTwoFragment.class);
        RecyclerView billerList = billers.findViewById(R.id.mRecyclerViewBillCategoryStepTow);
        StartApp.await("the billers", () -> row(billerList, "City Water") != null && row(billerList, "National Electric") != null);
        assertEquals(2, billerList.getChildCount());
    }
}
