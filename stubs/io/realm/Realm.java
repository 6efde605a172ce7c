// Stand-in for Realm Java: its Android library is native code that cannot load on the JVM. This
// keeps each configuration's objects in memory for the life of the process; nothing is written
// to disk.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Realm> OPEN = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    /** The stored objects, by their class, in the order they were copied in. */
    private final Map<Class<?>, List<RealmObject>> objects = new LinkedHashMap<>();
    private boolean inTransaction;
    /** What was stored when the transaction began, for cancelTransaction. */
    private final Map<Class<?>, List<RealmObject>> before = new LinkedHashMap<>();

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Also sets the default configuration to Realm's default (file "default.realm"). */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    /** The one in-memory store for the configuration's file name; init must have run. */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = OPEN.get(configuration.getRealmFileName());
        if (realm == null) {
            realm = new Realm(configuration);
            OPEN.put(configuration.getRealmFileName(), realm);
        }
        return realm;
    }

    /** The store of the default configuration set by init. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /** Closes this instance; as with Realm's file, the objects stay for the next getInstance. */
    public void close() {
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
        before.clear();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : objects.entrySet()) {
            before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    /** Ends the transaction and puts back what was stored when it began. */
    public void cancelTransaction() {
        checkInTransaction();
        objects.clear();
        objects.putAll(before);
        inTransaction = false;
    }

    /** Writes take effect as they are made, so committing only ends the transaction. */
    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("The Realm is not in a write transaction.");
        }
        inTransaction = false;
    }

    /** Removes every stored object of every class. */
    public void deleteAll() {
        checkInTransaction();
        objects.clear();
    }

    /** Stores the object under its class and returns it (the stand-in keeps the object itself). */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store(object);
        return object;
    }

    /** Stores each object as copyToRealm(E) does; a null Iterable stores nothing. */
    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        checkInTransaction();
        List<E> copied = new ArrayList<>();
        if (objects == null) {
            return copied;
        }
        for (E object : objects) {
            copied.add(copyToRealm(object));
        }
        return copied;
    }

    /**
     * Stores the object under its class unless that very object is stored already. No model
     * declares a primary key, so there is no other stored object it could replace.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        for (RealmObject stored : stored(object.getClass())) {
            if (stored == object) {
                return object;
            }
        }
        store(object);
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** The stored objects of the class (read-only; empty when none). */
    List<RealmObject> stored(Class<?> clazz) {
        List<RealmObject> list = objects.get(clazz);
        return list == null ? Collections.<RealmObject>emptyList() : Collections.unmodifiableList(list);
    }

    private void store(RealmObject object) {
        List<RealmObject> list = objects.get(object.getClass());
        if (list == null) {
            list = new ArrayList<>();
            objects.put(object.getClass(), list);
        }
        list.add(object);
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
