/*
 * Tests that walk a new customer through registration screen by screen. The private helpers must
 * be used in that order, because view looks ids up on the current navigation screen only.
 * reachTheForm passes the terms screen, and reachTheCode fills the form and advances to the code
 * screen. capture plays the camera activity and feeds its result back, while type and click idle
 * or wait so that each step settles. The backend supplies the expected one-time code through
 * Credentials.codeSentTo. Registration.of returns the stored applicant, which is null until the
 * code is verified.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import backend.Credentials;
import backend.Registration;

import com.a2a.madfooatcom.registration.ui.CameraActivity;

import net.wellenix.components.android.scanmrz.MrzScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDatePickerDialog;

/**
 * Registration of a new customer: from the login screen's "Register now" through the
 * terms, the form, the one-time code, the ID pictures and the password and PIN, to a wallet the
 * new customer signs in to.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AppTest {

    /**
     * The same password is set at the create-password step and then used for the final sign-in.
     */
    private static final String PASSWORD = "New0pass";

    @Test
    public void aNewNumberRegistersThroughEveryStepAndSignsIn() {
        // A number not yet known to the backend, so the form is accepted and a code is issued.
        String mobile = "0791234567";
        Activity activity = reachTheCode(mobile);
        // Types the code the backend issued for this number, standing in for the text message.
        type(activity, R.id.mVerifyingNumberEditText, Credentials.codeSentTo(mobile));
        click(activity, R.id.mVerifyAppCompatButton);
        awaitScreen(activity, R.id.verifyYourIdentityFragment);
        // The applicant record exists once the code has been verified.
        assertNotNull(Registration.of(mobile));

        click(activity, R.id.mContinueAppCompatButton);
        // One capture for each side of the ID; both must end up as non-empty images in the stored
        // record.
        capture(activity);
        capture(activity);
        click(activity, R.id.mContinueAppCompatButton);
        awaitScreen(activity, R.id.createPasswordFragment);

        type(activity, R.id.mNewPasswordTextInputEditText, PASSWORD);
        type(activity, R.id.mConfirmPasswordTextInputEditText, PASSWORD);
        type(activity, R.id.mNewPINTextInputEditText, "1357");
        type(activity, R.id.mConfirmPINTextInputEditText, "1357");
        click(activity, R.id.mConfirmAppCompatButton);
        StartApp.awaitDestination(activity, R.id.successDialog);
        assertTrue(Registration.of(mobile).frontImage.length > 0);
        assertTrue(Registration.of(mobile).backImage.length > 0);

        // A fresh sign-in with the new number and password must reach the dashboard.
        Activity again = HomeTest.signIn(mobile, PASSWORD);
        StartApp.awaitDestination(again, R.id.dashboardFragment);
    }

    @Test
    public void aWrongVerificationCodeShowsTheErrorAndKeepsTheApplicantOut() {
        String mobile = "0791234568";
        Activity activity = reachTheCode(mobile);
        String code = Credentials.codeSentTo(mobile);
        // Picks whichever of "0000" and "1111" differs from the real code; if the code is "0000"
        // the test types "1111", so the typed code is always wrong.
        type(activity, R.id.mVerifyingNumberEditText, code.equals("0000") ? "1111" : "0000");
        click(activity, R.id.mVerifyAppCompatButton);
        StartApp.awaitDestination(activity, R.id.errorDialog);
        assertEquals("Invalid verification code",
                ((TextView) StartApp.dialogView(activity).findViewById(R.id.mErrorTextAppCompatTextView)).getText().toString());
        // A failed verification leaves no applicant record.
        assertNull(Registration.of(mobile));
    }

    @Test
    public void anEmptyNameKeepsNextDisabledAndATakenNumberIsRefused() {
        Activity activity = reachTheForm();
        // The fixture customer's number is already registered, which triggers the refusal at the
        // end.
        fillTheForm(activity, StartApp.CUSTOMER_MOBILE);
        type(activity, R.id.mSecondNameTextInputEditText, "");
        click(activity, R.id.mNextAppCompatButton);
        // Nothing should navigate here, so the test idles a fixed second, then checks that the
        // form is still shown and that the name field carries an error.
        StartApp.idle(java.time.Duration.ofSeconds(1));
        assertEquals(R.id.registrationFragment, StartApp.settledDestination(activity).getId());
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) view(activity, R.id.mSecondNameTextInputLayout)).getError());

        type(activity, R.id.mSecondNameTextInputEditText, "Second");
        click(activity, R.id.mNextAppCompatButton);
        StartApp.awaitDestination(activity, R.id.errorDialog);
        assertEquals("This mobile number is already registered",
                ((TextView) StartApp.dialogView(activity).findViewById(R.id.mErrorTextAppCompatTextView)).getText().toString());
    }

    @Test
    public void anIdScanEndsInTheLicenceRefusal() {
        // Declares a camera feature and registers one camera, so the device looks camera-capable
        // to the scanner.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), MrzScanActivity.class)
                .putExtra("license_key", "dGhlIGFwcCdzIGtleQ==");
        org.robolectric.android.controller.ActivityController<MrzScanActivity> controller =
                Robolectric.buildActivity(MrzScanActivity.class, scan).setup();
        MrzScanActivity activity = controller.get();
        // The scanner finishes itself during setup and reports the refusal through its result code
        // and the error_description extra.
        assertTrue(activity.isFinishing());
        assertEquals(6, shadowOf(activity).getResultCode());
        assertEquals("Invalid license key.", shadowOf(activity).getResultIntent().getStringExtra("error_description"));
        // Drives the controller through the rest of the lifecycle to shut the scanner activity
        // down.
        controller.pause().stop().destroy();
    }

    private static Activity reachTheForm() {
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        click(activity, R.id.mRegisterNowAppCompatTextView);
        // Each click is followed by awaitScreen, so the next lookup finds the new screen's views.
        awaitScreen(activity, R.id.termsAndConditionsFragment);
        StartApp.settledDestination(activity);
        click(activity, R.id.mIAgreeAppCompatButton);
        awaitScreen(activity, R.id.registrationFragment);
        StartApp.settledDestination(activity);
        return activity;
    }

    private static Activity reachTheCode(String mobile) {
        Activity activity = reachTheForm();
        // Fills every field the form needs, leaving Next ready to submit.
        fillTheForm(activity, mobile);
        click(activity, R.id.mNextAppCompatButton);
        awaitScreen(activity, R.id.verificationCodeFragment);
        return activity;
    }

    private static void fillTheForm(Activity activity, String mobile) {
        type(activity, R.id.mMobileNumberTextInputEditText, mobile);
        type(activity, R.id.mFirstNameTextInputEditText, "New");
        type(activity, R.id.mSecondNameTextInputEditText, "Second");
        type(activity, R.id.mThirdNameTextInputEditText, "Third");
        type(activity, R.id.mLastNameTextInputEditText, "Customer");
        type(activity, R.id.mNationalIDNumberTextInputEditText, "9871234567");
        click(activity, R.id.mDateOfBirthTextInputEditText);
        // The click on the birth-date field opens a date picker, which is fetched here as the
        // latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is the fifth month.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short idle lets the confirm listener write the chosen date into the field before the
        // next step.
        StartApp.idle(java.time.Duration.ofMillis(100));
    }

    /** Takes the picture that the identity screen asks the camera for and hands it back. */
    private static void capture(Activity activity) {
        // Adds an external storage directory named media before the camera screen runs.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("media");
        // The identity screen starts the camera asynchronously, so the test polls until a
        // started-for-result intent is queued.
        StartApp.await("the camera to be asked for", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The start is taken here, as the system would, so no later launch follows it again.
        assertEquals(asked.intent, shadowOf(activity).getNextStartedActivity());
        // The requested activity must be the app's CameraActivity.
        assertEquals(CameraActivity.class.getName(), asked.intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<CameraActivity> controller =
                Robolectric.buildActivity(CameraActivity.class, asked.intent).setup();
        CameraActivity camera = controller.get();
        // Opens the bottom sheet, then presses capture; the activity finishes once the picture is
        // taken.
        camera.findViewById(R.id.mBottomSheetAppCompatButton).performClick();
        camera.findViewById(R.id.mCaptureAppCompatButton).performClick();
        StartApp.await("the picture", camera::isFinishing);
        Intent result = shadowOf(camera).getResultIntent();
        controller.pause().stop().destroy();
        // Delivers the camera's result code and intent back to the registering activity, as the
        // system would.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(camera).getResultCode(), result);
        StartApp.idle(java.time.Duration.ofMillis(100));
    }

    private static View view(Activity activity, int id) {
        return StartApp.currentScreen(activity).requireView().findViewById(id);
    }

    /**
     * Reaching the destination is not enough on its own, because the shown fragment may still be
     * the old one. This also waits until the current fragment has a view and its class is the one
     * the destination names.
     */
    private static void awaitScreen(Activity activity, int id) {
        StartApp.awaitDestination(activity, id);
        StartApp.await("the screen's view", () -> {
            Fragment screen = StartApp.currentScreen(activity);
            NavDestination shown = NavHostFragment.findNavController(screen).getCurrentDestination();
            return screen.getView() != null && shown instanceof FragmentNavigator.Destination
                    && ((FragmentNavigator.Destination) shown).getClassName().equals(screen.getClass().getName());
        });
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) view(activity, field)).setText(text);
        // Idling the main looper lets text watchers and validation run before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int control) {
        View view = view(activity, control);
        // Buttons enable only after validation, so the test waits for that before clicking.
        StartApp.await("the control to be enabled", view::isEnabled);
        view.performClick();
    }
}
