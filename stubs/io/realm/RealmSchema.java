// Stand-in for Realm Java's schema of a Realm (see Realm); t2.b names it only as a type.
package io.realm;

public class RealmSchema {
}
