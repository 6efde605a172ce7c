/*
 * Walks a customer through the beneficiary screens under Robolectric, starting from sign-in. Each
 * test seeds a customer, and sometimes beneficiaries, in the in-process WalletBackend. It then
 * drives the list, the add and edit forms and their dialogs, and checks both the rows on screen
 * and what Beneficiaries holds for that customer's subId. The static helpers chain together:
 * openBeneficiaries reaches the list, awaitRows and row read it, openAddForm and type fill the add
 * form, and dialogButton finds a button on whichever dialog is on top. Every wait goes through
 * StartApp.await, so each step blocks until the screen reaches the expected state. Each test
 * registers a different mobile number.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Beneficiaries;
import backend.WalletBackend;

import com.a2a.madfooatcom.managebeneficiaries.ui.AddBeneficiaryFragment;
import com.a2a.madfooatcom.managebeneficiaries.ui.AddConfirmationBeneficiaryFragment;
import com.a2a.madfooatcom.managebeneficiaries.ui.EditBeneficiaryFragment;
import com.a2a.madfooatcom.managebeneficiaries.ui.ManageBeneficiariesFragment;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Managing saved beneficiaries (list, add, edit, delete), from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BeneficiariesTest extends AppTest {

    /** Signs in and opens "Manage beneficiaries" from the side menu; returns the activity. */
    static Activity openBeneficiaries(String mobile) {
        Activity activity = HomeTest.signIn(mobile, StartApp.PASSWORD);
        // The menu button is clicked only once navigation has settled on the dashboard, so the
        // click cannot land while sign-in is still navigating.
        StartApp.await("the dashboard", () -> StartApp.settledDestination(activity).getId() == R.id.dashboardFragment);
        activity.findViewById(R.id.menuFragment).performClick();
        StartApp.await("the menu", () -> activity.findViewById(R.id.mMenuRecyclerView) != null);
        RecyclerView menu = activity.findViewById(R.id.mMenuRecyclerView);
        StartApp.await("menu entries", () -> menu.getChildCount() > 0);
        // entry inspects only attached child views, never the adapter, so scrolling to the last
        // item is what makes the lower rows exist as children to be searched.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1); // the entry lies below the fold
        // Rows bind after the scroll's layout pass, so the lookup is polled; the click on the next
        // line repeats the lookup because the lambda keeps no result.
        StartApp.await("the entry", () -> entry(menu, activity.getString(R.string.manage_beneficiaries)) != null);
        entry(menu, activity.getString(R.string.manage_beneficiaries)).performClick();
        // Reaching the destination does not by itself mean the fragment's view is inflated, so the
        // list view is awaited separately before returning.
        StartApp.awaitDestination(activity, R.id.manageBeneficiariesFragment);
        StartApp.await("the list screen", () -> activity.findViewById(R.id.mBeneficiariesRecyclerView) != null);
        return activity;
    }

    /**
     * Compares each attached row's name text with the title for exact equality and returns the
     * first match. It returns null when nothing matches, which the await in openBeneficiaries
     * treats as "not yet". Every row is expected to contain mNameMenuAppCompatTextView.
     */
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
        // The list is looked up inside the view of the ManageBeneficiariesFragment that screenView
        // returns, so it is re-found after each navigation back to the list.
        RecyclerView list = NotificationsTest.screenView(activity, ManageBeneficiariesFragment.class)
                .findViewById(R.id.mBeneficiariesRecyclerView);
        // Both counts must match: the adapter can hold the items before the rows are laid out, and
        // row() reads laid-out children by index. For example, after one of two beneficiaries is
        // deleted, this waits until both counts report 1.
        StartApp.await(count + " beneficiaries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count);
        return list;
    }

    /** Waits until the dialog on top shows the given button; returns it. */
    static View dialogButton(Activity activity, int id) {
        // The lookup runs once more after the wait because the polled value is not kept.
        StartApp.await("the dialog's button", () -> topDialogButton(activity, id) != null);
        return topDialogButton(activity, id);
    }

    /** The button of the shown dialog that has it (a closing loading dialog may still be listed above it). */
    private static View topDialogButton(Activity activity, int id) {
        // Dialogs here are fragments of the nav host's child fragment manager, so that list is
        // searched rather than the activity's own manager.
        List<Fragment> shown = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments();
        // Walking from the last fragment to the first favours the most recently added dialog. A
        // fragment with no dialog, or whose dialog lacks the id, is skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Fragment fragment = shown.get(i);
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                // Dialog content lives in its own window, so it is searched from that window's
                // decor view and not from the activity's hierarchy.
                View button = ((DialogFragment) fragment).getDialog().getWindow().getDecorView().findViewById(id);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /**
     * The position is a child index among laid-out rows, so it matches the item position only
     * while the list starts at its first item.
     */
    static String row(RecyclerView list, int position, int field) {
        return ((TextView) list.getChildAt(position).findViewById(field)).getText().toString();
    }

    @Test
    public void customerSeesTheSavedBeneficiaries() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer owner = backend.addCustomer("0790003801", "Listing Customer", StartApp.PASSWORD, "1234", 10);
        // The beneficiary is added before sign-in, so it is already stored when the list screen
        // first loads.
        Beneficiaries.of(backend).add(owner, "Sister", "0790003899", "");
        Activity activity = openBeneficiaries(owner.mobileNumber);

        RecyclerView list = awaitRows(activity, 1);
        assertEquals("Sister", row(list, 0, R.id.mUserNameBeneficiariesInfoTextView));
        assertEquals("0790003899", row(list, 0, R.id.mMobileNumberBeneficiariesInfoTextView));
        // With at least one row shown, the empty-list message must be hidden.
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
        // The first dialog asks for confirmation and the second reports success; both go through
        // dialogButton because a loading dialog may still be listed above them.
        dialogButton(activity, R.id.mDeleteButtonAppCompatButton).performClick();
        dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();

        // After deleting the first row ("Brother"), the single row left must be "Cousin" on
        // screen, and the backend must hold one entry whose EDesc is that name.
        list = awaitRows(activity, 1);
        assertEquals("Cousin", row(list, 0, R.id.mUserNameBeneficiariesInfoTextView));
        assertEquals(1, Beneficiaries.of(backend).list(owner.subId).size());
        assertEquals("Cousin", Beneficiaries.of(backend).list(owner.subId).get(0).get("EDesc").getAsString());
    }

    /** Opens the add form from the list's Add item, once its bank look-up has loaded; returns the form. */
    static View openAddForm(Activity activity) {
        // Waiting for navigation to settle first keeps the toolbar's Add item from being clicked
        // during a transition.
        StartApp.settledDestination(activity);
        // clickMenuItem fires the options item with id add as if it were chosen from the toolbar.
        shadowOf(activity).clickMenuItem(R.id.add);
        StartApp.awaitDestination(activity, R.id.addBeneficiariesFragment);
        View form = NotificationsTest.screenView(activity, AddBeneficiaryFragment.class);
        // The form asks for the banks once it shows; a step taken before that loading closes is undone with it.
        StartApp.idle(java.time.Duration.ofSeconds(1));
        StartApp.settledDestination(activity);
        return form;
    }

    /**
     * The text is set directly. The tests assert the save button's enabled state right after
     * calling this, so the forms update that state synchronously on text change.
     */
    static void type(View form, int field, String text) {
        ((TextView) form.findViewById(field)).setText(text);
    }

    @Test
    public void customerAddsABeneficiaryByMobileNumberWithAPicture() throws Exception {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer owner = backend.addCustomer("0790003803", "Adding Customer", StartApp.PASSWORD, "1234", 10);
        Activity activity = openBeneficiaries(owner.mobileNumber);
        View form = openAddForm(activity);

        // Granting storage permissions up front lets the avatar click go straight to the image
        // picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.mEditBeneficiaryAvatar).performClick();
        StartApp.idle(java.time.Duration.ofSeconds(1));
        // The picker started for a result is captured, so a result can be delivered to that same
        // request.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // An 8×8 PNG is written to the cache directory so the returned Uri points at a real,
        // decodable image file.
        File picture = new File(activity.getCacheDir(), "uncle.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file's Uri, as if the customer had picked that image.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        type(form, R.id.mMobileNumberTextInputEditText, "0790003877");
        type(form, R.id.mBeneficiaryNameTextInputEditText, "Uncle");
        form.findViewById(R.id.mAddtBeneficiarySaveButton).performClick();
        StartApp.awaitDestination(activity, R.id.addConfirmationBeneficiariesFragment);
        View confirmation = NotificationsTest.screenView(activity, AddConfirmationBeneficiaryFragment.class);
        // The confirmation screen repeats the typed name and the mobile number before anything is
        // saved.
        assertEquals("Uncle", ((TextView) confirmation.findViewById(R.id.mBeneficiaryNameValueTextAppCompatTextView)).getText().toString());
        assertEquals("0790003877", ((TextView) confirmation.findViewById(R.id.mBeneficiariesDetailsValueTextAppCompatTextView)).getText().toString());
        confirmation.findViewById(R.id.mConfirmAppCompatButton).performClick();
        dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();

        StartApp.awaitDestination(activity, R.id.manageBeneficiariesFragment);
        RecyclerView list = awaitRows(activity, 1);
        assertEquals("Uncle", row(list, 0, R.id.mUserNameBeneficiariesInfoTextView));
        assertEquals("0790003877", row(list, 0, R.id.mMobileNumberBeneficiariesInfoTextView));
        // The first stored entry must carry the mobile number and a non-empty Image value, which
        // shows the picked picture reached the backend.
        com.google.gson.JsonObject saved = Beneficiaries.of(backend).list(owner.subId).get(0);
        assertEquals("0790003877", saved.get("MobileNumber").getAsString());
        assertFalse(saved.get("Image").getAsString().isEmpty());
    }

    @Test
    public void anIbanLeftEmptyInIbanModeKeepsSaveOffAndAValidOneIsAdded() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer owner = backend.addCustomer("0790003804", "Iban Customer", StartApp.PASSWORD, "1234", 10);
        Activity activity = openBeneficiaries(owner.mobileNumber);
        View form = openAddForm(activity);
        com.google.android.material.tabs.TabLayout tabs = form.findViewById(R.id.mTabAddBeneficiary);
        // Tab index 1 switches the form to IBAN entry: the IBAN field shows and the mobile field
        // is hidden.
        tabs.selectTab(tabs.getTabAt(1));
        assertEquals(View.VISIBLE, form.findViewById(R.id.mIbanTextInputEditText).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.mMobileNumberTextInputEditText).getVisibility());

        type(form, R.id.mBeneficiaryNameTextInputEditText, "Landlord");
        View save = form.findViewById(R.id.mAddtBeneficiarySaveButton);
        // With a name but no IBAN, saving stays off.
        assertFalse(save.isEnabled());
        // This IBAN differs from the accepted one only in its last character, and the form's check
        // keeps saving off for it.
        type(form, R.id.mIbanTextInputEditText, "JO94CBJO0010000000000131000303");
        assertFalse(save.isEnabled());
        type(form, R.id.mIbanTextInputEditText, "JO94CBJO0010000000000131000302");
        assertTrue(save.isEnabled());

        save.performClick();
        StartApp.awaitDestination(activity, R.id.addConfirmationBeneficiariesFragment);
        NotificationsTest.screenView(activity, AddConfirmationBeneficiaryFragment.class).findViewById(R.id.mConfirmAppCompatButton).performClick();
        dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.manageBeneficiariesFragment);
        RecyclerView list = awaitRows(activity, 1);
        // In IBAN mode the list's mobile-number field shows the IBAN, while the backend stores an
        // empty MobileNumber.
        assertEquals("JO94CBJO0010000000000131000302", row(list, 0, R.id.mMobileNumberBeneficiariesInfoTextView));
        assertEquals("", Beneficiaries.of(backend).list(owner.subId).get(0).get("MobileNumber").getAsString());
    }

    @Test
    public void customerRenamesABeneficiaryFromTheList() {
        WalletBackend backend = StartApp.backend();
        WalletBackend.Customer owner = backend.addCustomer("0790003805", "Editing Customer", StartApp.PASSWORD, "1234", 10);
        Beneficiaries.of(backend).add(owner, "Sister", "0790003896", "");
        Activity activity = openBeneficiaries(owner.mobileNumber);

        RecyclerView list = awaitRows(activity, 1);
        ((SwipeRevealLayout) list.getChildAt(0).findViewById(R.id.mSwipeRevealLayout)).open(false);
        list.getChildAt(0).findViewById(R.id.llEdit).performClick();
        StartApp.awaitDestination(activity, R.id.editBeneficiariesFragment);
        View edit = NotificationsTest.screenView(activity, EditBeneficiaryFragment.class);
        // The edit screen opens with the mobile number of the swiped row.
        assertEquals("0790003896", ((TextView) edit.findViewById(R.id.mBeneficiaryMobileNumberAppCompatTextView)).getText().toString());
        View save = edit.findViewById(R.id.mEditBeneficiarySaveButton);
        // An empty name disables save, "Big Sister" enables it, and a one-letter name disables it
        // again.
        type(edit, R.id.mEditBeneficiaryNameText, "");
        assertFalse(save.isEnabled());
        type(edit, R.id.mEditBeneficiaryNameText, "Big Sister");
        assertTrue(save.isEnabled());
        type(edit, R.id.mEditBeneficiaryNameText, "B");
        assertFalse(save.isEnabled());
        type(edit, R.id.mEditBeneficiaryNameText, "Big Sister");
        save.performClick();
        dialogButton(activity, R.id.mSuccessButtonAppCompatButton).performClick();

        StartApp.awaitDestination(activity, R.id.manageBeneficiariesFragment);
        // The list can briefly show the old name after returning, so the condition is polled;
        // awaitRows re-finds the list on each poll.
        StartApp.await("the new name", () -> "Big Sister".equals(row(awaitRows(activity, 1), 0, R.id.mUserNameBeneficiariesInfoTextView)));
        assertEquals("Big Sister", Beneficiaries.of(backend).list(owner.subId).get(0).get("EDesc").getAsString());
    }
}
