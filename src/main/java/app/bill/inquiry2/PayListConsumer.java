/*
 * Forwards each BulkInquiryResult.Result into the view model's filterEvent. postValue allows this
 * from background threads, and items of any other type throw ClassCastException.
 */
package app.bill.inquiry2;

import app.fees.result.BulkInquiryResult;

import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel;

public final class PayListConsumer<T> implements io.reactivex.functions.Consumer {
    public final PayListViewModel viewModel;

    public PayListConsumer(PayListViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void accept(Object o) {
        BulkInquiryResult.Result value = (BulkInquiryResult.Result) o;
        this.viewModel.filterEvent.postValue(value);
    }
}
