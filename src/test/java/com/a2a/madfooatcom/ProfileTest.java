package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.a2a.madfooatcom.menu.ui.MenuFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileMerchantFragment;

import backend.Profile;
import backend.WalletBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My profile (issue 18): seeing the customer's and the merchant's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    /** A one-pixel PNG, as the stand-in keeps a picture. */
    private static final String PICTURE =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Test
    public void customerSeesNameNumberPictureAndAccountsFromTheDashboardAvatar() {
        WalletBackend.Customer customer = StartApp.backend().addCustomer("0790000181", "Profile Owner", StartApp.PASSWORD, "1234", 40.0);
        customer.accounts.add(new WalletBackend.Account("JO11BANK0181", "0790000181", "JOD", 300.0));
        Profile.of(StartApp.backend()).details(customer.subId).addProperty("Email", "owner@example.com");
        Profile.of(StartApp.backend()).details(customer.subId).addProperty("FaceImage", PICTURE);

        Activity activity = HomeTest.signIn("0790000181", StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        activity.findViewById(R.id.mDashboardAvatar).performClick();
        StartApp.awaitDestination(activity, R.id.myProfileFragment);
        View profile = NotificationsTest.screenView(activity, MyProfileFragment.class);

        StartApp.await("the profile", () -> !NotificationsTest.text(profile, R.id.mProfileNameAppCompatTextView).isEmpty());
        assertEquals("Profile Owner", NotificationsTest.text(profile, R.id.mProfileNameAppCompatTextView));
        assertEquals("0790000181", NotificationsTest.text(profile, R.id.mProfileMobileAppCompatTextView));
        assertEquals("owner@example.com", NotificationsTest.text(profile, R.id.mEmailAppCompatEditText));
        // the stored one-pixel picture, not the placeholder
        assertEquals(1, ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.mMyProfileAvatar)).getDrawable()).getBitmap().getWidth());
        ViewPager2 accounts = profile.findViewById(R.id.mProfileAccountsViewPager2);
        StartApp.await("the accounts", () -> accounts.getAdapter() != null);
        assertEquals(2, accounts.getAdapter().getItemCount());
    }

    @Test
    public void merchantSeesItsProfileFromTheMenu() {
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        StartApp.currentScreen(activity).requireView().findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, StartApp.MERCHANT_USERNAME, StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);

        activity.findViewById(R.id.menuFragment).performClick();
        StartApp.awaitDestination(activity, R.id.menuFragment);
        NotificationsTest.screenView(activity, MenuFragment.class).findViewById(R.id.mProfileConstraintLayout).performClick();
        StartApp.awaitDestination(activity, R.id.myProfileMerchantFragment);
        View profile = NotificationsTest.screenView(activity, MyProfileMerchantFragment.class);

        StartApp.await("the profile", () -> !NotificationsTest.text(profile, R.id.mProfileNameAppCompatTextView).isEmpty());
        assertEquals("Demo Merchant", ((TextView) profile.findViewById(R.id.mProfileNameAppCompatTextView)).getText().toString());
        assertEquals("0790000002", NotificationsTest.text(profile, R.id.mProfileMobileAppCompatTextView));
    }
}
