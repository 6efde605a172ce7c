// Stand-in for Realm Java's schema of one stored class (see Realm): it keeps what it was made with.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public class RealmObjectSchema {
    protected final BaseRealm realm;
    protected final RealmSchema schema;
    protected final Table table;
    protected final ColumnInfo columnInfo;

    public RealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table, ColumnInfo columnInfo) {
        this.realm = realm;
        this.schema = schema;
        this.table = table;
        this.columnInfo = columnInfo;
    }
}
