/*
 * Describes navigation from transaction history to the filter screen, carrying one
 * ResultFilterCallback under the key "result". The arguments are packed as Parcelable or
 * Serializable, whichever the callback type implements, checked in that order. Equality and hash
 * code depend only on that callback.
 */
package app.transaction.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.financialServices.requesthistory.callbackFilter.ResultFilterCallback
import java.io.Serializable

class TransactionHistoryToFilterDirections(val result: ResultFilterCallback) : NavDirections {

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // The check uses the declared class rather than the instance, so it takes the same branch
        // every time; if neither interface applies, building the arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ResultFilterCallback::class.java)){
        bundle.putParcelable("result",result as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(ResultFilterCallback::class.java)) {
        bundle.putSerializable("result",result as Serializable)
        } else {
            throw UnsupportedOperationException(ResultFilterCallback::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun getActionId() = R.id.action_transactionHistoryFragment_to_filterTransactionsFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionHistoryToFilterDirections) return false
        return result == other.result
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "ActionTransactionHistoryFragmentToFilterTransactionsFragment(result=$result)"
    }
}
