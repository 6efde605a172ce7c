/*
 * Describes a navigation action to the confirmation transfer screen that carries amount, toAccount
 * and accountNumber. getActionId names the action to follow and getArguments packs the three
 * strings under the same keys that ConfirmationTransferArgs.fromBundle reads, so the two classes
 * must agree on key names. equals, hashCode and toString use the same three-field value pattern.
 */
package app.transfer.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

import java.util.Objects;

public final class NavToConfirmationTransferDirections implements NavDirections {
    public final String accountNumber;
    public final String amount;
    public final String toAccount;

    /**
     * Parameter order is amount, toAccount, accountNumber, the same as ConfirmationTransferArgs,
     * whatever order the fields are declared in.
     */
    public NavToConfirmationTransferDirections(String amount, String toAccount, String accountNumber) {
        this.amount = amount;
        this.toAccount = toAccount;
        this.accountNumber = accountNumber;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true; otherwise the type and all three fields must match, with nulls
        // equal to each other.
        if (this != obj) {
            if (!(obj instanceof NavToConfirmationTransferDirections)) {
                return false;
            }
            NavToConfirmationTransferDirections other = (NavToConfirmationTransferDirections) obj;
            if (!Objects.equals(this.amount, other.amount) || !Objects.equals(this.toAccount, other.toAccount) || !Objects.equals(this.accountNumber, other.accountNumber)) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.navToConfirmationTransferBetweenMyAccountsFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        // A new Bundle is built on each call. Null fields are stored as null values, and
        // ConfirmationTransferArgs.fromBundle rejects those with IllegalArgumentException on the
        // receiving side.
        Bundle bundle = new Bundle();
        bundle.putString("amount", this.amount);
        bundle.putString("toAccount", this.toAccount);
        bundle.putString("accountNumber", this.accountNumber);
        return bundle;
    }

    @Override
    public int hashCode() {
        String amount = this.amount;
        // The formula matches the args class: (h(amount)*31 + h(toAccount))*31 + h(accountNumber),
        // where null counts as 0.
        int result = (amount != null ? amount.hashCode() : 0) * 31;
        String toAccount = this.toAccount;
        result = (result + (toAccount != null ? toAccount.hashCode() : 0)) * 31;
        String accountNumber = this.accountNumber;
        return result + (accountNumber != null ? accountNumber.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints as NavToConfirmationTransferBetweenMyAccountsFragment(amount=..., toAccount=...,
        // accountNumber=...), with null fields shown as null.
        StringBuilder builder = new StringBuilder("NavToConfirmationTransferBetweenMyAccountsFragment(amount=");
        builder.append(this.amount).append(", toAccount=");
        builder.append(this.toAccount).append(", accountNumber=");
        return builder.append(this.accountNumber).append(")").toString();
    }
}
