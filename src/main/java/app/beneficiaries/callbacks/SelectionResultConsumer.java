/*
 * Receives each item from an RxJava stream as a ResultSets.Result and posts it unchanged to the
 * view model's merchantListEvent.
 */
package app.beneficiaries.callbacks;

import app.network.mapping.ResultSets;

public final class SelectionResultConsumer<T> implements io.reactivex.functions.Consumer
{
   public final ManageBeneficiariesViewModel viewModel;
   
   public SelectionResultConsumer(ManageBeneficiariesViewModel viewModel)
   {
      this.viewModel = viewModel;
   }
   
   @Override
   public void accept(Object o)
   {
      // An item of any other type throws ClassCastException, so merchantListEvent only ever gets
      // Result values from here.
      ResultSets.Result result = (ResultSets.Result) o;
      viewModel.merchantListEvent.postValue(result);
   }
}
