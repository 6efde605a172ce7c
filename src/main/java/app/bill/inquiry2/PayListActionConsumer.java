/*
 * Forwards each BillingResult.DataResult to the view model's stateEvents through postValue. If
 * several arrive before the main thread runs, only the last one is delivered.
 */
package app.bill.inquiry2;

import app.fees.result.BillingResult;

import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel;

public final class PayListActionConsumer<T> implements io.reactivex.functions.Consumer {
    public final PayListViewModel viewModel;

    public PayListActionConsumer(PayListViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void accept(Object o) {
        BillingResult.DataResult result = (BillingResult.DataResult) o;
        this.viewModel.stateEvents.postValue(result);
    }
}
