/*
 * Holds the state of a partial bulk inquiry screen and makes no network call. Its fields are an
 * inquiry bill list with a live-data copy, a one-shot event of BillEntry items, a selection of
 * registered bills, and error and loading live data. A fees repository and its one-shot result
 * event are held here as well. onCleared disposes the subscriptions and empties the selection.
 */
package com.a2a.madfooatcom.efawateercom.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.fees.result.FeesRepository
import app.billing.request.BillEntry
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import io.reactivex.disposables.CompositeDisposable

class PartialBulkInquiryViewModel() : ViewModel() {
    val compositeDisposable = CompositeDisposable()
    var billsLiveData = MutableLiveData<ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill>>()

    var bills = ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill>()
    var billItemsEvent = SingleLiveEvent<ArrayList<BillEntry>>()

    var selection = SelectedBills()

    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Nullable, but starts at 0 rather than null.
     */
    var selectedCount: Int? = 0

    val feesCalculateUWalletRepo = FeesRepository()
    @JvmField
    var resultEvent = SingleLiveEvent<FeesRepository.Result>()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        selection.clear()
    }

    /**
     * Parcelling writes only the marker 1 and none of the bills, so createFromParcel gives back an
     * empty SelectedBills; a 0 marker gives null.
     */
    class SelectedBills : ArrayList<GetRegBillingResponse.A2AResponse.Body.Bill>(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SelectedBills> {
            override fun createFromParcel(parcel: Parcel): SelectedBills? {
                return if (parcel.readInt() != 0) SelectedBills() else null
            }

            override fun newArray(size: Int): Array<SelectedBills?> {
                return arrayOfNulls(size)
            }
        }
    }
}
