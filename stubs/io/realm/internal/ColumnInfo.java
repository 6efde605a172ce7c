// Stand-in for Realm Java's column keys of a stored class (see io.realm.Realm); t2.b names it only as a type.
package io.realm.internal;

public class ColumnInfo {
}
