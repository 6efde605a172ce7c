/*
 * Holds the seven string arguments of a transfer confirmation screen and rebuilds them from a
 * Bundle. fromBundle checks the keys in a fixed order and throws IllegalArgumentException at the
 * first one that is absent or maps to null, so a caller must supply all seven as non-null strings.
 * equals and hashCode combine every field, so instances built from the same seven strings are
 * interchangeable in comparisons and as map keys.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationTransferToPersonFragmentArgs implements NavArgs {
    public final String nickname;
    public final String mobileReceiver;
    public final String alias;
    public final String amount;
    public final String fees;
    /**
     * The field is totalAmount but its bundle key is "total_amount"; the other six keys match
     * their field names exactly.
     */
    public final String totalAmount;
    /**
     * Read from the key "srvID". Like the other fields it is non-null when built by fromBundle,
     * but the constructor itself does no null check.
     */
    public final String srvID;

    public ConfirmationTransferToPersonFragmentArgs(String nickname, String mobileReceiver, String alias, String amount, String fees, String totalAmount, String srvID) {
        this.nickname = nickname;
        this.mobileReceiver = mobileReceiver;
        this.alias = alias;
        this.amount = amount;
        this.fees = fees;
        this.totalAmount = totalAmount;
        this.srvID = srvID;
    }

    public static final ConfirmationTransferToPersonFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader before any read lets the Bundle unparcel its contents with this
        // class's loader.
        bundle.setClassLoader(ConfirmationTransferToPersonFragmentArgs.class.getClassLoader());
        // Each key is checked with containsKey and then read, which tells two failures apart. A
        // missing key gives the "Required argument ... is missing" message further down, while a
        // key present with a null value gives the "non-null" message at once.
        if (bundle.containsKey("nickname")) {
            String nickname = bundle.getString("nickname");
            if (nickname == null) {
                throw new IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.");
            }
            if (bundle.containsKey("mobileReceiver")) {
                String mobileReceiver = bundle.getString("mobileReceiver");
                if (mobileReceiver == null) {
                    throw new IllegalArgumentException("Argument \"mobileReceiver\" is marked as non-null but was passed a null value.");
                }
                if (bundle.containsKey("alias")) {
                    String alias = bundle.getString("alias");
                    if (alias == null) {
                        throw new IllegalArgumentException("Argument \"alias\" is marked as non-null but was passed a null value.");
                    }
                    if (bundle.containsKey("amount")) {
                        String amount = bundle.getString("amount");
                        if (amount == null) {
                            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
                        }
                        if (bundle.containsKey("fees")) {
                            String fees = bundle.getString("fees");
                            if (fees == null) {
                                throw new IllegalArgumentException("Argument \"fees\" is marked as non-null but was passed a null value.");
                            }
                            if (bundle.containsKey("total_amount")) {
                                String totalAmount = bundle.getString("total_amount");
                                if (totalAmount == null) {
                                    throw new IllegalArgumentException("Argument \"total_amount\" is marked as non-null but was passed a null value.");
                                }
                                if (bundle.containsKey("srvID")) {
                                    String srvID = bundle.getString("srvID");
                                    if (srvID == null) {
                                        throw new IllegalArgumentException("Argument \"srvID\" is marked as non-null but was passed a null value.");
                                    }
                                    // Reached only when all seven keys are present and non-null.
                                    // Because the checks are nested, a bundle missing both "alias"
                                    // and "fees" reports only "alias".
                                    return new ConfirmationTransferToPersonFragmentArgs(nickname, mobileReceiver, alias, amount, fees, totalAmount, srvID);
                                }
                                // The throws below unwind the nesting in reverse, each paired with
                                // the containsKey check at the same depth. This one fires when the
                                // first six keys are fine but "srvID" is absent.
                                throw new IllegalArgumentException("Required argument \"srvID\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Required argument \"total_amount\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"fees\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"alias\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"mobileReceiver\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmationTransferToPersonFragmentArgs)) {
            return false;
        }
        ConfirmationTransferToPersonFragmentArgs confirmationTransferToPersonFragmentArgs = (ConfirmationTransferToPersonFragmentArgs) other;
        // Compares every field with a null-safe equality in declaration order; the && chain stops
        // at the first mismatch.
        return Intrinsics.areEqual(this.nickname, confirmationTransferToPersonFragmentArgs.nickname) && Intrinsics.areEqual(this.mobileReceiver, confirmationTransferToPersonFragmentArgs.mobileReceiver) && Intrinsics.areEqual(this.alias, confirmationTransferToPersonFragmentArgs.alias) && Intrinsics.areEqual(this.amount, confirmationTransferToPersonFragmentArgs.amount) && Intrinsics.areEqual(this.fees, confirmationTransferToPersonFragmentArgs.fees) && Intrinsics.areEqual(this.totalAmount, confirmationTransferToPersonFragmentArgs.totalAmount) && Intrinsics.areEqual(this.srvID, confirmationTransferToPersonFragmentArgs.srvID);
    }

    @Override
    public int hashCode() {
        String nickname = this.nickname;
        // i holds srvID's hash and stays 0 when srvID is null.
        int i = 0;
        // Polynomial hash with multiplier 31: each step adds the next field's hash (0 for null)
        // and multiplies by 31, and srvID is added last without a multiply. With just two fields
        // "a" (97) and "b" (98) this gives 97*31+98 = 3105; here seven terms fold the same way,
        // and int overflow simply wraps.
        int nicknameHash = (nickname != null ? nickname.hashCode() : 0) * 31;
        String mobileReceiver = this.mobileReceiver;
        int mobileReceiverHash = (nicknameHash + (mobileReceiver != null ? mobileReceiver.hashCode() : 0)) * 31;
        String alias = this.alias;
        int aliasHash = (mobileReceiverHash + (alias != null ? alias.hashCode() : 0)) * 31;
        String amount = this.amount;
        int amountHash = (aliasHash + (amount != null ? amount.hashCode() : 0)) * 31;
        String fees = this.fees;
        int feesHash = (amountHash + (fees != null ? fees.hashCode() : 0)) * 31;
        String totalAmount = this.totalAmount;
        int totalAmountHash = (feesHash + (totalAmount != null ? totalAmount.hashCode() : 0)) * 31;
        String srvID = this.srvID;
        if (srvID != null) {
            i = srvID.hashCode();
        }
        return totalAmountHash + i;
    }

    @Override
    public String toString() {
        // Prints all seven values, with a null field shown as "null".
        return "ConfirmationTransferToPersonFragmentArgs(nickname=" + this.nickname + ", mobileReceiver=" + this.mobileReceiver + ", alias=" + this.alias + ", amount=" + this.amount + ", fees=" + this.fees + ", totalAmount=" + this.totalAmount + ", srvID=" + this.srvID + ")";
    }
}
