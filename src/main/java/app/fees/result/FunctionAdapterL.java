package app.fees.result;

// Wraps a Kotlin function so it can be used as a stream transformer.
public final class FunctionAdapterL implements t2.a.k
{
   public FunctionAdapterL(v2.i.a.l function)
   {
      this.function = function;
   }
   
   public final v2.i.a.l function;
   
   @Override
   public final t2.a.j a(t2.a.h upstream)
   {
      // The function's result is cast, so a function returning another type fails here with
      // ClassCastException.
      return (t2.a.j) (function.invoke(upstream));
   }
}
