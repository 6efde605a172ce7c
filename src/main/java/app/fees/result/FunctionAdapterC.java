package app.fees.result;

// Wraps a Kotlin function so it can be used as a stream transformer.
public final class FunctionAdapterC implements io.reactivex.SingleTransformer
{
   public FunctionAdapterC(kotlin.jvm.functions.Function1 function)
   {
      this.function = function;
   }
   
   public final kotlin.jvm.functions.Function1 function;
   
   @Override
   public final io.reactivex.SingleSource apply(io.reactivex.Single upstream)
   {
      // The function's result is cast, so a function returning another type fails here with
      // ClassCastException.
      return (io.reactivex.SingleSource) (function.invoke(upstream));
   }
}
