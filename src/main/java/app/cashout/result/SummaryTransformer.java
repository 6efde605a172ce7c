package app.cashout.result;

import kotlin.jvm.functions.Function1;

public final class SummaryTransformer implements t2.a.k {
    public final Function1 transform;

    public SummaryTransformer(Function1 function1) {
        this.transform = function1;
    }

    @Override
    public final t2.a.j a(t2.a.h stream) {
        Function1 function1 = this.transform;
        // Passes the entire stream to the stored function and casts the result.
        return (t2.a.j) function1.invoke(stream);
    }
}
