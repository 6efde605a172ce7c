// Stand-in for Realm Java's internal interface of generated managed proxies (see io.realm.Realm).
// The stand-in generates no proxies, so nothing implements it; it is here because
// app.billing.request.Bill checks for it and calls this method.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
