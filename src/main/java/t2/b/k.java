package t2.b;

import io.realm.internal.Table;

/**
 * Adds nothing to RealmObjectSchema; constructor arguments are passed through unchanged.
 */
public class k extends io.realm.RealmObjectSchema {
    public k(io.realm.BaseRealm realm, io.realm.RealmSchema schema, Table table, io.realm.internal.ColumnInfo columnInfo) {
        super(realm, schema, table, columnInfo);
    }
}
