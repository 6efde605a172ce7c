/*
 * Pushes each FeesRepository.Result into the view model's billEvents with postValue, so Rx
 * emissions on worker threads reach observers on the main thread.
 */
package app.bill.inquiry2;

import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel;

import app.fees.result.FeesRepository;

public final class PayListUpdateConsumer<T> implements io.reactivex.functions.Consumer {
    public final PayListViewModel viewModel;


    public PayListUpdateConsumer(PayListViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void accept(Object o) {
        FeesRepository.Result value = (FeesRepository.Result) o;
        this.viewModel.billEvents.postValue(value);
    }
}
