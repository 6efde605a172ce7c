/*
 * Holds bill data for the bill screens. bills is observable LiveData and billList is a separate
 * plain list. disposables collects Rx subscriptions that must end together with the ViewModel.
 */
package app.bill.inquiry2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.live.SingleLiveEvent;

import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse;

import java.util.ArrayList;

public final class BillsViewModel extends ViewModel {
    public MutableLiveData<ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill>> bills =
            new MutableLiveData<>();
    public ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill> billList = new ArrayList<>();
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public BillsViewModel() {
        // The created event is not kept.
        new SingleLiveEvent<>(null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear() disposes every subscription added to disposables and leaves the container
        // usable, so no callback runs after the ViewModel is gone.
        disposables.clear();
    }
}
