/*
 * Rx Consumer that forwards each FeesRepository.Result into the view model's resultEvent.
 * postValue hands the value to the main thread, so accept can run on any scheduler.
 */
package app.bill.inquiry2;

import app.fees.result.FeesRepository;

import com.a2a.madfooatcom.efawateercom.viewmodel.PartialBulkInquiryViewModel;

public final class BulkInquiryConsumer<T> implements io.reactivex.functions.Consumer {
    public final PartialBulkInquiryViewModel viewModel;


    public BulkInquiryConsumer(PartialBulkInquiryViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void accept(Object o) {
        FeesRepository.Result value = (FeesRepository.Result) o;
        this.viewModel.resultEvent.postValue(value);
    }
}
