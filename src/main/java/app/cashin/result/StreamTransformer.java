package app.cashin.result;

import kotlin.jvm.functions.Function1;

import t2.a.h;
import t2.a.j;
import t2.a.k;

public final class StreamTransformer implements k {
    public final Function1 transform;

    public StreamTransformer(Function1 function1) {
        this.transform = function1;
    }

    @Override
    public final j a(h stream) {
        Function1 function1 = this.transform;
        // Hands the whole stream to the stored function; its result must be a j.
        return (j) function1.invoke(stream);
    }
}
