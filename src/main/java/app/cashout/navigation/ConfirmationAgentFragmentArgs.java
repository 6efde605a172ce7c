/*
 * Carries three required strings, amount, fees and total, to a confirmation screen as navigation
 * arguments. fromBundle reads them from a Bundle under "amount", "fees" and "total_amount" and
 * rejects any that is absent or null. The constructor repeats the null checks. equals, hashCode
 * and toString all use the three values in the same order.
 */
package app.cashout.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationAgentFragmentArgs implements NavArgs {
    public final String amount;
    public final String fees;
    public final String totalAmount;

    public ConfirmationAgentFragmentArgs(String amount, String fees, String totalAmount) {
        // Each null parameter fails through checkNotNullParameter, which throws an exception
        // naming it; amount is checked first, then fees, then totalAmount.
        if (amount == null) {
            Intrinsics.checkNotNullParameter(null, "amount");
            throw null;
        } else if (fees == null) {
            Intrinsics.checkNotNullParameter(null, "fees");
            throw null;
        } else if (totalAmount != null) {
            this.amount = amount;
            this.fees = fees;
            this.totalAmount = totalAmount;
        } else {
            Intrinsics.checkNotNullParameter(null, "totalAmount");
            throw null;
        }
    }

    public static final ConfirmationAgentFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        } else {
            // Keys are checked one at a time in order, so when several are missing the exception
            // names the first. For example, a Bundle holding only "fees" fails on "amount".
            if (ViewBindings.hasArgument(ConfirmationAgentFragmentArgs.class, bundle, "amount")) {
                // getString returns null for a stored null, and that is rejected just below.
                String amount = bundle.getString("amount");
                if (amount == null) {
                    throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("fees")) {
                    String fees = bundle.getString("fees");
                    if (fees == null) {
                        throw new IllegalArgumentException("Argument \"fees\" is marked as non-null but was passed a null value.");
                    } else if (bundle.containsKey("total_amount")) {
                        // The Bundle key is "total_amount" while the field is totalAmount, so
                        // whoever fills the Bundle must use the underscored key.
                        String totalAmount = bundle.getString("total_amount");
                        if (totalAmount == null) {
                            throw new IllegalArgumentException("Argument \"total_amount\" is marked as non-null but was passed a null value.");
                        } else {
                            return new ConfirmationAgentFragmentArgs(amount, fees, totalAmount);
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"total_amount\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"fees\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConfirmationAgentFragmentArgs) {
                ConfirmationAgentFragmentArgs other = (ConfirmationAgentFragmentArgs)o;
                // Equal only when all three strings match; Intrinsics.areEqual treats two nulls as
                // equal.
                if (!Intrinsics.areEqual(this.amount, other.amount) || !Intrinsics.areEqual(this.fees, other.fees) || !Intrinsics.areEqual(this.totalAmount, other.totalAmount)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.amount;
        // totalHash starts at zero and keeps that value when totalAmount is null, the same null
        // rule the other two fields follow.
        int totalHash = 0;
        int amountHash;
        if (value != null) {
            amountHash = value.hashCode();
        } else {
            amountHash = 0;
        }

        value = this.fees;
        int feesHash;
        if (value != null) {
            feesHash = value.hashCode();
        } else {
            feesHash = 0;
        }

        value = this.totalAmount;
        if (value != null) {
            totalHash = value.hashCode();
        }

        // Combines the hashes with multiplier 31, wrapping on int overflow. For example, amount
        // "1" (49), fees "0" (48) and total "1" (49) give (49*31+48)*31+49 = 48626.
        return (amountHash * 31 + feesHash) * 31 + totalHash;
    }

    @Override
    public String toString() {
        return ViewBindings.appendAndBuild(ViewBindings.builderOf("ConfirmationCashOutAgentFragmentArgs(amount=").append(this.amount)
                .append(", fees=").append(this.fees).append(", totalAmount="), this.totalAmount, ")");
    }
}
