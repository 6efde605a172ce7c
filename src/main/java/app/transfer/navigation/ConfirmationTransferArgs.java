/*
 * Holds the three string arguments (amount, toAccount, accountNumber) for the confirmation
 * transfer screen and rebuilds them from a navigation Bundle. fromBundle checks keys in a fixed
 * order, amount then toAccount then accountNumber, and throws IllegalArgumentException at the
 * first one that is absent or holds null, so a returned object never has a null field. equals,
 * hashCode and toString give value semantics over the same three fields in that order.
 */
package app.transfer.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class ConfirmationTransferArgs implements NavArgs {
    public final String accountNumber;
    public final String amount;
    public final String toAccount;

    /**
     * Parameters go amount, toAccount, accountNumber, which is not the order the fields are
     * declared; callers must follow this parameter order.
     */
    public ConfirmationTransferArgs(String amount, String toAccount, String accountNumber) {
        this.amount = amount;
        this.toAccount = toAccount;
        this.accountNumber = accountNumber;
    }

    public static final ConfirmationTransferArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(ConfirmationTransferArgs.class.getClassLoader());
        // A missing key and a key holding null throw different messages, so a caller can tell
        // which of the two happened and for which argument.
        if (bundle.containsKey("amount")) {
            String amount = bundle.getString("amount");
            if (amount != null) {
                if (bundle.containsKey("toAccount")) {
                    String toAccount = bundle.getString("toAccount");
                    if (toAccount != null) {
                        if (bundle.containsKey("accountNumber")) {
                            String accountNumber = bundle.getString("accountNumber");
                            if (accountNumber != null) {
                                return new ConfirmationTransferArgs(amount, toAccount, accountNumber);
                            }
                            throw new IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"accountNumber\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"toAccount\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"toAccount\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the other object must be of this type
        // and all three fields must match, with two nulls counting as equal.
        if (this != obj) {
            if (!(obj instanceof ConfirmationTransferArgs)) {
                return false;
            }
            ConfirmationTransferArgs other = (ConfirmationTransferArgs) obj;
            if (!Objects.equals(this.amount, other.amount) || !Objects.equals(this.toAccount, other.toAccount) || !Objects.equals(this.accountNumber, other.accountNumber)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String amount = this.amount;
        // The hash is (h(amount)*31 + h(toAccount))*31 + h(accountNumber) with null as 0; all
        // three null gives 0, and equal objects always hash alike.
        int result = (amount != null ? amount.hashCode() : 0) * 31;
        String toAccount = this.toAccount;
        result = (result + (toAccount != null ? toAccount.hashCode() : 0)) * 31;
        String accountNumber = this.accountNumber;
        return result + (accountNumber != null ? accountNumber.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Output reads ConfirmationTransferBetweenMyAccountsFragmentArgs(amount=...,
        // toAccount=..., accountNumber=...), with null fields printed as null.
        StringBuilder builder = new StringBuilder("ConfirmationTransferBetweenMyAccountsFragmentArgs(amount=");
        builder.append(this.amount).append(", toAccount=");
        builder.append(this.toAccount).append(", accountNumber=");
        return builder.append(this.accountNumber).append(")").toString();
    }
}
