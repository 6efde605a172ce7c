/*
 * Describes one navigation action that carries a single string amount to its destination, packed
 * into a Bundle under the key "mAmount". Equality and hashing depend on the amount alone, so two
 * instances with the same amount compare equal.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToGenerateQRFragment implements NavDirections {
    public final String amount;

    public ActionToGenerateQRFragment(String mAmount) {
        this.amount = mAmount;
    }

    @Override
    public int getActionId() {
        return R.id.action_transferToPersonGenerateQRCodeFragment_to_generatQRFragment;
    }

    @Override
    public Bundle getArguments() {
        // Each call builds a new Bundle. The key "mAmount" has to match the argument name the
        // destination reads, or the amount arrives missing there.
        Bundle result = new Bundle();
        result.putString("mAmount", this.amount);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToGenerateQRFragment)) {
            return false;
        }
        ActionToGenerateQRFragment actionTransferToPersonGenerateQRCodeFragmentToGeneratQRFragment = (ActionToGenerateQRFragment) other;
        return Intrinsics.areEqual(this.amount, actionTransferToPersonGenerateQRCodeFragmentToGeneratQRFragment.amount);
    }

    @Override
    public int hashCode() {
        // A null amount hashes to 0, which agrees with equals treating two null amounts as equal.
        String amount = this.amount;
        if (amount != null) {
            return amount.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "ActionTransferToPersonGenerateQRCodeFragmentToGeneratQRFragment(mAmount=" + ((Object) this.amount) + ')';
    }
}
