/*
 * Passes each item it receives, cast to FeesRepository.Result, to the errorLiveEvent of the
 * PrepaidInquiryViewModel2 it was built with, through postValue.
 */
package app.billing.viewmodel;

import app.fees.result.FeesRepository;

public final class ConfirmResponseConsumer<T> implements io.reactivex.functions.Consumer {
  public final PrepaidInquiryViewModel2 viewModel;

  public ConfirmResponseConsumer(PrepaidInquiryViewModel2 viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object it) {
    // Any item that is not a FeesRepository.Result fails this cast with a ClassCastException.
    FeesRepository.Result result = (FeesRepository.Result) it;
    this.viewModel.errorLiveEvent.postValue(result);
  }
}
