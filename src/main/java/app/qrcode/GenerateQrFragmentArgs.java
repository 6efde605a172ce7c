/*
 * Typed navigation arguments for the QR generation screen, holding one non-null amount string.
 * fromBundle rebuilds them from the Bundle made by the merchant action's getArguments under the
 * key mAmount. Equality and hashing depend only on the amount. The text form prints the class as
 * GeneratQRFragmentArgs.
 */
package app.qrcode;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class GenerateQrFragmentArgs implements NavArgs {
    public final String amount;

    public GenerateQrFragmentArgs(String str) {
        if (str != null) {
            this.amount = str;
        } else {
            Intrinsics.checkNotNullParameter(null, "mAmount");
            throw null;
        }
    }

    public static final GenerateQrFragmentArgs fromBundle(Bundle bundle) {
        if (bundle != null) {
            // There is no default value, so a bundle without mAmount is rejected before it is
            // read.
            if (!ViewBindings.containsArgument(GenerateQrFragmentArgs.class, bundle, "mAmount")) {
                throw new IllegalArgumentException("Required argument \"mAmount\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("mAmount");
            // Unlike the notification args, a present but null value is refused rather than
            // stored, which keeps the non-null rule the constructor also enforces.
            if (string != null) {
                return new GenerateQrFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"mAmount\" is marked as non-null but was passed a null value.");
        }
        Intrinsics.checkNotNullParameter(null, "bundle");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GenerateQrFragmentArgs) && Intrinsics.areEqual((Object) this.amount, (Object) ((GenerateQrFragmentArgs) obj).amount);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.amount;
        // The constructor refuses null, so instances never return the 0 branch; two args with
        // equal strings such as "5.00" share one hash.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return ViewBindings.appendAndBuild(ViewBindings.newBuilder("GeneratQRFragmentArgs(mAmount="), this.amount, ")");
    }
}
