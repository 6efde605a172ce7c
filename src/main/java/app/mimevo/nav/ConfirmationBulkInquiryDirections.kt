/*
 * Groups the two navigation actions that leave the bulk inquiry confirmation screen. One goes to a
 * summary screen carrying the inquiry response, and the other goes to a PIN verification screen
 * carrying a result callback. Each action returns a fixed graph action id and packs its single
 * value into a new Bundle, choosing putParcelable or putSerializable by the declared type. Only
 * the PIN action has a factory here, and the summary action is built through its constructor.
 */
package app.mimevo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.cashOut.ui.ResultCallBack
import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel
import java.io.Serializable

object ConfirmationBulkInquiryDirections {
    /**
     * JvmStatic lets Java callers reach this factory as a static method on
     * ConfirmationBulkInquiryDirections.
     */
    @JvmStatic
    fun toVerificationPin(resultPIN: ResultCallBack): NavDirections = ToVerificationPinAction(resultPIN)

    /**
     * Carries the inquiry response to the summary destination under the key "billInquiry".
     */
    class ToSummaryAction(
            val billInquiry: PayListViewModel.InquireBillsResponse
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_confirmationBulkInquiryFragment_to_efawteercomSummeryFragmen

        override fun getArguments(): Bundle {
            return Bundle().apply {
                // The branch is decided by the declared type, so it is the same on every call. A
                // type that is neither Parcelable nor Serializable makes every call throw.
                if (Parcelable::class.java.isAssignableFrom(PayListViewModel.InquireBillsResponse::class.java)) {
                    putParcelable("billInquiry", billInquiry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PayListViewModel.InquireBillsResponse::class.java)) {
                    putSerializable("billInquiry", billInquiry as Serializable)
                } else {
                    throw UnsupportedOperationException(PayListViewModel.InquireBillsResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else {
                if (other !is ToSummaryAction) false
                else {
                    billInquiry == other.billInquiry
                }
            }
        }

        // Matches equals, which compares only billInquiry, so equal actions share a hash.
        override fun hashCode(): Int = billInquiry.hashCode()

        override fun toString(): String = "ActionConfirmationBulkInquiryFragmentToEfawteercomSummeryFragmen(billInquiry=$billInquiry)"
    }

    /**
     * Carries the callback under the key "resultPIN". The receiver gets it back only through the
     * Bundle, so ResultCallBack must be Parcelable or Serializable or getArguments throws.
     */
    class ToVerificationPinAction(
            val resultPIN: ResultCallBack
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_confirmationBulkInquiryFragment_to_efawteercomVerificationPinFragmen

        override fun getArguments(): Bundle {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                    putParcelable("resultPIN", resultPIN as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultCallBack::class.java)) {
                    putSerializable("resultPIN", resultPIN as Serializable)
                } else {
                    throw UnsupportedOperationException(ResultCallBack::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else {
                if (other !is ToVerificationPinAction) false
                else {
                    // Equality here rests entirely on the equals of the carried callback.
                    resultPIN == other.resultPIN
                }
            }
        }

        override fun hashCode(): Int = resultPIN.hashCode()

        override fun toString(): String = "ActionConfirmationBulkInquiryFragmentToEfawteercomVerificationPinFragmen(resultPIN=$resultPIN)"
    }
}
