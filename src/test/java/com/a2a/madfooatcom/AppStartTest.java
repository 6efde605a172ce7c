/*
 * Checks the first screen a fresh start shows. The launch must land in HomeActivity with the
 * customer login on top, and the login's mobile, password and sign-in controls must be visible.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.a2a.madfooatcom.login.ui.CustomerLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {

    @Test
    public void startShowsTheCustomerLoginScreen() {
        Activity activity = StartApp.launch();

        assertEquals(HomeActivity.class, activity.getClass());
        Fragment screen = StartApp.currentScreen(activity);
        // The screen's string form is the failure message, so a wrong first screen is named in the
        // test report.
        assertTrue(String.valueOf(screen), screen instanceof CustomerLoginFragment);
        View view = screen.requireView();
        assertTrue(view.findViewById(R.id.mMobileNumberTextInputEditText).isShown());
        assertTrue(view.findViewById(R.id.mPasswordTextInputEditText).isShown());
        assertTrue(view.findViewById(R.id.mSignInAppCompatButton).isShown());
    }
}
