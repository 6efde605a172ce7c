/*
 * Rebuilds the confirmation screen's seven navigation arguments from a Bundle. fromBundle reads
 * each key in turn and checks that object types can live in a Bundle. It rejects missing or null
 * values with an exception and passes the results to the constructor. No argument has a default,
 * so any absent key fails the whole read, and only the first problem found is reported.
 */
package app.moneytransfer.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.a2a.madfooatcom.account.model.Account
import com.a2a.madfooatcom.financialServices.moneytransfer.model.BankNameIPS
import com.a2a.madfooatcom.financialServices.moneytransfer.model.CalculateFeesResponse
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import java.io.Serializable

/**
 * As a data class with an Array field, equals and hashCode compare bankList by reference, so two
 * instances read separately are unequal even when they hold the same banks.
 */
data class MoneyTransferConfirmationFragmentArgs(
    val calcfeesdata: CalculateFeesResponse.A2AResponse.Body,
    val accountdata: Account,
    val bankList: Array<@JvmSuppressWildcards BankNameIPS>,
    val purposedata: PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose,
    val isExisting: Boolean,
    val beneficiary: Beneficiary,
    val isAddToBeneficiaryList: Boolean
) : NavArgs {

    companion object {
        /**
         * JvmStatic lets Java callers write
         * MoneyTransferConfirmationFragmentArgs.fromBundle(bundle) without going through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoneyTransferConfirmationFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable
            // classes when get is called below; the default loader may not find them.
            bundle.classLoader = MoneyTransferConfirmationFragmentArgs::class.java.classLoader
            val __calcfeesdata : CalculateFeesResponse.A2AResponse.Body?
            if (bundle.containsKey("calcfeesdata")) {
                // The check is on the declared class, so it gives the same answer on every call; a
                // class implementing neither interface would make every read throw here before the
                // value is looked at.
                if (Parcelable::class.java.isAssignableFrom(CalculateFeesResponse.A2AResponse.Body::class.java)
                    || Serializable::class.java.isAssignableFrom(CalculateFeesResponse.A2AResponse.Body::class.java)) {
                    // bundle.get returns whatever is stored; a value of another type fails this
                    // cast with ClassCastException rather than the IllegalArgumentException used
                    // below.
                    __calcfeesdata = bundle.get("calcfeesdata") as CalculateFeesResponse.A2AResponse.Body?
                } else {
                    throw UnsupportedOperationException(CalculateFeesResponse.A2AResponse.Body::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected separately from an absent key, so
                // the message says which case happened.
                if (__calcfeesdata == null) {
                    throw IllegalArgumentException("Argument \"calcfeesdata\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"calcfeesdata\" is missing and does not have an android:defaultValue")
            }
            val __accountdata : Account?
            if (bundle.containsKey("accountdata")) {
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)
                    || Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    __accountdata = bundle.get("accountdata") as Account?
                } else {
                    throw UnsupportedOperationException(Account::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__accountdata == null) {
                    throw IllegalArgumentException("Argument \"accountdata\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountdata\" is missing and does not have an android:defaultValue")
            }
            val __bankList : Array<BankNameIPS>?
            if (bundle.containsKey("bankList")) {
                // getParcelableArray returns Parcelable[], which cannot be cast to
                // Array<BankNameIPS> whole, so each element is cast into a new array; a foreign
                // element throws ClassCastException, while an empty stored array gives an accepted
                // empty bankList.
                val __array = bundle.getParcelableArray("bankList")
                __bankList = if (__array != null) {
                    Array(__array.size) {__array[it] as BankNameIPS}
                } else {
                    null
                }
                if (__bankList == null) {
                    throw IllegalArgumentException("Argument \"bankList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankList\" is missing and does not have an android:defaultValue")
            }
            val __purposedata : PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose?
            if (bundle.containsKey("purposedata")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose::class.java)
                    || Serializable::class.java.isAssignableFrom(PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose::class.java)) {
                    __purposedata = bundle.get("purposedata") as PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose?
                } else {
                    throw UnsupportedOperationException(PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__purposedata == null) {
                    throw IllegalArgumentException("Argument \"purposedata\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purposedata\" is missing and does not have an android:defaultValue")
            }
            // For booleans containsKey is the only guard: getBoolean returns false for a missing
            // key, so without this check an absent isExisting would read silently as false.
            val __isExisting : Boolean
            if (bundle.containsKey("isExisting")) {
                __isExisting = bundle.getBoolean("isExisting")
            } else {
                throw IllegalArgumentException("Required argument \"isExisting\" is missing and does not have an android:defaultValue")
            }
            val __beneficiary : Beneficiary?
            if (bundle.containsKey("beneficiary")) {
                if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)
                    || Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                    __beneficiary = bundle.get("beneficiary") as Beneficiary?
                } else {
                    throw UnsupportedOperationException(Beneficiary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__beneficiary == null) {
                    throw IllegalArgumentException("Argument \"beneficiary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beneficiary\" is missing and does not have an android:defaultValue")
            }
            val __isAddToBeneficiaryList : Boolean
            // Same presence check as isExisting; on the confirmation screen this value later
            // decides whether success submits the beneficiary.
            if (bundle.containsKey("isAddToBeneficiaryList")) {
                __isAddToBeneficiaryList = bundle.getBoolean("isAddToBeneficiaryList")
            } else {
                throw IllegalArgumentException("Required argument \"isAddToBeneficiaryList\" is missing and does not have an android:defaultValue")
            }
            // Smart casts after each null check let the nullable locals pass as the constructor's
            // non-null parameters.
            return MoneyTransferConfirmationFragmentArgs(__calcfeesdata, __accountdata, __bankList,
                    __purposedata, __isExisting, __beneficiary, __isAddToBeneficiaryList)
        }
    }
}
