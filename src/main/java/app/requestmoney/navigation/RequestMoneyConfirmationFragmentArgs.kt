/*
 * Rebuilds the confirmation screen's arguments from the Bundle produced by
 * ActionRequestMoneyToConfirmation.getArguments. fromBundle reads the arguments in a fixed order
 * and treats every one as required. A missing key or a null value raises IllegalArgumentException.
 * A declared type that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException. The first failing argument stops the read, so later arguments are
 * never checked.
 */
package app.requestmoney.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.a2a.madfooatcom.account.model.Account
import com.a2a.madfooatcom.financialServices.moneytransfer.model.BankNameIPS
import com.a2a.madfooatcom.financialServices.moneytransfer.model.CalculateFeesResponse
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import java.io.Serializable

/**
 * The properties mirror the action's constructor one for one, so the receiving screen gets the
 * same values that were sent.
 */
data class RequestMoneyConfirmationFragmentArgs(
    val calculateFeesData: CalculateFeesResponse.A2AResponse.Body,
    val accountData: Account,
    val bankList: Array<BankNameIPS>,
    val purposeData: PaymentPurpose,
    val isExisting: Boolean,
    val beneficiary: Beneficiary,
    val isAddToBeneficiaryList :Boolean,

    ) : NavArgs {

    // Labels the values with their navigation argument keys.
    override fun toString(): String =
        "RequestMoneyConfirmationFragmentArgs(calcfeesdata=" + calculateFeesData +
            ", accountdata=" + accountData +
            ", bankList=" + bankList.contentToString() +
            ", purposedata=" + purposeData +
            ", isExisting=" + isExisting +
            ", beneficiary=" + beneficiary +
            ", isAddToBeneficiaryList=" + isAddToBeneficiaryList + ")"

    companion object {
        /**
         * Lets Java callers use fromBundle as a static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestMoneyConfirmationFragmentArgs {
            // The class loader must be set before any get call so that app-defined Parcelable or
            // Serializable classes can be restored from the Bundle.
            bundle.classLoader = RequestMoneyConfirmationFragmentArgs::class.java.classLoader
            // Declared nullable because bundle.get can return null; the null check below narrows
            // it to non-null for the constructor call.
            val calculateFeesData: CalculateFeesResponse.A2AResponse.Body?
            if (bundle.containsKey("calcfeesdata")) {
                // The checks run in the same order for each object argument: key present, then
                // type supported, then value non-null.
                if (Parcelable::class.java.isAssignableFrom(CalculateFeesResponse.A2AResponse.Body::class.java) || Serializable::class.java.isAssignableFrom(CalculateFeesResponse.A2AResponse.Body::class.java)) {
                    // bundle.get returns Any?, so a value stored under this key with a different
                    // type fails here with a ClassCastException rather than one of the argument
                    // errors.
                    calculateFeesData = bundle.get("calcfeesdata") as CalculateFeesResponse.A2AResponse.Body?
                    if (calculateFeesData == null) {
                        throw IllegalArgumentException("Argument \"calcfeesdata\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CalculateFeesResponse.A2AResponse.Body::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Raised when the key is absent entirely, which is different from the key being
                // present with a null value.
                throw IllegalArgumentException("Required argument \"calcfeesdata\" is missing and does not have an android:defaultValue")
            }

            val accountData: Account
            if (bundle.containsKey("accountdata")) {
                if (Parcelable::class.java.isAssignableFrom(Account::class.java) || Serializable::class.java.isAssignableFrom(
                        Account::class.java
                    )
                ) {
                    // The elvis operator performs the same non-null check that the other arguments
                    // spell out with an if.
                    accountData = bundle.get("accountdata") as Account?
                        ?: throw IllegalArgumentException("Argument \"accountdata\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Account::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountdata\" is missing and does not have an android:defaultValue")
            }


            val bankList: Array<BankNameIPS>?
            if (bundle.containsKey("bankList")) {
                // The restored array has Parcelable elements, so it cannot be cast to
                // Array<BankNameIPS> as a whole. Instead each element is cast and the result is
                // copied into a typed array. For example, an empty stored array becomes an empty
                // list and then an empty array, which is not null and is accepted.
                val bundleArrayList: List<BankNameIPS>? = bundle.getParcelableArray("bankList")?.map { it as BankNameIPS }
                bankList = bundleArrayList?.toTypedArray()
                // Null only when getParcelableArray returned null, for example when the key holds
                // null.
                if (bankList == null) {
                    throw IllegalArgumentException("Argument \"bankList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankList\" is missing and does not have an android:defaultValue")
            }

            val purposeData: PaymentPurpose?
            if (bundle.containsKey("purposedata")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentPurpose::class.java) || Serializable::class.java.isAssignableFrom(
                        PaymentPurpose::class.java
                    )
                ) {
                    purposeData = bundle.get("purposedata") as PaymentPurpose?
                    if (purposeData == null) {
                        throw IllegalArgumentException("Argument \"purposedata\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PaymentPurpose::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purposedata\" is missing and does not have an android:defaultValue")
            }
            val isExisting: Boolean
            // getBoolean returns false for a missing key, so the explicit containsKey check keeps
            // an absent flag from being read silently as false.
            if (bundle.containsKey("isExisting")) {
                isExisting = bundle.getBoolean("isExisting")
            } else {
                throw IllegalArgumentException("Required argument \"isExisting\" is missing and does not have an android:defaultValue")
            }

            val beneficiary: Beneficiary?
            if (bundle.containsKey("beneficiary")) {
                if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java) || Serializable::class.java.isAssignableFrom(
                        Beneficiary::class.java
                    )
                ) {
                    beneficiary = bundle.get("beneficiary") as Beneficiary?
                    if (beneficiary == null) {
                        throw IllegalArgumentException("Argument \"beneficiary\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Beneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beneficiary\" is missing and does not have an android:defaultValue")
            }

            val isAddToBeneficiaryList: Boolean
            // Same presence check as isExisting; without it a missing key would read as false.
            if (bundle.containsKey("isAddToBeneficiaryList")) {
                isAddToBeneficiaryList = bundle.getBoolean("isAddToBeneficiaryList")
            } else {
                throw IllegalArgumentException("Required argument \"isAddToBeneficiaryList\" is missing and does not have an android:defaultValue")
            }


            // Every argument has been checked for null by this point, so the nullable locals are
            // passed straight to the non-null constructor.
            return RequestMoneyConfirmationFragmentArgs(
                calculateFeesData,
                accountData,
                bankList,
                purposeData, isExisting,
                beneficiary,isAddToBeneficiaryList
            )
        }
    }
}
