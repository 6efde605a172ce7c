// Stand-in for Realm Java's per-type operations on a stored list (see Realm); t2.b.j is the one for floats.
package io.realm;

import io.realm.internal.OsList;

public abstract class ManagedListOperator {
    protected final BaseRealm realm;
    protected final OsList osList;
    protected final Class clazz;

    public ManagedListOperator(BaseRealm realm, OsList osList, Class clazz) {
        this.realm = realm;
        this.osList = osList;
        this.clazz = clazz;
    }

    public abstract Object get(int index);

    public abstract void checkValidValue(Object value);

    public abstract void insertValue(int index, Object value);

    public abstract void appendValue(Object value);

    public abstract void setValue(int index, Object value);
}
