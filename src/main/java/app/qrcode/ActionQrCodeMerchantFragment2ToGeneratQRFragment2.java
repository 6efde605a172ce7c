/*
 * Navigation action from the merchant QR screen to the QR generation screen, carrying one non-null
 * amount string. getArguments stores it under mAmount, the key that
 * GenerateQrFragmentArgs.fromBundle requires. Equality, hashing and the text form depend only on
 * the amount.
 */
package app.qrcode;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

import app.util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class ActionQrCodeMerchantFragment2ToGeneratQRFragment2 implements NavDirections {
    public final String amount;

    public ActionQrCodeMerchantFragment2ToGeneratQRFragment2(String str) {
        // A null amount is rejected at construction, so every instance holds a non-null string.
        if (str != null) {
            this.amount = str;
        } else {
            Intrinsics.checkNotNullParameter(null, "mAmount");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActionQrCodeMerchantFragment2ToGeneratQRFragment2) && Intrinsics.areEqual((Object) this.amount, (Object) ((ActionQrCodeMerchantFragment2ToGeneratQRFragment2) obj).amount);
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_qrCodeMerchantFragment2_to_generatQRFragment2;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key must stay mAmount, because GenerateQrFragmentArgs.fromBundle throws when this
        // key is absent or holds null.
        bundle.putString("mAmount", this.amount);
        return bundle;
    }

    @Override
    public int hashCode() {
        String str = this.amount;
        // The constructor rejects null, so for built instances the 0 result is never reached.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return ViewBindings.appendAndBuild(ViewBindings.newBuilder("ActionQrCodeMerchantFragment2ToGeneratQRFragment2(mAmount="), this.amount, ")");
    }
}
