// Stand-in for Realm Java's native table handle (see io.realm.Realm); t2.b names it only as a type.
package io.realm.internal;

public class Table {
}
