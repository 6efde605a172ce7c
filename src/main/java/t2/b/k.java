package t2.b;

import io.realm.internal.Table;

/**
 * Adds nothing to e0; constructor arguments are passed through unchanged.
 */
public class k extends e0 {
    public k(t2.b.a realm, g0 schema, Table table, t2.b.o0.c columnInfo) {
        super(realm, schema, table, columnInfo);
    }
}
