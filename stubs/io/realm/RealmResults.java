// Stand-in for Realm Java's query results (see Realm): a read-only list that, like Realm's, follows
// later writes to its Realm (it reads the stored objects of its class on every access).
package io.realm;

import java.util.AbstractList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    @Override
    public E get(int location) {
        return clazz.cast(realm.stored(clazz).get(location));
    }

    @Override
    public int size() {
        return realm.stored(clazz).size();
    }
}
