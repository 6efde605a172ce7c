/*
 * Tests that drive the QR-generation screens through the UI, read the shown bitmap back with ZXing
 * and check the payload. The payload's tag map comes from Qr.tags, which is applied again to the
 * nested tag 26. Its checksum is tested with Qr.crcHolds, and its backend record is read from
 * Qr.issued. merchantOnDashboard and openTile take a merchant from launch to a dashboard tile, and
 * tile finds a bound tile view by its label. decode turns a bitmap into the encoded text. The
 * customer test reaches its form through TransfersTest.openTransferToPerson.
 */
package com.a2a.madfooatcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2a.madfooatcom.qrcode.GeneratQRFragment;
import com.a2a.madfooatcom.qrcode.QrCodeMerchantFragment;
import com.a2a.madfooatcom.transfers.toperson.ui.TransferToPersonGenerateQRCodeFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import backend.Qr;
import unnamed.SessionHolder;

/** Showing a QR code to get paid: the merchant's for an amount, the customer's with an expiry. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest extends AppTest {

    /**
     * Signs in the fixture merchant from the login screen and returns once the dashboard is the
     * destination.
     */
    static Activity merchantOnDashboard() {
        Activity activity = StartApp.launch();
        StartApp.awaitLoginReady(activity);
        StartApp.currentScreen(activity).requireView().findViewById(R.id.mMerchantSignInAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.merchantLoginFragment);
        StartApp.signIn(activity, R.id.mUsernameTextInputEditText, StartApp.MERCHANT_USERNAME, StartApp.PASSWORD);
        StartApp.awaitDestination(activity, R.id.dashboardFragment);
        return activity;
    }

    static void openTile(Activity activity, int label) {
        String name = activity.getString(label);
        // Polls because the tile list fills asynchronously; RecyclerView only creates views for
        // attached rows, so scrolling to the end makes a late tile exist before it is searched
        // for.
        StartApp.await("the tile " + name, () -> {
            RecyclerView tiles = activity.findViewById(R.id.mDashboardRecyclerView);
            if (tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0) {
                tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1); // as a user scrolls to the last tile
            }
            return tile(activity, name) != null;
        });
        tile(activity, name).performClick();
    }

    private static View tile(Activity activity, String name) {
        // Searches only the currently attached children, matching the label text; returns null
        // when the list is missing or the tile is not bound.
        RecyclerView tiles = activity.findViewById(R.id.mDashboardRecyclerView);
        for (int i = 0; tiles != null && i < tiles.getChildCount(); i++) {
            TextView text = tiles.getChildAt(i).findViewById(R.id.mNameDashboardAppCompatTextView);
            if (text == null) text = tiles.getChildAt(i).findViewById(R.id.mItemDashboard); // the wide last tile
            if (text != null && name.contentEquals(text.getText())) return tiles.getChildAt(i);
        }
        return null;
    }

    static String decode(Bitmap bitmap) throws Exception {
        // Copies the ARGB pixels row by row (stride equals the width) into a luminance source for
        // the reader.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The picture is a pure code (upright, unskewed): without this hint about one code in fifty is not found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void merchantShowsAQrCodeForAnAmountThatDecodesToItsPayloadAndSharesIt() throws Exception {
        Activity activity = merchantOnDashboard();
        openTile(activity, R.string.generate_qr_code);
        StartApp.awaitDestination(activity, R.id.qrCodeMerchantFragment2);
        View amountScreen = NotificationsTest.screenView(activity, QrCodeMerchantFragment.class);
        View generate = amountScreen.findViewById(R.id.mGenerateQrCodeButton);
        // The generate button stays disabled until an amount is entered.
        assertFalse("an empty amount cannot be turned into a code", generate.isEnabled());
        ((EditText) amountScreen.findViewById(R.id.mAmountAppCompatEditText)).setText("12.5");
        assertTrue(generate.isEnabled());
        generate.performClick();

        StartApp.awaitDestination(activity, R.id.generatQRFragment2);
        NotificationsTest.screenView(activity, GeneratQRFragment.class);
        GeneratQRFragment screen = (GeneratQRFragment) StartApp.currentScreen(activity);
        // The picture container becomes visible only once the code is ready, so the test polls for
        // it before reading the image.
        StartApp.await("the QR picture", () -> screen.requireView().findViewById(R.id.mQRCodeConstraintLayout).getVisibility() == View.VISIBLE);
        ImageView picture = screen.requireView().findViewById(R.id.mGenerateQrImageView);
        String payload = decode(((BitmapDrawable) picture.getDrawable()).getBitmap());

        java.util.Map<String, String> tags = Qr.tags(payload);
        assertEquals("12.500", tags.get("54")); // three decimals, as the EMV formatter writes them
        assertEquals("Demo Merchant", tags.get("59"));
        String mobile = SessionHolder.profileStore.merchantCustProfile.getMobileNumber();
        // Tag 26 holds its own nested tag list, so it is parsed again, and its 01 entry must equal
        // the signed-in merchant's mobile number.
        assertEquals(mobile, Qr.tags(tags.get("26")).get("01"));
        // Recomputes the checksum over the payload and compares it with the value carried in tag
        // 63.
        assertTrue("the CRC holds", Qr.crcHolds(payload, tags.get("63")));
        assertTrue("the stand-in accepted the code", Qr.issued.containsKey(payload));

        // Selecting share starts a chooser; the actual send intent travels inside it as
        // EXTRA_INTENT.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.share_qr));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri picture2 = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(picture2);
        // Decodes the shared image back to the same payload, proving that the shared picture is
        // the displayed code.
        assertEquals(payload, decode(android.graphics.BitmapFactory.decodeStream(
                activity.getContentResolver().openInputStream(picture2))));
    }

    @Test
    public void customerShowsAQrCodeWithTheChosenExpiryToBePaidByAnotherPerson() throws Exception {
        Activity activity = TransfersTest.openTransferToPerson(StartApp.CUSTOMER_MOBILE);
        activity.findViewById(R.id.mGenerateQRCodeAppCompatButton).performClick();
        StartApp.awaitDestination(activity, R.id.transferToPersonGenerateQRCodeFragment);
        View form = NotificationsTest.screenView(activity, TransferToPersonGenerateQRCodeFragment.class);
        Spinner expiry = form.findViewById(R.id.mExpiryAfterSpinner);
        // The expiry options arrive from a look-up; selecting before all three entries are loaded
        // could pick a different item.
        StartApp.await("the expiry look-up", () -> expiry.getAdapter() != null && expiry.getAdapter().getCount() == 3);
        expiry.setSelection(1); // 24 hours
        View generate = form.findViewById(R.id.mGenerateQRButton);
        assertFalse("an empty amount cannot be turned into a code", generate.isEnabled());
        ((EditText) form.findViewById(R.id.mAmountFragmentTextInputEditText)).setText("7");
        generate.performClick();

        StartApp.awaitDestination(activity, R.id.generatQRFragment2);
        NotificationsTest.screenView(activity, GeneratQRFragment.class);
        GeneratQRFragment screen = (GeneratQRFragment) StartApp.currentScreen(activity);
        StartApp.await("the QR picture", () -> screen.requireView()
                .findViewById(R.id.mQRCodeConstraintLayout).getVisibility() == View.VISIBLE);
        ImageView picture = screen.requireView().findViewById(R.id.mGenerateQrImageView);
        // A one-element array lets the polling lambda hand the decoded text out.
        String[] read = new String[1];
        // Any decode failure is treated as "not ready yet" and retried, because the drawable may
        // not yet hold a readable code.
        StartApp.await("a readable QR picture", () -> {
            try {
                read[0] = decode(((BitmapDrawable) picture.getDrawable()).getBitmap());
                return true;
            } catch (Exception stillDrawing) {
                return false;
            }
        });
        String payload = read[0];

        java.util.Map<String, String> tags = Qr.tags(payload);
        // The customer's amount of 7 stays as typed, whereas the merchant's 12.5 was written as
        // "12.500".
        assertEquals("7", tags.get("54"));
        assertEquals("98", tags.get("01")); // a customer's code carries its expiry
        // Only the suffix is checked, since the nested 01 value may carry more than the bare
        // mobile number.
        assertTrue(Qr.tags(tags.get("26")).get("01").endsWith(StartApp.CUSTOMER_MOBILE));
        assertTrue("the CRC holds", Qr.crcHolds(payload, tags.get("63")));
        // The backend's record of this payload keeps the expiry chosen in the spinner.
        assertEquals("24", Qr.issued.get(payload).expiryAfter);
    }
}
