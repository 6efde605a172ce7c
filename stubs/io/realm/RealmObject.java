// Stand-in for Realm Java's model base class (see Realm): a plain base class; the stand-in keeps
// the objects themselves, so nothing is managed or proxied.
package io.realm;

public abstract class RealmObject {
}
