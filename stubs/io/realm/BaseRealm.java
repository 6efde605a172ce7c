// Stand-in for Realm Java's shared base of its Realm classes (see Realm); t2.b names it only as a type.
package io.realm;

public class BaseRealm {
}
