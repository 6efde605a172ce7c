// Stand-in for Realm Java's query (see Realm): a query over one stored class, with no conditions.
package io.realm;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Every object of the class stored in the query's Realm. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz);
    }
}
