package app.person.state;

import t2.a.h;
import t2.a.j;
import t2.a.k;

import v2.i.a.l;
import v2.i.b.g;

// Hands the upstream to the wrapped function and returns what it builds.
public final class ActionSingleAdapter implements k {
    public final l function;

    public ActionSingleAdapter(l function) {
        this.function = function;
    }

    @Override
    public final j a(h p0) {
        if (p0 == null) {
            g.a("p0");
            throw null;
        }
        // The result is cast to j, so a function that returns any other type fails here with
        // ClassCastException.
        return (j) this.function.invoke(p0);
    }
}
