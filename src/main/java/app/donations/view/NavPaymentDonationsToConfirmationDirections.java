/*
 * Carries the six donation-payment strings for one navigation action and packs them into a Bundle
 * when navigated. The constructor rejects any null argument, so every field is non-null once
 * built. getActionId and getArguments are what a NavController reads through the NavDirections
 * interface. equals, hashCode and toString use all six fields in the same fixed order.
 */
package app.donations.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

import app.util.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class NavPaymentDonationsToConfirmationDirections implements NavDirections {
    public final String amount;
    public final String businessEntityId;
    public final String entityName;
    public final String fees;
    public final String programName;
    public final String totalAmount;

    /**
     * Checks the arguments in declaration order and stops at the first null one, because
     * Intrinsics.checkNotNullParameter throws a NullPointerException naming it. Fields are
     * assigned only when all six are present, and the name reported for the first is spelled
     * "businessEntityid", like its Bundle key.
     */
    public NavPaymentDonationsToConfirmationDirections(String businessEntityId, String programName, String entityName, String amount, String fees, String totalAmount) {
        if (businessEntityId == null) {
            Intrinsics.checkNotNullParameter(null, "businessEntityid");
            throw null;
        } else if (programName == null) {
            Intrinsics.checkNotNullParameter(null, "programName");
            throw null;
        } else if (entityName == null) {
            Intrinsics.checkNotNullParameter(null, "entityName");
            throw null;
        } else if (amount == null) {
            Intrinsics.checkNotNullParameter(null, "amount");
            throw null;
        } else if (fees == null) {
            Intrinsics.checkNotNullParameter(null, "fees");
            throw null;
        } else if (totalAmount != null) {
            this.businessEntityId = businessEntityId;
            this.programName = programName;
            this.entityName = entityName;
            this.amount = amount;
            this.fees = fees;
            this.totalAmount = totalAmount;
        } else {
            Intrinsics.checkNotNullParameter(null, "totalAmount");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NavPaymentDonationsToConfirmationDirections) {
                NavPaymentDonationsToConfirmationDirections navPaymentDonationsToConfirmationDirections = (NavPaymentDonationsToConfirmationDirections) obj;
                // Intrinsics.areEqual treats two nulls as equal; all six strings must match, and
                // an object of another class gives false.
                if (!Intrinsics.areEqual((Object) this.businessEntityId, (Object) navPaymentDonationsToConfirmationDirections.businessEntityId) || !Intrinsics.areEqual((Object) this.programName, (Object) navPaymentDonationsToConfirmationDirections.programName) || !Intrinsics.areEqual((Object) this.entityName, (Object) navPaymentDonationsToConfirmationDirections.entityName) || !Intrinsics.areEqual((Object) this.amount, (Object) navPaymentDonationsToConfirmationDirections.amount) || !Intrinsics.areEqual((Object) this.fees, (Object) navPaymentDonationsToConfirmationDirections.fees) || !Intrinsics.areEqual((Object) this.totalAmount, (Object) navPaymentDonationsToConfirmationDirections.totalAmount)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        // Names the navigation action to run; the Bundle from getArguments goes with it to that
        // action's destination.
        return R.id.nav_paymentDonations_todonationsConfirmationFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changing it leaves this object untouched. Keys
        // are case-sensitive, so a reader must ask for "businessEntityid" with a lower-case i, not
        // the field's spelling.
        Bundle bundle = new Bundle();
        bundle.putString("businessEntityid", this.businessEntityId);
        bundle.putString("programName", this.programName);
        bundle.putString("entityName", this.entityName);
        bundle.putString("amount", this.amount);
        bundle.putString("fees", this.fees);
        bundle.putString("totalAmount", this.totalAmount);
        return bundle;
    }

    @Override
    public int hashCode() {
        String businessEntityId = this.businessEntityId;
        // Folds the fields as h = (h + fieldHash) * 31, with the last field added and not
        // multiplied, so field order matters, int overflow wraps and a null counts as 0. With
        // every field "a" (hash 97) the running value goes 3007, 96224, 2985951, 92567488, then
        // wraps to -1425372161, giving -1425372064.
        int i = 0;
        int businessEntityIdHash = (businessEntityId != null ? businessEntityId.hashCode() : 0) * 31;
        String programName = this.programName;
        int programNameHash = (businessEntityIdHash + (programName != null ? programName.hashCode() : 0)) * 31;
        String entityName = this.entityName;
        int entityNameHash = (programNameHash + (entityName != null ? entityName.hashCode() : 0)) * 31;
        String amount = this.amount;
        int amountHash = (entityNameHash + (amount != null ? amount.hashCode() : 0)) * 31;
        String fees = this.fees;
        int feesHash = (amountHash + (fees != null ? fees.hashCode() : 0)) * 31;
        String totalAmount = this.totalAmount;
        if (totalAmount != null) {
            i = totalAmount.hashCode();
        }
        return feesHash + i;
    }

    @Override
    public String toString() {
        // Prints the six fields in declaration order under the label
        // NavPaymentDonationsTodonationsConfirmationFragment, which differs from the class name.
        StringBuilder sb = ViewBindings.b("NavPaymentDonationsTodonationsConfirmationFragment(businessEntityid=");
        sb.append(this.businessEntityId);
        sb.append(", programName=");
        sb.append(this.programName);
        sb.append(", entityName=");
        sb.append(this.entityName);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", fees=");
        sb.append(this.fees);
        sb.append(", totalAmount=");
        return ViewBindings.a(sb, this.totalAmount, ")");
    }
}
