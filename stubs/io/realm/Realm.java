// Stand-in for Realm Java: its Android library is native code that cannot load on the JVM. This
// keeps each configuration's objects in memory for the life of the process; nothing is written
// to disk.
package io.realm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Realm {
    private static final Map<String, Realm> OPEN = new HashMap<>();
    private static Context applicationContext;

    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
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
}
