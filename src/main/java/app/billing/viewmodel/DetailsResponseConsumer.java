/*
 * Passes each item it receives, cast to FeesRepository.Result, into the result event of the
 * PrepaidInquiryViewModel it wraps, through postValue.
 */
package app.billing.viewmodel;

import app.fees.result.FeesRepository;

public final class DetailsResponseConsumer<T> implements io.reactivex.functions.Consumer {
  public final PrepaidInquiryViewModel viewModel;

  public DetailsResponseConsumer(PrepaidInquiryViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object it) {
    // Any item that is not a FeesRepository.Result fails this cast with a ClassCastException.
    FeesRepository.Result result = (FeesRepository.Result) it;
    this.viewModel.result.postValue(result);
  }
}
