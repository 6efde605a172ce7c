/*
 * Receives each item from an RxJava stream as a RequestResults.Result and forwards it unchanged to
 * the view model's repositoryListEvent through postValue.
 */
package app.beneficiaries.callbacks;

import app.network.mapping.RequestResults;

public final class BeneficiaryResultConsumer<T> implements io.reactivex.functions.Consumer
{
   public final ManageBeneficiariesViewModel viewModel;
   
   public BeneficiaryResultConsumer(ManageBeneficiariesViewModel viewModel)
   {
      this.viewModel = viewModel;
   }
   
   @Override
   public void accept(Object o)
   {
      // An item of any other type throws ClassCastException here, and nothing is posted.
      RequestResults.Result result = (RequestResults.Result) o;
      viewModel.repositoryListEvent.postValue(result);
   }
}
