package app.bill.inquiry2;

import app.bill.data.paylist.PayListResult;

import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel;

/**
 * Forwards each PayListResult to filterEvent. Any other element type fails the cast with
 * ClassCastException.
 */
public final class PayListConsumer<T> implements io.reactivex.functions.Consumer {
    public final PayListViewModel viewModel;

    public PayListConsumer(PayListViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void accept(Object o) {
        PayListResult value = (PayListResult) o;
        // postValue delivers the value on the main thread, whatever thread calls accept.
        this.viewModel.filterEvent.postValue(value);
    }
}
