/*
 * Passes each item it receives, cast to FeesRepository.Result, to the accountEvent of the
 * BillInquiryViewModel it wraps, through postValue.
 */
package app.billing.viewmodel;

import app.fees.result.FeesRepository;

public final class PrepaidResponseConsumer<T> implements io.reactivex.functions.Consumer {
  public final BillInquiryViewModel viewModel;

  public PrepaidResponseConsumer(BillInquiryViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object it) {
    // Any item that is not a FeesRepository.Result fails this cast with a ClassCastException.
    FeesRepository.Result result = (FeesRepository.Result) it;
    this.viewModel.accountEvent.postValue(result);
  }
}
