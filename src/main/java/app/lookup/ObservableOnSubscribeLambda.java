package app.lookup;

import t2.a.h;
import t2.a.j;
import t2.a.k;
import v2.i.a.l;
import v2.i.b.g;

public final class ObservableOnSubscribeLambda implements k {

    public final l function;

    public ObservableOnSubscribeLambda(l function) {
        this.function = function;
    }

    @Override
    public final j a(h observable) {
        // Passes the argument to the stored function and casts its result to j; a null argument
        // throws.
        if (observable != null) {
            return (j) this.function.invoke(observable);
        }
        g.a("p0");
        throw null;
    }
}
